package com.sellelor.settings.bean

/**
 * Both settings are nullable, so either may be missing.
 */
data class LiveSet(
    val liveAudit: Status?,
    val poster: Status?,
)
