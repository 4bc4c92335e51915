/*
 * Generic wrapper pairing an integer code with a typed data payload.
 */
package com.sellelor.wikisdk.core.local.js

data class IResponse<T>(
        var code: Int,
        var data: T,
)
