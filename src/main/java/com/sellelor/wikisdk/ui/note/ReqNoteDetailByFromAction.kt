package com.sellelor.wikisdk.ui.note

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.NoteManager

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Looks up the note tied to fromId. Code 15106 starts a new note from a template; every other
 * result goes to handleNoteDetailResp.
 */
fun NoteDetailActivity.reqNoteDetailByFrom(fromId: String) {
    doAsync {
        val rd = NoteManager.getNoteDetailByFrom(fromId)
        uiThread {
            LogUtil.i(TAG, "reqNoteDetailByFrom -> rd = $rd")
            // 15106: no note exists for this source yet
            if (rd.code == 15106) {
                LogUtil.i(TAG, "reqNoteDetailByFrom -> note is not found, will create new")
                reqTemplate()
            } else {
                handleNoteDetailResp(rd)
            }
        }
    }
}
