/*
 * Keeps task sync time rows: list all, fetch by local id, insert or replace, delete one row, and
 * bulk-reset sync_state.
 */
package com.sellelor.wikisdk.core.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.wikisdk.core.local.db.entity.TaskSyncTime

/**
 * <pre>
 *     desc   : TaskSyncTime
 * </pre>
 */
@Dao
interface TaskSyncTimeDao  {
    @Query("select * from task_sync_time")
    fun queryAll(): List<TaskSyncTime>

    @Query("select * from task_sync_time where local_id = :id")
    fun queryById(id: Long): TaskSyncTime?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(taskSyncTime: TaskSyncTime)

    @Delete
    fun delete(taskSyncTime: TaskSyncTime)

    /**
     * Sets sync_state to 0 on rows with a negative local_id and returns how many rows changed.
     * Other rows keep their state.
     */
    @Query("Update task_sync_time set sync_state = 0 where local_id < 0")
    fun resetCanSyncTime(): Int
}
