/*
 * Bundles the site, account data and cluster URL handed to the session's SSO login.
 */
package com.sellelor.uc.biz.login.sso

import androidx.annotation.Keep

@Keep
data class SsoAccount(
    val siteUrl: String,
    val accountInfo: String,
    val siteId: Int,
    val clusterUrl: String,
    val ssoType: String = ""
)
