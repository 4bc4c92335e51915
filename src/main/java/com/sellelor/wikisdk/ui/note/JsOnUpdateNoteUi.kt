/*
 * UI-thread half of saving a note. A successful result replaces the activity's note, is decoded
 * into the JS note shape, is answered to the JS update callback and may trigger a sync. A failure
 * answers the same callback with an error built from the result code.
 */
package com.sellelor.wikisdk.ui.note

import com.blankj.utilcode.util.EncodeUtils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.toErrorJSResp
import com.sellelor.wikisdk.core.base.toJSResp
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.js.Content
import com.sellelor.wikisdk.core.local.js.INoteWithId
import com.sellelor.wikisdk.core.sync.SyncProxy
import com.google.gson.Gson
import org.json.JSONObject

internal class JsOnUpdateNoteUi(private val activity: NoteDetailActivity, private val rd: ReturnData<Note>, private val curUpdateInvokeTime: Long) : (NoteDetailActivity) -> Unit {

    override fun invoke(liveActivity: NoteDetailActivity) {
        if (rd.isOK()) {
            val note = rd.data as Note
            activity.note = note
            // Base64-encoded JSON content is decoded for the JS side; null on any failure
            val jsContent: Content? = try {
                val json = JSONObject(String(EncodeUtils.base64Decode(note.content), Charsets.UTF_8))
                Gson().fromJson(json.toString(), Content::class.java)
            } catch (e: Throwable) {
                LogUtil.w("Extensions", "toJSContent -> return null,  e: $e")
                null
            }
            // This uses the stored updateTime, and the third field is 2 for shared notes and 1
            // otherwise.
            val jsNoteWithId = INoteWithId(
                    note.note_id,
                    note.updateTime,
                    if (note.isTypeShare()) 2 else 1,
                    com.sellelor.wikisdk.core.local.js.Note(note.title, jsContent, note.keywords)
            )
            val toJSResp = jsNoteWithId.toJSResp()
            activity.jsOnUpdateNoteCallback?.onCallBack(toJSResp)
            LogUtil.i(activity.TAG, "jsOnUpdateNote -> callback -> SyncProxy.sync")
            // Sync runs at most once per 10 s window. For example, with the last sync at 0 ms, a
            // request at 8000 ms gives a gap of 8000 and no sync, while a request at 12000 ms
            // gives 12000 > 10000, so it syncs. The gap is measured from the request time, but the
            // stored mark is set to the current time.
            if (curUpdateInvokeTime - activity.lastUpdateNoteInvokeTime > 10 * 1000) {
                activity.lastUpdateNoteInvokeTime = System.currentTimeMillis()
                SyncProxy.sync(false)
            }
        } else {
            // A failure sends only an error built from the code, and the activity's note is left
            // as it was.
            activity.jsOnUpdateNoteCallback?.onCallBack(rd.code.toErrorJSResp())
            LogUtil.w(activity.TAG, "jsOnUpdateNote -> callback: ${rd.code.toErrorJSResp()}")
        }
    }
}
