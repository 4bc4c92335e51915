/*
 * Room database in the device-level file named by DataRepositoryProvider. It holds history
 * accounts, settings, file summaries and country codes. A single instance is built lazily with
 * double-checked locking and kept for the life of the process, since there is no clear method.
 */
package com.sellelor.uc.base.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sellelor.uc.base.util.DataRepositoryProvider

@Database(entities = [HistoryAccount::class, SettingInfo::class, FileSummaryInfo::class, CountryCode::class], version = 1, exportSchema = true)
abstract class DeviceDatabase : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: DeviceDatabase? = null

        private fun buildDatabase(context: Context): DeviceDatabase {
            return Room.databaseBuilder(
                context,
                DeviceDatabase::class.java,
                DataRepositoryProvider.getDeviceDbFileName()
            ).run {
                // DatabaseCallback receives the context and is registered before build, so it sees
                // the create and open events.
                addCallback(DatabaseCallback(context))
                // Room would otherwise throw when a query runs on the main thread.
                allowMainThreadQueries()
                // On a schema version change that has no migration, the tables are dropped and
                // rebuilt, and their rows are lost.
                fallbackToDestructiveMigration()
                build()
            }
        }

        /**
         * Double-checked locking. The context passed on the first call builds the database, and
         * later contexts are ignored.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
    }

    abstract fun getSessionDao(): CountryCodeDao

    abstract fun getAccountDao(): HistoryAccountDao

    abstract fun getSettingDao(): SettingInfoDao

    abstract fun getDeviceInfoDao(): FileSummaryDao
}
