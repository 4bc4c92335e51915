/*
 * An integer x, y position, used as the payload of LaserBean.
 */
package com.cydelix.comment.bean

data class Laser(
    val x: Int,
    val y: Int
)
