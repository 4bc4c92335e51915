/*
 * A room id, an Int flag marking the main room, and optional equipment ids.
 */
package com.sellelor.sdk.conf.data

data class ComposeRoom(
    val roomId: Int, val isMainRoom: Int, val equipIdList: List<Int>? = null
)
