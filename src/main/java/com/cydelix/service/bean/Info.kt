/*
 * Pairs an id and type with a replaceable, nullable user.
 */
package com.cydelix.service.bean

data class Info(val id: Long, val type: Int, var user: GNetUser?)
