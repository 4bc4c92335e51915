/*
 * UI-thread half of creating a note. On success it stores the returned note on the activity,
 * rebuilds it in the JS note shape, answers the JS create callback, enables the conf bar for conf
 * notes and starts a sync. On failure it answers the same callback with an error built from the
 * result code.
 */
package com.sellelor.wikisdk.ui.note

import com.blankj.utilcode.util.EncodeUtils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.toErrorJSResp
import com.sellelor.wikisdk.core.base.toJSResp
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.js.Content
import com.sellelor.wikisdk.core.local.js.INoteWithId
import com.sellelor.wikisdk.core.sync.SyncProxy
import com.sellelor.wikisdk.ui.view.ToConfBar
import com.google.gson.Gson
import org.json.JSONObject

internal class JsOnCreateNoteUi(private val activity: NoteDetailActivity, private val rd: ReturnData<Note>) : (NoteDetailActivity) -> Unit {

    override fun invoke(liveActivity: NoteDetailActivity) {
        if (rd.isOK()) {
            // A successful result is expected to carry a Note, because the non-null cast throws if
            // data is null.
            val note = rd.data as Note
            activity.note = note
            // Base64-encoded JSON content is decoded for the JS side; null on any failure
            val jsContent: Content? = try {
                // Content that is not valid Base64 or not a JSON object lands in the catch, so the
                // JS side still gets the note, just with null content.
                val json = JSONObject(String(EncodeUtils.base64Decode(note.content), Charsets.UTF_8))
                Gson().fromJson(json.toString(), Content::class.java)
            } catch (e: Throwable) {
                LogUtil.w("Extensions", "toJSContent -> return null,  e: $e")
                null
            }
            // The second field is stamped with the current time, not a stored update time, and the
            // third is fixed at 1, whereas the update path uses 2 for shared notes.
            val jsNoteWithId = INoteWithId(
                    note.note_id,
                    System.currentTimeMillis(),
                    1,
                    com.sellelor.wikisdk.core.local.js.Note(note.title, jsContent, note.keywords)
            )
            val toJSResp = jsNoteWithId.toJSResp()
            activity.jsOnCreateNoteCallback?.onCallBack(toJSResp)

            if (note.fromConf()) {
                val bar = activity.findViewById<ToConfBar>(R.id.to_conf_bar)
                bar.isEnabled = true
                LogUtil.i(activity.TAG, "jsOnCreateNote -> callback: create conf note success, enable to_conf_bar")
            }

            LogUtil.i(activity.TAG, "jsOnCreateNote -> callback: $toJSResp, SyncProxy.sync")
            // Each successful create starts a sync, with no throttle like the one on the update
            // path.
            SyncProxy.sync(false)
        } else {
            activity.jsOnCreateNoteCallback?.onCallBack(rd.code.toErrorJSResp())
            LogUtil.w(activity.TAG, "jsOnCreateNote -> callback: ${rd.code.toErrorJSResp()}")
        }
    }
}
