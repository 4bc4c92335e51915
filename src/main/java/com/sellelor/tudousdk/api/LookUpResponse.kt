/*
 * Parsed result of a lookUp call: a code, a request id and a list of site entries that may be
 * null.
 */
package com.sellelor.tudousdk.api

data class LookUpResponse (
    val code: Int,
    val request_id: String,
    val data: List<DataBean>?
) {
    data class DataBean(
        val site_id: Int,
        val site_url: String,
        val customer_code: String,
        val uc_cluster_url: String,
        val ip: String
    )
}
