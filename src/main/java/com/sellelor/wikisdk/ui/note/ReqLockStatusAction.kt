package com.sellelor.wikisdk.ui.note

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.base.LockStatus

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * With needRefreshDataSource, a note locked by others or unlocked is reloaded instead of being
 * rendered locked or locked again.
 */
fun NoteDetailActivity.reqLockStatus(noteId: Long, needRefreshDataSource: Boolean = false) {
    doAsync {
        val rd = NoteManager.reqLockStatus(noteId)
        uiThread {
            when {
                rd.isOK() -> {
                    when (rd.data) {
                        LockStatus.LOCKED_BY_OTHERS -> {
                            if (needRefreshDataSource) {
                                LogUtil.i(TAG, "reqLockStatus -> need refresh data, reload")
                                reload()
                            } else renderLockedUI()
                        }
                        LockStatus.LOCKED_BY_ME -> {
                            if (needRefreshDataSource) {
                                // Only applies when refreshing; without a refresh, a lock held by
                                // me is always requested again.
                                if (!isLocked) {
                                    // 要刷新数据源 & 已经解锁持有锁不再锁
                                    LogUtil.i(
                                        TAG,
                                        "reqLockStatus -> need refresh data, but already locked by me, ignore"
                                    )
                                    return@uiThread
                                }
                            }

                            reqLockNote(noteId)
                        }
                        LockStatus.UNLOCKED -> {
                            if (needRefreshDataSource) {
                                LogUtil.i(TAG, "reqLockStatus -> need refresh data, reload")
                                reload()
                            } else reqLockNote(noteId)
                        }
                        else -> return@uiThread
                    }
                }
                else -> {
                    // A failed status query still attempts the lock, leaving the outcome to the
                    // lock request.
                    LogUtil.w(TAG, "reqLockStatus -> failed, try to lock note")
                    reqLockNote(noteId)
                }
            }
        }
    }
}
