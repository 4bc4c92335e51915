/*
 * Wraps a Laser position with a type string; both fields are required.
 */
package com.cydelix.comment.bean

data class LaserBean(
    val data: Laser,
    val type: String
)
