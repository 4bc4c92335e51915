/*
 * Groups server addresses, customer and site identifiers, and a Service value into one record.
 */
package com.sellelor.sdk.login.data

/**
 * Every property is nullable, so callers must handle any value being absent.
 */
data class ServerUrls(
    val cluster_internal_url: String?,
    val customer_code: String?,
    val ip: String?,
    val meeting_manager_url: String?,
    val service: Service?,
    val site_id: Int?,
    val site_url: String?,
    val uc_cluster_url: String?
)
