/*
 * Immutable response with conference details: title, start and end times, host, the user's id,
 * name and email, billing and bridge data, site information and verifyData.
 */
package com.cydelix.sdk.linkjoin.bean

data class ConfDataResp(
    val conferenceTitle: String,
    val confStartTime: Long,
    val confEndTime: Long,
    val hostUserId: String,
    val hostName: String,
    val userId: String,
    val pcode: String,
    val billingCode: String,
    val bridgeName: String,
    val deployment: Int,
    val name: String,
    val email: String,
    val conferenceId: String,
    val form: String,
    val siteId: String,
    val siteUrl: String,
    val verifyData: Verifydata
)
