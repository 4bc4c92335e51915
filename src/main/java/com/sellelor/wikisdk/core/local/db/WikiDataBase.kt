/*
 * Defines the single Room database for the folder, note, file, task, note id map, task sync time
 * and template tables, with one DAO getter per table. Callers go through getInstance, which builds
 * the database on first use and returns that same object for the rest of the process.
 */
package com.sellelor.wikisdk.core.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sellelor.wikisdk.core.local.db.dao.FileDao
import com.sellelor.wikisdk.core.local.db.dao.FolderDao
import com.sellelor.wikisdk.core.local.db.dao.NoteDao
import com.sellelor.wikisdk.core.local.db.dao.NoteIdMapDao
import com.sellelor.wikisdk.core.local.db.dao.TaskDao
import com.sellelor.wikisdk.core.local.db.dao.TaskSyncTimeDao
import com.sellelor.wikisdk.core.local.db.dao.TemplateDao
import com.sellelor.wikisdk.core.local.db.entity.File
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.db.entity.NoteIdMap
import com.sellelor.wikisdk.core.local.db.entity.Task
import com.sellelor.wikisdk.core.local.db.entity.TaskSyncTime
import com.sellelor.wikisdk.core.local.db.entity.Template

/**
 * <pre>
 *     desc   : Room数据库
 * </pre>
 */
@Database(
    entities = [
        Folder::class,
        Note::class,
        File::class,
        Task::class,
        NoteIdMap::class,
        TaskSyncTime::class,
        Template::class
    ],
    version = 67
)
abstract class WikiDataBase: RoomDatabase() {
    abstract fun folderDao(): FolderDao
    abstract fun noteDao(): NoteDao
    abstract fun fileDao(): FileDao
    abstract fun taskDao(): TaskDao
    abstract fun noteIdMapDao(): NoteIdMapDao
    abstract fun taskSyncTimeDao(): TaskSyncTimeDao
    abstract fun templateDao(): TemplateDao

    companion object {
        private const val DB_NAME = "wk.db"

        /**
         * Volatile, so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var instance: WikiDataBase? = null

        fun getInstance(context: Context): WikiDataBase {
            // Double-checked locking: once the database is built, calls skip the lock. The second
            // null check inside the lock stops two threads that both saw null from building two
            // databases.
            return instance ?: synchronized(this) {
                instance ?: buildDB(context).also { instance = it }
            }
        }

        private fun buildDB(context: Context): WikiDataBase {
            // With destructive fallback, raising the version without a matching migration makes
            // Room drop and recreate the tables, so local rows are lost.
            return Room.databaseBuilder(context, WikiDataBase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
