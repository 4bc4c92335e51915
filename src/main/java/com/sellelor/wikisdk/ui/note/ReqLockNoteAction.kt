package com.sellelor.wikisdk.ui.note

import com.sellelor.wikisdk.core.NoteManager

import org.jetbrains.anko.doAsync

/**
 * Starts the lock request on a background thread; its result is not handled here.
 */
fun NoteDetailActivity.reqLockNote(noteId: Long) {
    doAsync {
        NoteManager.noteLock(noteId)
    }
}
