/*
 * Wraps the notice endpoints of WikiService: acknowledging reads, paging the notice list and
 * fetching the unread count. The two fire-and-forget calls run on ThreadPool, swallow failures
 * after logging them, and return nothing to the caller; the unread count reaches listeners only as
 * a broadcast. getNoticeList instead blocks the calling thread and folds any failure into a
 * ReturnData carrying the throwable's code.
 */
package com.sellelor.wikisdk.core

import android.content.Intent
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.code
import com.sellelor.wikisdk.core.base.rd
import com.sellelor.wikisdk.core.entity.Notice
import com.sellelor.wikisdk.core.remote.WikiService
import com.sellelor.wikisdk.util.BroadcastUtil
import com.sellelor.wikisdk.util.ErrHandler
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.ThreadPool

object NoticeManager {

    private const val TAG = "NoticeManager"

    /**
     * Resolved through Injection on every access rather than held, so each call uses whatever
     * service Injection currently provides.
     */
    private val wikiService: WikiService
        get() = Injection.provideWikiService()

    fun ackReadNotice() {
        ThreadPool.execute {
            kotlin.runCatching {
                val response = wikiService.ackreadNotice().execute()
                LogUtil.i(TAG, "ackReadNotice -> ${response.body()}")
            }.onFailure {
                LogUtil.w(TAG, "ackReadNotice -> Throwable = $it")
            }
        }
    }

    fun getNoticeList(offset: Int, timestamp: Long): ReturnData<List<Notice>> {
        return try {
            val response = wikiService.messageList(timestamp, offset).execute()
            val rawList = ErrHandler.handleResponse(response.body())
            (rawList.map { Notice.getInstance(it) }).rd()
        } catch (t: Throwable) {
            LogUtil.w(TAG, "getNoticeList -> Throwable = $t")
            // Any throwable, including one from mapping the list, yields a ReturnData built only
            // from the throwable's code.
            ReturnData(code = t.code())
        }
    }

    fun getUnreadCount() {
        ThreadPool.execute {
            kotlin.runCatching {
                val response = wikiService.unreadCount().execute()
                val unreadCount = ErrHandler.handleResponse(response.body())

                BroadcastUtil.sendBroadcast(Intent().apply {
                    action = "com.sellelor.uc.action.wiki_unread_count"
                    putExtra("extra_wiki_unread_count", unreadCount.unread_count)
                })
            }.onFailure {
                LogUtil.w(TAG, "getUnreadCount -> Throwable = $it")
            }
        }
    }

}
