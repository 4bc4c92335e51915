/*
 * Describes a stream entry whose user is nullable and mutable, so it can be attached later.
 */
package com.cydelix.service.bean

data class Stream(val id: Long, val type: String, val userid: Long, var user:GNetUser?)
