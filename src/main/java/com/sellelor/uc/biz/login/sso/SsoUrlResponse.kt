/*
 * Reply to the SSO URL request, with the login URL and the cluster it belongs to.
 */
package com.sellelor.uc.biz.login.sso

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class SsoUrlResponse : Serializable {
    var cluster_info: ClusterInfo? = null
    var ssourl: String = ""
}
