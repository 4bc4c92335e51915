/*
 * Pairs a type string with an optional Gson JsonObject payload.
 */
package com.sellelor.wikisdk.core.local.js

import com.google.gson.JsonObject

data class External constructor(
    var type: String,
    var data: JsonObject?
)
