package com.sellelor.uc.biz.login.sso

import org.json.JSONObject

fun String.toSsoLoginJSResponse(): SsoLoginJSResponse? {
    // Invalid JSON gives null.
    return runCatching {
        val obj = JSONObject(this)
        // A missing code reads as 0, which handleLoginResult treats as success.
        val code = obj.optInt("code")
        val ssoType = obj.optString("sso_type")
        // Only a JSON object is kept, and any other type gives null.
        val data = obj.optJSONObject("data")?.toString()
        val msg = obj.optString("msg")

        SsoLoginJSResponse(code, ssoType, data, msg)
    }.getOrNull()
}
