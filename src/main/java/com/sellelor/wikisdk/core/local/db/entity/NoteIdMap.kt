/*
 * Pairs a local note id, negative as Note.isLocal expects, with a server note id.
 */
package com.sellelor.wikisdk.core.local.db.entity

import androidx.annotation.Keep

@Keep
class NoteIdMap(var local_note_id: Long, var server_note_id: Long) {

    override fun toString(): String {
        return "NoteIdMap(local_note_id=$local_note_id, server_note_id=$server_note_id)"
    }
}
