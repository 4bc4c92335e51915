package com.sellelor.wikisdk.core.remote

import java.io.Serializable

/**
 * A note unlocked by its editor: which note, and when.
 */
data class UnlockInfo(val note_id: Long, val unlock_time: Long) : Serializable
