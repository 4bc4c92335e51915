/*
 * Background step of opening a note: it turns the note into an init payload for the JS page and
 * passes it to HandleNoteDetailRespUi, which Anko runs on the UI thread.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.wikisdk.core.base.toJSResp
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.js.IInitOther
import com.sellelor.wikisdk.core.local.js.INoteWithId
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class HandleNoteDetailRespJs(private val activity: NoteDetailActivity, private val note: Note) : (AnkoAsyncContext<NoteDetailActivity>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<NoteDetailActivity>) {
        // The mode sent to the page is "edit" for editable notes and "preview" for all others.
        val jsPageMode = if (note.isEditable) "edit" else "preview"
        val noteWithId = INoteWithId.getInstance(note)
        val toJSResp = IInitOther(jsPageMode, noteWithId).toJSResp()
        asyncContext.uiThread(HandleNoteDetailRespUi(activity, note, toJSResp))
    }
}
