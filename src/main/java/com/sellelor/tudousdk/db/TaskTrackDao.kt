/*
 * Stores task tracks and their unread markers in Room. LiveData reads emit again when task_track
 * changes, while the Sync reads, inserts, updates and deletes run on the calling thread. Inserts
 * and updates use REPLACE, so writing a track or marker whose key already exists overwrites the
 * stored row. deleteAllTaskTrackUnread clears every unread marker in one statement.
 */
package com.sellelor.tudousdk.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sellelor.tudousdk.vo.TaskTrack
import com.sellelor.tudousdk.vo.TaskTrackUnread

/**
 * Tracks are keyed by task_id, which loadTaskTrackUnreadSync matches its taskId argument against.
 * Sync reads return null or an empty list when nothing matches.
 */
@Dao
abstract class TaskTrackDao {
    // 加载TaskTrack
    @Query("SELECT * FROM task_track WHERE task_id == :taskId")
    abstract fun loadTaskTrack(taskId: Long): LiveData<TaskTrack>

    // 加载TaskTrack
    @Query("SELECT * FROM task_track WHERE task_id == :taskId")
    abstract fun loadTaskTrackSync(taskId: Long): TaskTrack?

    // 加载TaskTrack
    @Query("SELECT * FROM task_track")
    abstract fun loadTaskTracks(): LiveData<List<TaskTrack>>

    // 加载TaskTrack
    @Query("SELECT * FROM task_track")
    abstract fun loadTaskTracksSync(): List<TaskTrack>

    // 加载TaskTrackUnread
    @Query("SELECT * FROM task_track_unread WHERE task_id == :taskId")
    abstract fun loadTaskTrackUnreadSync(taskId: Long): TaskTrackUnread?

    // 加载TaskTrackUnread
    @Query("SELECT * FROM task_track_unread")
    abstract fun loadTaskTrackUnreadsSync(): List<TaskTrackUnread>

    // 插入TaskTrack
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTaskTrack(taskTrack: TaskTrack)

    // 插入TaskTrack
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTaskTracks(taskTracks: List<TaskTrack>)

    /**
     * Upserts unread markers in bulk. With REPLACE, a marker already stored under the same key is
     * replaced instead of raising an error, so writing the same list twice leaves one row per key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTaskTrackUnreads(taskTrack: List<TaskTrackUnread>)

    /**
     * Single-marker form of the bulk upsert: an existing row with the same key is swapped for the
     * new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTaskTrackUnread(taskTrack: TaskTrackUnread)

    // 修改TaskTrack
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateTaskTrack(taskTrack: TaskTrack)

    // 修改TaskTrackUnread
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateTaskTrackUnread(taskTrackUnread: TaskTrackUnread)

    // 修改TaskTrack
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateTaskTracks(taskTracks: List<TaskTrack>)

    // 删除TaskTrack
    @Delete()
    abstract fun deleteTaskTrack(taskTrack: TaskTrack)

    // 删除TaskTrackUnread
    @Delete()
    abstract fun deleteTaskTrackUnread(taskTrack: TaskTrackUnread)

    //删除所有的TaskTrackUnread
    @Query("DELETE FROM task_track_unread")
    abstract fun deleteAllTaskTrackUnread()

    // 删除TaskTrack
    @Delete()
    abstract fun deleteTaskTracks(taskTracks: List<TaskTrack>)
}
