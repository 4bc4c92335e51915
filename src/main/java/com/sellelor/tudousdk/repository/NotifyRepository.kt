package com.sellelor.tudousdk.repository

import android.content.Context
import android.content.Intent
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.CountGetRequest
import com.sellelor.tudousdk.api.CountGetScopeType
import com.sellelor.tudousdk.api.JsonUtil
import com.sellelor.tudousdk.api.TudouConstant
import com.sellelor.tudousdk.api.TudouService
import com.sellelor.tudousdk.db.TaskDao
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.util.BroadcastUtil
import com.sellelor.tudousdk.vo.Notify

/**
 * 任务通知: stores the task notifications pushed to this user, keeps their unread count (notify row 1) and tells the
 * open screens that tasks changed.
 */
class NotifyRepository(
    private val context: Context,
    private val appExecutors: AppExecutors,
    private val db: TudouDb,
    private val dao: TaskDao,
    private val service: TudouService,
    private val sessionRepository: SessionRepository
) {
    /** A pushed notification is stored; one this user made himself is ignored. */
    fun processNotify(notifyJson: String, fromUserResId: Long) {
        if (sessionRepository.session.userResId == fromUserResId) {
            return
        }
        val notification = JsonUtil.json2Notify(notifyJson) ?: return
        appExecutors.diskIO().execute {
            dao.insert(notification)
            BroadcastUtil.sendBroadcast(context, Intent(TudouConstant.ACTION_NOTIFY_TASK_CHANGE))
        }
        // the server counts what is unread
        getUnreadNotifyCount()
    }

    /** Fetches the unread count from the server into the notify row. */
    fun getUnreadNotifyCount() {
        appExecutors.networkIO().execute {
            try {
                val session = sessionRepository.session
                val body = service.countGetSync(session.userId, session.sessionId, 1, 2,
                        CountGetRequest(CountGetScopeType.ALL.value)).execute().body()
                val count = body?.data?.unread_notify_count
                if (body != null && body.code == 0 && count != null) {
                    appExecutors.diskIO().execute { dao.insert(Notify(NOTIFY_ID, count)) }
                }
            } catch (e: Exception) {
                LogBaseUtil.e("getUnreadNotifyCount: $e")
            }
        }
    }

    /** The notifications were seen: the count goes to 0, here and on the server. */
    fun ackNotify(notifyId: Long) {
        appExecutors.diskIO().execute {
            dao.insert(Notify(NOTIFY_ID, 0))
        }
        appExecutors.networkIO().execute {
            try {
                val session = sessionRepository.session
                service.notificationRead(session.userId, session.sessionId, 1, 2).execute()
            } catch (e: Exception) {
                LogBaseUtil.e("ackNotify $notifyId: $e")
            }
        }
    }

    companion object {
        private const val NOTIFY_ID = 1L

        @Volatile
        private var instance: NotifyRepository? = null

        fun getInstance(
            context: Context,
            appExecutors: AppExecutors,
            db: TudouDb,
            dao: TaskDao,
            service: TudouService,
            sessionRepository: SessionRepository
        ) = instance ?: synchronized(this) {
            instance ?: NotifyRepository(context, appExecutors, db, dao, service, sessionRepository).also { instance = it }
        }
    }
}
