/*
 * Holds a cluster's addresses, customer code and site details; the SSO login reads site_url,
 * site_id and uc_cluster_url from it.
 */
package com.sellelor.uc.biz.login.sso

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class ClusterInfo : Serializable {
    var cluster_internal_url: String? = null
    var customer_code: String? = null
    var ip: String? = null
    var meeting_manager_url: String? = null
    var site_id: Int? = null
    var site_url: String? = null
    var uc_cluster_url: String? = null
}
