package com.sellelor.tudousdk.vo

/**
 * 标签, with how often it was used.
 */
data class Tag(val id: Long, val name: String, val frequency: Int)
