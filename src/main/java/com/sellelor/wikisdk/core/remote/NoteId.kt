/*
 * Wraps a single note id in one named field.
 */
package com.sellelor.wikisdk.core.remote

data class NoteId(val note_id:Long)
