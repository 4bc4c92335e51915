/*
 * Describes a top entry by id, type string and user id, in the same shape as Pin.
 */
package com.cydelix.service.bean

data class Top(val id: Int, val type: String, val userid: Int)
