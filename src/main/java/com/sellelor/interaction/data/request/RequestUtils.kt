/*
 * Parses a JSON string into the reified type T with GsonUtils.fromJson.
 */
package com.sellelor.interaction.data.request

import com.blankj.utilcode.util.GsonUtils

object RequestUtils {
    inline fun <reified T> processParam(json: String): T {
        return GsonUtils.fromJson(json, T::class.java)
    }
}
