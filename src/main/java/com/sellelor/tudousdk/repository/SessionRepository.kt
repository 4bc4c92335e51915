/*
 * Stores the signed-in user's session in SharedPreferences and runs login. A name lookup picks the
 * cluster URL, the global Retrofit domain is switched to it, and the login reply becomes a Session
 * that setSession stores. The session property rebuilds a Session from four preference keys on
 * every read, so isMe and getUserProperties use the last stored values. setSession wipes both Room
 * databases when the user id changes. clear resets the keys to empty and zero but leaves the
 * databases and the domain as they are.
 */
package com.sellelor.tudousdk.repository

import android.content.SharedPreferences

import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiException
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.LoginResponse
import com.sellelor.tudousdk.api.LookUpResponse
import com.sellelor.tudousdk.api.LookUpService
import com.sellelor.tudousdk.api.CydelixService
import com.sellelor.tudousdk.db.TaskTrackDb
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudouservice.bean.BaseResource
import com.sellelor.tudouservice.bean.UserPropertiesResponse

import io.reactivex.Flowable

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import retrofit2.Response

class SessionRepository(
    private val appExecutors: AppExecutors,
    private val db: TudouDb,
    private val taskTrackDb: TaskTrackDb,
    private val sp: SharedPreferences,
    private val lookUpService: LookUpService,
    private val cydelixService: CydelixService
) {

    private val PREF_KEY_USER_SITE_URL = "PREF_KEY_USER_SITE_URL"
    private val PREF_KEY_USER_ID = "PREF_KEY_USER_ID"
    private val PREF_KEY_USER_SESSION_ID = "PREF_KEY_USER_SESSION_ID"
    private val PREF_KEY_USER_RESOURCE_ID = "PREF_KEY_USER_RESOURCE_ID"


    /**
     * Returns 0 for an empty key or an absent entry, so 0 also means no stored value.
     */
    private fun getLong(key: String): Long {
        var result = 0L
        if (key.isNotEmpty())
            result = sp.getLong(key, 0L)
        return result
    }

    /**
     * An empty key, an absent entry and a null from preferences all yield "".
     */
    private fun getString(key: String): String {
        var result = ""
        if (key.isNotEmpty())
            result = sp.getString(key, "") ?: ""
        return result
    }

    private fun setLong(key: String, value: Long) {
        if (key.isNotEmpty())
            // apply updates the in-memory values at once and writes to disk later, so the session
            // getter sees the new value straight away.
            sp.edit().putLong(key, value).apply()
    }

    private fun setString(key: String, value: String){
        if (key.isNotEmpty())
            sp.edit().putString(key, value).apply()
    }


    private fun switchUrl(newUrl: String) {
        LogBaseUtil.i("tudou switchUrl = $newUrl")
        // Sets the global domain in RetrofitUrlManager, so requests it manages after this call go
        // to newUrl.
        RetrofitUrlManager.getInstance().setGlobalDomain(newUrl)
    }

    /**
     * After this, a later setSession compares against user id 0, so any nonzero new id counts as a
     * switch and clears the databases.
     */
    fun clear() {
        setString(PREF_KEY_USER_SITE_URL, "")
        setLong(PREF_KEY_USER_ID, 0)
        setString(PREF_KEY_USER_SESSION_ID, "")
        setLong(PREF_KEY_USER_RESOURCE_ID, 0)
    }

    // Cydelix Server Login
    fun doLogin(name: String, password: String): Flowable<Session> {
        // Set in the flatMap step and read in the map step, so the looked-up cluster URL ends up
        // in the Session.
        var url = ""
        return lookUpService.lookUp(name).flatMap {
            // Only the first lookup entry is used; null or empty data throws, which fails the
            // Flowable with ApiException.
            it.data?.firstOrNull()?.let { lookUpBean ->
                url = lookUpBean.uc_cluster_url
                // The domain must switch before login is called so that the login request goes to
                // the user's cluster.
                switchUrl(url)
                cydelixService.login(
                    name,
                    password,
                    2,
                    1,
                    0,
                    "MI 5s Plus",
                    "{\"mobile_number\":\"\",\"pin_number\":\"<PIN_NUMBER>\",\"client_id\":\"<CLIENT_ID>\",\"version\":\"2.2.99400.73170\",\"lang\":\"zh\"}",
                    "timebook"
                )
            } ?: let {
                throw ApiException.fail()
            }
        }.map {
            // The first login entry becomes the stored Session; setSession may clear the local
            // databases if this user differs from the stored one.
            it.data?.firstOrNull()?.let { loginBean ->
                val session = Session(loginBean.session_id, loginBean.user_id, loginBean.res_id.toLong(), url)
                setSession(session)
                session
            } ?: let {
                throw ApiException.fail()
            }
        }
    }

    // 获取当前登录的用户ID
    fun getMyId(): Long? {
        return session.userId
    }

    /**
     * Not cached: every access reads the four preference keys again.
     */
    val session: Session get() {
        val serverIp = getString(PREF_KEY_USER_SITE_URL)
        val userId = getLong(PREF_KEY_USER_ID)
        val userResId = getLong(PREF_KEY_USER_RESOURCE_ID)
        val sessionId = getString(PREF_KEY_USER_SESSION_ID)
        return Session(sessionId, userId, userResId, serverIp)
    }

    fun getUserProperties(): BaseResource<UserPropertiesResponse?> {
        return try {
            // execute runs the request synchronously on the calling thread, and the session is
            // read twice here.
            val data = cydelixService.getUserProperties(session.sessionId, session.userId).execute()
            val response = ApiResponse.create(data)
            when (response) {
                is ApiSuccessResponse -> {
                    val body = response.body
                    // An HTTP success can still be an app-level failure: a nonzero code becomes an
                    // error whose message is the code, so code 401 yields error "401".
                    if (body.code == 0) {
                        BaseResource.success(body.data)
                    } else {
                        BaseResource.error(body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> {
                    BaseResource.error("Empty", null)
                }
                is ApiErrorResponse -> {
                    BaseResource.error(response.errorMessage, null)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by execute or by response handling are turned into an error result
            // instead of propagating.
            BaseResource.error(e.message ?: "unknown error", null)
        }
    }

    fun isMe(userId: Long): Boolean {
        return userId == session.userId
    }

    fun isSessionSwitch(old: Session, new: Session): Boolean{
        // Only the user id decides; a new session id or server for the same user keeps the local
        // data.
        return old.userId != new.userId
    }

    fun setSession(session: Session) {
        // The old session must be read before any key is written; reading it afterwards would
        // compare the new session with itself.
        val old = this.session
        if (isSessionSwitch(old, session)) {
            // 切换/更换账号
            db.beginTransaction()
            try {
                db.clearAllTables()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            taskTrackDb.beginTransaction()
            try {
                taskTrackDb.clearAllTables()
                taskTrackDb.setTransactionSuccessful()
            } finally {
                taskTrackDb.endTransaction()
            }
        }
        setString(PREF_KEY_USER_SITE_URL, session.serverIp)
        setLong(PREF_KEY_USER_ID, session.userId)
        setString(PREF_KEY_USER_SESSION_ID, session.sessionId)
        setLong(PREF_KEY_USER_RESOURCE_ID, session.userResId)
        // The domain is switched last, after all four keys are saved.
        switchUrl(session.serverIp)
    }

    companion object {

        @Volatile private var instance: SessionRepository? = null

        /**
         * Double-checked locking: the volatile field is read without a lock and then checked again
         * inside synchronized, so only one instance is built; arguments passed on later calls are
         * ignored.
         */
        fun getInstance(appExecutors: AppExecutors,
                        db: TudouDb, taskTrackDb: TaskTrackDb,
                        sp: SharedPreferences,
                        lookUpService: LookUpService,
                        cydelixService: CydelixService
        ) =
            instance ?: synchronized(this) {
                instance ?: SessionRepository(
                    appExecutors, db, taskTrackDb, sp, lookUpService, cydelixService
                )
                    .also { instance = it }
            }
    }
}
