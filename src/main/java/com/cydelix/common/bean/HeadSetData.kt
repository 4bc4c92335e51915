package com.cydelix.common.bean

/**
 * Both fields are mutable; isConnect defaults to false, but name has no default, so every caller
 * must pass it.
 */
data class HeadSetData(var isConnect:Boolean = false, var name: String?)
