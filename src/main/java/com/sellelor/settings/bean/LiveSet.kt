/*
 * Serializable live settings: nullable Status values for liveAudit and poster.
 */
package com.sellelor.settings.bean

import java.io.Serializable

data class LiveSet(
    val liveAudit: Status?,
    val poster: Status?,
) : Serializable
