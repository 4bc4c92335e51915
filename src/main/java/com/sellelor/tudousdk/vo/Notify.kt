package com.sellelor.tudousdk.vo

/**
 * 未读通知数: row 1 holds the unread notification count.
 */
data class Notify(val id: Long = 1, val count: Int)
