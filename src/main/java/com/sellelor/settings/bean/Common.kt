/*
 * Serializable group of general settings, each held as a nullable Status value.
 */
package com.sellelor.settings.bean

import java.io.Serializable

data class Common(
    var clientLanguage: Status?,
    val emailLanguage: Status?,
    val filePath: Status?,
    val modifiable: Status?,
    val noticeWay: Status?,
    val theme: Status?,
) : Serializable
