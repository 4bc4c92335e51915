/*
 * Height and width pair, the same shape as Container but a separate type.
 */
package com.cydelix.comment.bean

data class Remote(
    val height: Int,
    val width: Int
)
