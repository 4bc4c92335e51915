/*
 * Holds a height and width; PageSizeBean uses it as its container size.
 */
package com.cydelix.comment.bean

data class Container(
    val height: Int,
    val width: Int
)
