/*
 * Declares a separate Room database that holds only task tracks and unread markers, reached
 * through its one DAO accessor.
 */
package com.sellelor.tudousdk.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sellelor.tudousdk.vo.TaskTrack
import com.sellelor.tudousdk.vo.TaskTrackUnread

// 任务Db
@Database(entities = [
    TaskTrack::class, TaskTrackUnread::class
], version = 1, exportSchema = false)
/**
 * Registers the Long-array converters so array fields can be stored as comma-joined text.
 */
@TypeConverters(TaskTrackTypeConverters::class)
abstract class TaskTrackDb : RoomDatabase() {
    abstract fun TaskTrackDao(): TaskTrackDao
}
