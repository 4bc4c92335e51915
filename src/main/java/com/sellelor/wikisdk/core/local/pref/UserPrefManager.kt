/*
 * Keeps per-user flags and sync times in a preference file named after the user id. Each account's
 * values therefore stay apart. On first access it opens the file for the stored session's user. If
 * there is no session, it stays unopened until init(userId) is called, and getters return 0 or
 * false until then.
 */
package com.sellelor.wikisdk.core.local.pref

import com.sellelor.wikisdk.util.appContext

internal object UserPrefManager : PreferenceHelper() {

    private const val USER_PREF_SUFFIX = "_u_wk_pref"

    private const val PREF_KEY_LAST_FOLDERLIST_SYNC_TIME = "PREF_KEY_LAST_FOLDERLIST_SYNC_TIME"
    private const val PREF_KEY_LAST_NOTELIST_SYNC_TIME = "PREF_KEY_LAST_NOTELIST_SYNC_TIME"
    private const val PREF_KEY_HAS_SHOWN_CREATE_FOLDER_POP = "PREF_KEY_HAS_SHOWN_CREATE_FOLDER_POP"
    private const val PREF_KEY_HAS_SHOWN_VIDEO = "PREF_KEY_HAS_SHOWN_VIDEO"

    /**
     * This runs once, the first time the object is accessed; SessionManager must already be
     * initialised for the session to be found.
     */
    init {
        SessionManager.getSession()?.let {
            init(it.userId)
        }
    }

    fun init(userId: Long) {
        // For example, userId 42 opens the file "42_u_wk_pref".
        init(appContext, "${userId}${USER_PREF_SUFFIX}")
    }

    /**
     * 文件夹列表同步时间
     */
    fun getFolderListSyncTime(): Long {
        return getLong(PREF_KEY_LAST_FOLDERLIST_SYNC_TIME)
    }

    fun setFolderListSyncTime(syncTime: Long) {
        setLong(PREF_KEY_LAST_FOLDERLIST_SYNC_TIME, syncTime)
    }

    /**
     * 笔记列表同步时间
     */
    fun getNoteListSyncTime(): Long {
        return getLong(PREF_KEY_LAST_NOTELIST_SYNC_TIME)
    }

    fun setNoteListSyncTime(syncTime: Long) {
        setLong(PREF_KEY_LAST_NOTELIST_SYNC_TIME, syncTime)
    }

    fun hasShownCreateFolderPop(): Boolean {
        return getBoolean(PREF_KEY_HAS_SHOWN_CREATE_FOLDER_POP)
    }

    fun setShownCreateFolderPop() {
        setBoolean(PREF_KEY_HAS_SHOWN_CREATE_FOLDER_POP, true)
    }

    fun hasShownVideo(): Boolean {
        return getBoolean(PREF_KEY_HAS_SHOWN_VIDEO)
    }

    fun setShownVideo() {
        setBoolean(PREF_KEY_HAS_SHOWN_VIDEO, true)
    }
}
