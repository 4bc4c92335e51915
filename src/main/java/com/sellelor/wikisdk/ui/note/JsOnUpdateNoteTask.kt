/*
 * Background half of saving an edited note: it calls SyncProxy.updateNote with the JS note, then
 * passes the result and the request time to JsOnUpdateNoteUi on the UI thread.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.wikisdk.core.local.js.INoteWithId
import com.sellelor.wikisdk.core.sync.SyncProxy
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class JsOnUpdateNoteTask(private val activity: NoteDetailActivity, private val iNoteWithId: INoteWithId, private val curUpdateInvokeTime: Long) : (AnkoAsyncContext<NoteDetailActivity>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<NoteDetailActivity>) {
        SyncProxy.updateNote(iNoteWithId).let { rd ->
            asyncContext.uiThread(JsOnUpdateNoteUi(activity, rd, curUpdateInvokeTime))
        }
    }
}
