/*
 * One drawn stroke: color, list of point pairs, style code and stroke width.
 */
package com.cydelix.comment.bean

data class DrawDataBean(
    val color: Long,
    val points: List<List<Int>>,//[[660,260],[58,110]]
    val style: Int,
    val width: Float
)
