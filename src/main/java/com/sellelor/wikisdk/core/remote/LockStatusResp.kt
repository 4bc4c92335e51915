/*
 * Lock state of one note; lock_info is nullable, so callers must check it.
 */
package com.sellelor.wikisdk.core.remote

data class LockStatusResp(
    val note_id: Long,
    val is_lock: Boolean,
    val lock_info: LockInfo?
)
