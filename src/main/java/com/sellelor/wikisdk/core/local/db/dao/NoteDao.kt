/*
 * Queries and edits note rows: lookups by local id or conf, folder listings newest first without
 * deleted notes, rows selected for sync, and bulk folder moves and deletes.
 */
package com.sellelor.wikisdk.core.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.wikisdk.core.local.db.entity.Note

/**
 * @description Note数据表操作类
 */
@Dao
interface NoteDao {

    @Query("select * from note where local_id = :id")
    fun queryById(id: Long): Note?

    @Query("select * from note where conf = :conf")
    fun queryByConf(conf: String): Note?

    @Query("select * from note where folder_id = 0 and is_deleted = 0 order by last_modified_at DESC")
    fun queryUnGroupedNotes(): List<Note>

    /**
     * Same filter and order as the ungrouped query, with the folder id as a parameter; passing 0
     * gives the ungrouped notes.
     */
    @Query("select * from note where folder_id = :folderId and is_deleted = 0 order by last_modified_at DESC")
    fun queryByFolderId(folderId: Long): List<Note>

    @Query("select * from note order by last_modified_at DESC")
    fun queryAll(): List<Note>

    @Query("select * from note where sync_state != 1 and action_type != 1")  // SyncState.OK:1
    fun queryAllNeedSyncNotes() : List<Note>

    /**
     * Compares the events text to the literal '[]', so any other text passes. A NULL events value
     * fails the comparison and is left out.
     */
    @Query("select * from note where events != '[]' and is_deleted = 0")
    fun queryHasNotesEvents(): List<Note>

    @Query("update note set folder_id = :folderId where local_id = :noteId")
    fun updateFolderId(noteId: Long, folderId: Long): Int

    @Query("select count(*) from note")
    fun queryNotesNum(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: Note)

    @Query("delete from note where local_id = :id")
    fun deleteById(id: Long): Int

    /**
     * Removes every note in the folder, including ones marked deleted, and returns the row count.
     */
    @Query("delete from note where folder_id = :folderId")
    fun deleteByFolderId(folderId: Long): Int

}
