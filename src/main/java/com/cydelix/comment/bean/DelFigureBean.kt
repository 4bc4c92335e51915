/*
 * Wraps a Data payload with a type string; both fields are required.
 */
package com.cydelix.comment.bean

data class DelFigureBean(
    val data: Data,
    val type: String
)
