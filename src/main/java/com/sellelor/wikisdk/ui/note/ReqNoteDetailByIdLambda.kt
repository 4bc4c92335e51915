/*
 * Runs as an Anko async task body: fetches the detail for noteId on the background thread, then
 * passes the response to the activity on the UI thread.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.wikisdk.core.NoteManager
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ReqNoteDetailByIdLambda(private val activity: NoteDetailActivity, private val noteId: Long) :
        (AnkoAsyncContext<NoteDetailActivity>) -> Unit {
    override fun invoke(asyncc: AnkoAsyncContext<NoteDetailActivity>) {
        val noteDetailResponse = NoteManager.getNoteDetail(noteId, true)
        asyncc.uiThread { activity.reqNoteDetailById(noteDetailResponse) }
    }

}
