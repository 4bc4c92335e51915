/*
 * Converts SsoAccount to and from JSON with Gson; any failure yields an empty string or an account
 * with empty fields and site 0.
 */
@file:JvmName("SsoAccountJson")

package com.sellelor.uc.biz.login.sso

import com.google.gson.Gson

fun SsoAccount.toJson(): String {
    return runCatching {
        Gson().toJson(this)
    }.getOrElse { "" }
}

fun String.toSsoAccount(): SsoAccount {
    return runCatching {
        Gson().fromJson(this, SsoAccount::class.java)
    }.getOrElse { SsoAccount("", "", 0, "") }
}
