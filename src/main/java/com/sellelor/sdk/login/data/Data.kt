/*
 * Holds a token and a user id that defaults to null.
 */
package com.sellelor.sdk.login.data

data class Data(
    val token: String,
    val user_id: Int? = null,
)
