/*
 * Groups participant entries under one temporary conference id.
 */
package com.cydelix.data

data class HandUpSpeakingReq(
    val tempConferenceId: String,
    val data: List<HandUpSpeakingData>
)
