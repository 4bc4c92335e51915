/*
 * Runs after a conference load for openConfChatRoom. If the conference has a linked discussion, it
 * updates the meeting session state and launches ConfChatTask; otherwise it only logs.
 */
package com.sellelor.uc

import android.content.Context
import android.os.AsyncTask
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.uc.activity.ItemCallback
import com.sellelor.uc.base.common.SessionManager2
import com.sellelor.uc.base.common.SessionManager3
import com.sellelor.uc.base.common.Constants2
import com.sellelor.uc.biz.conf.Conference
import com.sellelor.uc.biz.conf.ConferenceManager2
import com.sellelor.uc.biz.msgmgr.ConfChatTask
import com.sellelor.uc.biz.msgmgr.Message

internal class OpenConfChatRoomCallback(
    private val eventid: Long,
    private val context: Context
) : ItemCallback<Conference?> {
    override fun onItem(conf: Conference?) {
        // The session id is built from the meeting app type and the event id narrowed with toInt,
        // which keeps only the low 32 bits.
        if (conf != null && conf.relateDiscussionId > 0) {
            val session = Message.makeSessionId(
                Constants2.meetingAppType,
                eventid.toInt()
            )
            // The conference chat messages are marked before the chat task starts.
            SessionManager2.getInstance().updateState(
                session,
                Constants2.confChatCodes,
                4
            )

            // Whether the conference is invalid for the current user is passed to ConfChatTask,
            // which runs on AsyncTask's thread pool.
            val isInvalid =
                ConferenceManager2.getInstance().isConfInvalidFor(
                    SessionManager3.getInstance().userId,
                    conf
                )
            ConfChatTask(context, conf, isInvalid, true).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR
            )
        } else {
            LogBaseUtil.v("openConfChatRoom -> conf is null")
        }
    }
}
