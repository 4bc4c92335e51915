package com.sellelor.wikisdk.ui.note

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.base.ReturnData

/**
 * Runs on the caller's thread and shares handleNoteDetailResp with the source-id lookup.
 */
fun NoteDetailActivity.reqNoteDetailById(
    rd: ReturnData<Any>
) {
    LogUtil.i(TAG, "reqNoteDetailById -> rd = $rd")
    handleNoteDetailResp(rd)
}
