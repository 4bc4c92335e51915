/*
 * Room dao for the app_info table. It reads one row or all rows, and writes rows with REPLACE on
 * conflict.
 */
package com.sellelor.uc.base.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface AppInfoDao {

    /**
     * Matches globalNo against the id column and returns null when no row has it.
     */
    @Query("SELECT * FROM app_info WHERE id = :globalNo LIMIT 1")
    fun getAppInfo(globalNo: Int): AppInfo?

    @Query("SELECT * FROM app_info")
    fun getAllAppInfos(): List<AppInfo>

    /**
     * REPLACE deletes a conflicting row and inserts the new one; the result is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppInfo(appInfo: AppInfo): Long

    /**
     * The whole list is written in one transaction, so a failure stores none of it.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAppInfos(appInfos: List<AppInfo>)

    /**
     * Returns how many rows matched the entity's primary key and were updated.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAppInfo(appInfo: AppInfo): Int
}
