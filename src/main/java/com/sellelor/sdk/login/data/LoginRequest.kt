/*
 * Groups the login call parameters; every field is non-null and none has a default.
 */
package com.sellelor.sdk.login.data

data class LoginRequest(
    val login_type: String,
    val clean: Int,
    val product_type: String,
    val client_type: Int,
    val client_info: ClientInfo,
    val language: String,
    val data: Data,
    val notify: Int,
)
