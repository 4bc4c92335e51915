/*
 * Holds three optional meeting URLs, any of which may be null.
 */
package com.sellelor.sdk.login.data

data class ShortUrl(
    val attendee_join_url: String?,
    val call_in_join_url: String?,
    val introduce_url: String?
)
