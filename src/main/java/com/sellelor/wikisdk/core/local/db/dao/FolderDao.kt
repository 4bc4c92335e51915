/*
 * Reads, saves and removes folder rows, including the rows whose sync and action columns select
 * them for syncing.
 */
package com.sellelor.wikisdk.core.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.wikisdk.core.local.db.entity.Folder

/**
 * @description Folder数据表操作类
 */
@Dao
interface FolderDao {
    @Query("select * from folder where folder_id = :folderId")
    fun queryById(folderId: Long): Folder?

    @Query("select * from folder where sync_state != 1 and action_type != 1")  // SyncState.OK:1
    fun queryAllNeedSyncFolders() : List<Folder>

    @Query("select * from folder")
    fun queryAll(): List<Folder>

    /**
     * Replace is keyed on folder_id, so saving a folder whose id already exists overwrites that
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(folder: Folder)

    @Delete
    fun delete(folder: Folder)

    /**
     * Returns how many rows were removed, or 0 if no folder had that id.
     */
    @Query("delete from folder where folder_id = :id")
    fun deleteById(id: Long): Int
}
