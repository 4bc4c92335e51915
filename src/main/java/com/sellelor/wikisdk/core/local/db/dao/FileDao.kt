/*
 * Looks up recording file rows by local or server path, inserts or replaces a row, and clears the
 * table.
 */
package com.sellelor.wikisdk.core.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.wikisdk.core.local.db.entity.File

/**
 * @description 文件数据操作类
 */
@Dao
interface FileDao {
    /**
     * Returns null when no row has that path.
     */
    @Query("select * from file where local_path = :localPath")
    fun queryByLocalPath(localPath: String): File?

    @Query("select * from file where fs_path = :fsPath")
    fun queryByFsPath(fsPath: String): File?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(file: File)

    @Query("delete from file")
    fun deleteAll()
}
