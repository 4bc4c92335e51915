/*
 * Bundles a success flag and a needLogin flag with an optional ExtraInfoResp, tags and joinWord,
 * which all default to null.
 */
package com.cydelix.common.bean

import com.cydelix.data.ExtraInfoResp

data class ExtraInfoResult(
    val success: Boolean,
    val extraInfo: ExtraInfoResp? = null,
    val needLogin:Boolean,
    val tags: List<String>? = null,
    val joinWord: String? = null
)
