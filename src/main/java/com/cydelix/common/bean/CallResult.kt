/*
 * Holds a call outcome: a success flag plus a nullable phoneNum and code.
 */
package com.cydelix.common.bean

data class CallResult(
    val success: Boolean,
    val phoneNum: String?,
    val code: Long?
)
