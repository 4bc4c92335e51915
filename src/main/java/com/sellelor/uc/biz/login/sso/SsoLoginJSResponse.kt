/*
 * Outcome reported by the SSO login page; code 0 counts as success.
 */
package com.sellelor.uc.biz.login.sso

import androidx.annotation.Keep

@Keep
data class SsoLoginJSResponse(
    val code: Int?,
    val ssoType: String?,
    val data: String?,
    val msg: String?
)
