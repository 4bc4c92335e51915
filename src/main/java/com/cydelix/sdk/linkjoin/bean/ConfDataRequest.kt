/*
 * Request body that pairs a ukey with a language value.
 */
package com.cydelix.sdk.linkjoin.bean

data class ConfDataRequest(
    var ukey: String,
    var language: String
)
