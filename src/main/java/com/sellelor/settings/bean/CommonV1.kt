/*
 * Serializable general settings held as plain nullable strings; box_spc defaults to "1".
 */
package com.sellelor.settings.bean

import java.io.Serializable

data class CommonV1(
    var clientLanguage: String?,
    val emailLanguage: String?,
    val filePath: String?,
    val box_spc: String? = "1",
) : Serializable
