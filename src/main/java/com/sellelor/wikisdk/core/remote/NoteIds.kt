/*
 * Carries several note ids together in one list field.
 */
package com.sellelor.wikisdk.core.remote

data class NoteIds(
    val note_ids: List<Long>
)
