/*
 * Holds the current page id and the total page count.
 */
package com.cydelix.comment.bean

data class PageBean(
    val currentPageId: Int,
    val pageCount: Int
)
