/*
 * Parses JSON into ApplyAccount, giving an all-default ApplyAccount on null or any failure.
 */
package com.sellelor.uc.biz.login.applyaccount

import com.google.gson.Gson

fun <T : String> T.toApplyAccount(): ApplyAccount {
    return try {
        Gson().fromJson(this, ApplyAccount::class.java) ?: ApplyAccount()
    } catch (t: Throwable) {
        ApplyAccount()
    }
}
