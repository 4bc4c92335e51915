/*
 * Runs on the UI thread after HandleNoteDetailRespJs. It hands the init payload to the registered
 * JS callback, marks the page as initialized only for editable notes, and may show a limit
 * warning.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.util.DialogUtil

internal class HandleNoteDetailRespUi(private val activity: NoteDetailActivity, private val note: Note, private val toJSResp: String) : (NoteDetailActivity) -> Unit {

    override fun invoke(liveActivity: NoteDetailActivity) {
        LogUtil.i(activity.TAG, "handleNoteDetailResp -> jsOnInitCallback: data = $toJSResp")
        activity.jsOnInitCallback?.onCallBack(toJSResp)
        if (note.isEditable) {
            activity.jsInited = true
        }
        activity.exNoteId?.let {
            // The warning needs a non-null exNoteId above zero and a note whose isOverLimit check
            // holds, so a null or zero id never shows it.
            if (it > 0 && note.isOverLimit()) {
                DialogUtil.showNoteLimitAlertDialog(activity.fragmentManager)
                LogUtil.w(activity.TAG, "handleNoteDetailResp -> showNoteLimitAlertDialog, note = $note")
            }

        }
    }
}
