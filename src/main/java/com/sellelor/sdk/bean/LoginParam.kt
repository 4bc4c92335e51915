/*
 * Carries a user ID and token; both are required and mutable.
 */
package com.sellelor.sdk.bean

data class LoginParam(
        var user_id: Int,
        var user_token: String
)
