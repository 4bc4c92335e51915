/*
 * Lock details, Serializable, with nullable note and device ids.
 */
package com.sellelor.wikisdk.core.remote

import java.io.Serializable

data class LockInfo(
    val note_id: Long?,
    val editor_user_id: Long,
    val device_num: Long?,
    val lock_time: Long
):Serializable
