package com.sellelor.uc.biz.login.sso

import org.json.JSONObject

fun String.toSsoLoginJSResponse(): SsoLoginJSResponse? {
    // Invalid JSON gives null.
    return runCatching {
        val obj = JSONObject(this)
        // A missing or non-numeric code gives a null code, which the view model treats as failure.
        val code = runCatching { obj.getInt("code") }.getOrNull()
        val ssoType = obj.optString("sso_type")
        // Only a JSON object is kept, and any other type gives null.
        val data = obj.optJSONObject("data")?.toString()
        val msg = obj.optString("msg")

        SsoLoginJSResponse(code, ssoType, data, msg)
    }.getOrNull()
}
