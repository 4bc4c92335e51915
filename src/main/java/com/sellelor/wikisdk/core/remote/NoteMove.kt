/*
 * Places one note in a folder at a given sort position.
 */
package com.sellelor.wikisdk.core.remote

data class NoteMove(
    val note_id: Long,
    val folder_id: Long,
    val sort_num: Long
)
