/*
 * Shares the activity's current note to the current event in the background, then updates the
 * detail screen on the UI thread. On success the to-conference bar is hidden, its show flag is
 * cleared, the note is marked as published and a toast is shown. On failure the code goes to
 * ErrHandler, and code 15114 hides the bar first.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.toast
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.util.ErrHandler
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ReqShareToConfLambda(private val activity: NoteDetailActivity) : (AnkoAsyncContext<NoteDetailActivity>) -> Unit {
    override fun invoke(asyncc: AnkoAsyncContext<NoteDetailActivity>) {
        val rd = NoteManager.shareCurrentEvent(activity.note)
        asyncc.uiThread {
            if (rd.isOK()) {
                activity.ktSetPublishedToMeetingFlag()
                activity.hideToConfBar()
                activity.shouldShowToConfBar = false
                asyncc.toast(R.string.wk_note_has_shared_to_cur_event)
                LogUtil.i(activity.TAG, "reqShareToConf -> success, hide to_conf_bar")
            } else {
                // 15114: the conference has been cancelled
                if (rd.code == 15114) {
                    activity.hideToConfBar()
                    activity.shouldShowToConfBar = false
                    LogUtil.w(activity.TAG, "reqShareToConf -> conf cancelled, hide to_conf_bar")
                }
                // Runs for every failure, including 15114 after the bar has been hidden.
                ErrHandler.handle(rd.code)
                LogUtil.i(activity.TAG, "reqShareToConf -> failed, code = ${rd.code}")
            }
        }
    }
}
