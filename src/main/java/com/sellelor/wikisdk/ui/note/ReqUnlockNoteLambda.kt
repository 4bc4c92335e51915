/*
 * Unlocks a note by id in the background, ignoring the result and doing nothing on the UI thread.
 */
package com.sellelor.wikisdk.ui.note

import com.sellelor.wikisdk.core.NoteManager
import org.jetbrains.anko.AnkoAsyncContext

internal class ReqUnlockNoteLambda(private val noteId: Long) : (AnkoAsyncContext<NoteDetailActivity>) -> Unit {
    override fun invoke(asyncc: AnkoAsyncContext<NoteDetailActivity>) {
        NoteManager.noteUnLock(noteId)
    }

}
