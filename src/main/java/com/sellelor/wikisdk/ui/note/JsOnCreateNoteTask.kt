/*
 * Background half of creating a note: it calls SyncProxy.createNote with the JS note and the
 * activity config, then passes the ReturnData to JsOnCreateNoteUi on the UI thread.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.wikisdk.core.local.js.INote
import com.sellelor.wikisdk.core.sync.SyncProxy
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class JsOnCreateNoteTask(private val activity: NoteDetailActivity, private val iNote: INote) : (AnkoAsyncContext<NoteDetailActivity>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<NoteDetailActivity>) {
        SyncProxy.createNote(iNote, activity.config).let { rd ->
            asyncContext.uiThread(JsOnCreateNoteUi(activity, rd))
        }
    }
}
