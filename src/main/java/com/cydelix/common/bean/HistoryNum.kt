/*
 * Holds a phone number flagged as local and/or recent; only phoneNum is mutable after
 * construction.
 */
package com.cydelix.common.bean

data class HistoryNum(val isLocal:Boolean = false, val isRecent:Boolean = false, var phoneNum: String? = "")
