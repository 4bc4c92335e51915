/*
 * User identity where only name is mutable; all fields default to zero or empty.
 */
package com.cydelix.interact

data class UserInfo(
        val tempUserId: Long = 0,
        val userId: Long = 0,
        val accId: String = "",
        var name: String = "",
        val phone: String = "",
        val email: String = "",
        val group: String = ""
)
