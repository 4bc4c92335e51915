/*
 * Pairs a note's local id with its server note id, with lookups from either side. queryById and
 * deleteById test one id against both columns: 5 matches rows with local_id 5 and rows with
 * server_note_id 5. The delete removes all of them, while the query returns a single row.
 */
package com.sellelor.wikisdk.core.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.wikisdk.core.local.db.entity.NoteIdMap

/**
 * @description LocalId Map表
 */
@Dao
interface NoteIdMapDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(noteIdMap: NoteIdMap)

    @Query("SELECT * FROM note_id_map WHERE local_id = :localId")
    fun queryByLocalId(localId: Long): NoteIdMap?

    @Query("SELECT * FROM note_id_map WHERE server_note_id = :serverNoteId")
    fun queryByServerNoteId(serverNoteId: Long): NoteIdMap?

    @Query("SELECT * FROM note_id_map WHERE local_id = :id OR server_note_id = :id")
    fun queryById(id: Long): NoteIdMap?

    @Query("DELETE FROM note_id_map WHERE local_id = :id OR server_note_id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM note_id_map")
    fun deleteAll()
}
