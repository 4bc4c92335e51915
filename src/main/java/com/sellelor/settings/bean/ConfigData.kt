/*
 * Serializable top-level settings with common, conference and live sections, each possibly null.
 */
package com.sellelor.settings.bean

import java.io.Serializable

data class ConfigData(
    val common: Common?,
    val conferenceset: Conferenceset?,
    val liveset: LiveSet?,
) : Serializable
