/*
 * Room dao for history_input rows keyed by key and scene. It supports reads by key list or by one
 * key and scene, an update of state and time by id, and a REPLACE insert.
 */
package com.sellelor.uc.base.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryInputDao {
    /**
     * Room expands the list into the IN clause. An empty list returns no rows.
     */
    @Query("SELECT * FROM history_input WHERE `key` IN (:keys)")
    fun findHistoryInputs(keys: List<String>): List<HistoryInput>

    /**
     * Returns the first row matching both key and scene, or null when none matches.
     */
    @Query("SELECT * FROM history_input WHERE `key` = :key AND scene = :scene LIMIT 1")
    fun findHistoryInput(key: String, scene: String): HistoryInput?

    @Query("UPDATE history_input SET state = :state, update_time = :updateTime WHERE id = :id")
    fun updateHistoryInput(id: Int, state: Int, updateTime: Long): Int

    /**
     * Returns the rowid of the inserted row; a conflicting row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryInput(historyInput: HistoryInput): Long
}
