/*
 * Describes one pinned entry by its id, type string and owning user id.
 */
package com.cydelix.service.bean

data class Pin(val id: Int, val type: String, val userid: Int)
