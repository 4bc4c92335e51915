/*
 * Stores the signed-in user's session as six separate keys in one fixed preference file and
 * rebuilds a Session from them. A stored user id of 0 means there is no session. setSession wipes
 * the stored session and the local database before saving, but only when a different account logs
 * in. init(context) must run before getSession or setSession; otherwise reads give defaults and
 * writes are dropped.
 */
package com.sellelor.wikisdk.core.local.pref

import android.content.Context
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.entity.Session
import com.sellelor.wikisdk.util.Injection

internal object SessionManager : PreferenceHelper() {
    private const val TAG = "SessionManager"

    private const val PREF_KEY_USER_SITE_URL = "PREF_KEY_USER_SITE_URL"
    private const val PREF_KEY_USER_ID = "PREF_KEY_USER_ID"
    private const val PREF_KEY_USER_SESSION_ID = "PREF_KEY_USER_SESSION_ID"
    private const val PREF_KEY_USER_RESOURCE_ID = "PREF_KEY_USER_RESOURCE_ID"
    private const val PREF_KEY_USER_AVATAR = "PREF_KEY_USER_AVATAR"
    private const val PREF_KEY_USER_DISPLAYNAME = "PREF_KEY_USER_DISPLAYNAME"

    private const val COMMON_PREF_SUFFIX = "session_wk_pref"

    fun init(context: Context) {
        init(context, COMMON_PREF_SUFFIX)
    }

    fun getSession(): Session? {
        val siteUrl = getString(PREF_KEY_USER_SITE_URL)
        val userId = getLong(PREF_KEY_USER_ID)
        val userResId = getLong(PREF_KEY_USER_RESOURCE_ID)
        val sessionId = getString(PREF_KEY_USER_SESSION_ID)
        val avatar = getString(PREF_KEY_USER_AVATAR)
        val displayName = getString(PREF_KEY_USER_DISPLAYNAME)
        // clear() writes userId 0, and an unset key also reads as 0, so both a cleared session and
        // a first launch return null here.
        return if (userId == 0L) {
            LogUtil.w(TAG,"getSession -> null, userId = 0")
            null
        } else {
            Session(sessionId, userId, userResId,siteUrl, avatar, displayName)
        }
    }

    fun setSession(session: Session) {
        val oldSession = getSession()
        // The data is wiped only when the stored user id is above 0 and differs from the new one.
        // For example, old 5 and new 7 wipes everything, while old 5 and new 5, or no stored
        // session, keeps the existing data.
        if (oldSession != null && oldSession.userId > 0 && oldSession.userId != session.userId) {
            // 切换账号
            LogUtil.i(TAG, "login -> change account from ${oldSession.userId} to ${session.userId}")
            clear()
            // 清理数据库所有表
            Injection.provideWikiDB().clearAllTables()
        }
        // These six writes are separate apply calls rather than one batch, so another thread
        // reading mid-way could see a mix of old and new fields.
        setString(PREF_KEY_USER_SITE_URL, session.serverIp)
        setLong(PREF_KEY_USER_ID, session.userId)
        setString(PREF_KEY_USER_SESSION_ID, session.sessionId)
        setLong(PREF_KEY_USER_RESOURCE_ID, session.userResId)
        setString(PREF_KEY_USER_AVATAR, session.avatar)
        setString(PREF_KEY_USER_DISPLAYNAME, session.displayName)
    }

    private fun clear() {
        setString(PREF_KEY_USER_SITE_URL, "")
        setLong(PREF_KEY_USER_ID, 0)
        setString(PREF_KEY_USER_SESSION_ID, "")
        setLong(PREF_KEY_USER_RESOURCE_ID, 0)
        setString(PREF_KEY_USER_AVATAR, "")
        setString(PREF_KEY_USER_DISPLAYNAME, "")
    }
}
