/*
 * Declares the main Room database for folders, tasks, notifications, tags, remarks and cached
 * search and expiry results. All of these tables are reached through the single TaskDao accessor.
 */
package com.sellelor.tudousdk.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.Notification
import com.sellelor.tudousdk.vo.Notify
import com.sellelor.tudousdk.vo.Tag
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskExpireResult
import com.sellelor.tudousdk.vo.TaskRemark
import com.sellelor.tudousdk.vo.TaskSearchResult
import com.sellelor.tudousdk.vo.TaskTagSearchResult

// 任务Db
@Database(entities = [
    Folder::class,
    Task::class,
    Notification::class,
    Tag::class,
    Notify::class,
    TaskRemark::class,
    TaskExpireResult::class,
    TaskSearchResult::class,
    TaskTagSearchResult::class
], version = 1, exportSchema = false)
/**
 * Converters from all three objects apply to every entity here. They cover Long lists, booleans
 * stored as 0/1, and FolderType stored as an int.
 */
@TypeConverters(ListTypeConverters::class, LocolTypeConverters::class, TudouTypeConverters::class)
abstract class TudouDb : RoomDatabase() {
    abstract fun TaskDao(): TaskDao
}
