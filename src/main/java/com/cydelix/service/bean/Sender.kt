/*
 * Identifies who sent a sync message by a numeric id and a role string.
 */
package com.cydelix.service.bean

data class Sender(val id: Long, val role: String)
