/*
 * Room DAO for filesummaryinfo rows. Rows are looked up by file name plus suffix, or by fsUrl, and
 * each lookup returns null when no row matches. Insert replaces on conflict and returns the row
 * id.
 */
package com.sellelor.uc.base.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FileSummaryDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertFileSummary(info: FileSummaryInfo): Long

  @Query("select * from filesummaryinfo where fileName = :fileName and suffix = :suffix")
  fun queryFileSummaryByName(fileName: String?, suffix: String?): FileSummaryInfo?

  @Query("select * from filesummaryinfo where fsUrl = :fsUrl")
  fun queryFileSummaryByUrl(fsUrl: String?): FileSummaryInfo?
}
