/*
 * Decides whether the to-conference bar should be offered for a note. The share-status request and
 * the conference state query both run on the background thread. The UI thread then hides the bar
 * if the note is already shared or the conference is cancelled, and otherwise sets the show flag
 * and shows the title bar's conference text. A failed status request only logs, leaving the bar
 * and flag unchanged.
 */
package com.sellelor.wikisdk.ui.note

import android.view.View
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.ExtManager
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.ui.view.NoteDetailTitleBar
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ReqToConfStatusLambda(private val activity: NoteDetailActivity, private val note: Note) : (AnkoAsyncContext<NoteDetailActivity>) -> Unit {

    override fun invoke(asyncc: AnkoAsyncContext<NoteDetailActivity>) {
        val rd = NoteManager.reqToConfStatus(note)
        // Queried even when the status request fails, but read only when it succeeds with data
        // false.
        val confState = ExtManager.queryConfState(note.eventId, note.eventStartTime)
        asyncc.uiThread {
            if (rd.isOK()) {
                if (rd.data) {
                    activity.hideToConfBar()
                    activity.shouldShowToConfBar = false
                    activity.ktSetPublishedToMeetingFlag()
                    LogUtil.i(activity.TAG, "reqToConfStatus -> has shared to this conf, hide to_conf_bar")
                } else {
                    // 5: the conference has been cancelled
                    if (confState == 5) {
                        activity.hideToConfBar()
                        activity.shouldShowToConfBar = false
                        LogUtil.i(activity.TAG, "reqToConfStatus -> this conf is cancelled, hide to_conf_bar")
                    } else {
                        activity.shouldShowToConfBar = true
                        // The conference text appears only while the title bar's right icon is
                        // visible; otherwise only the flag is set.
                        if (activity.findViewById<NoteDetailTitleBar>(R.id.title_bar).ivRight.visibility == View.VISIBLE)
                            activity.findViewById<NoteDetailTitleBar>(R.id.title_bar).showTvConf()
                        LogUtil.i(activity.TAG, "reqToConfStatus -> not shared to this conf yet")
                    }
                }
            } else {
                LogUtil.w(activity.TAG, "reqToConfStatus -> failed, code = ${rd.code}")
            }
        }
    }

}
