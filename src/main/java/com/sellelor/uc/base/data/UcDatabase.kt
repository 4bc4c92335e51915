/*
 * Room database for app info, expressions and history input, stored in the file named by
 * DataRepositoryProvider. The instance is built lazily under a lock. clearInstance lets a later
 * getInstance build a new one.
 */
package com.sellelor.uc.base.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sellelor.uc.base.util.DataRepositoryProvider

/**
 * RoomDatabase For UC
 */
@Database(entities = [AppInfo::class, Expression::class, HistoryInput::class], version = 1)
abstract class UcDatabase : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: UcDatabase? = null

        /**
         * Main-thread queries are allowed, and any version change without a migration drops and
         * rebuilds the tables, losing their rows.
         */
        private fun buildDatabase(context: Context): UcDatabase {
            return Room.databaseBuilder(
                context,
                UcDatabase::class.java,
                DataRepositoryProvider.getUcDbFileName()
            ).run {
                allowMainThreadQueries()
                fallbackToDestructiveMigration()
                build()
            }
        }

        /**
         * Double-checked locking. The first caller's context builds the database.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        /**
         * Only the cached reference is dropped. The next getInstance builds a new database object,
         * possibly on a different file name.
         */
        fun clearInstance() {
            instance = null
        }
    }

    abstract fun getAppInfoDao(): AppInfoDao

    abstract fun getRecordDao(): ExpressionDao

    abstract fun getHistoryInputDao(): HistoryInputDao
}
