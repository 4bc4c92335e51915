/*
 * Logs a note-detail result and passes it unchanged to the activity's handleNoteDetailResp.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.local.db.entity.Note

fun NoteDetailActivity.reqNoteDetailById(
    rd: ReturnData<Note>
) {
    LogUtil.i(TAG, "reqNoteDetailById -> rd = $rd")
    handleNoteDetailResp(rd)
}
