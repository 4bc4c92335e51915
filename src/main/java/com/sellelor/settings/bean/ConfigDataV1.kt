/*
 * Serializable settings built from CommonV1 and ConferencesetV1 sections, both possibly null.
 */
package com.sellelor.settings.bean

import java.io.Serializable

data class ConfigDataV1(
    val common: CommonV1?,
    val conferenceset: ConferencesetV1?,
) : Serializable
