package com.sellelor.contact.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sellelor.contact.db.dao.BlacklistDao
import com.sellelor.contact.db.dao.ContactDao
import com.sellelor.contact.db.dao.GroupDao
import com.sellelor.contact.db.dao.OrgDao
import com.sellelor.contact.db.dao.PersonalDao
import com.sellelor.contact.db.dao.PersonalDao2
import com.sellelor.contact.db.dao.SearchRecordDao
import base.sdk.core.AppLogger

abstract class ContactDBManager : RoomDatabase() {

    abstract val recentDao: OrgDao

    abstract val contactDao: ContactDao

    abstract val strangerDao: PersonalDao

    abstract val relationDao: PersonalDao2

    abstract val groupDao: GroupDao

    abstract val tagDao: SearchRecordDao

    abstract val extraDao: BlacklistDao

    companion object {

        private var instance: ContactDBManager? = null

        /**
         * Logs a warning on every read while no instance is set, then returns null; callers must
         * handle null.
         */
        val manager: ContactDBManager?
            get() {
                instance ?: AppLogger.logger.w("ContactDBManager", "请初始化：ContactDBManager.init")
                return instance
            }

        private val callback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // 创建数据库成功
                AppLogger.logger.i("ContactDBManager", "onCreate---------------------")
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                AppLogger.logger.i("ContactDBManager", "onOpen---------------------")
            }
        }

        /**
         * Changed only by setSyncComplete, so a failed sync sets it back to false.
         */
        var isSynced: Boolean = false
            private set

        fun setSyncComplete(success: Boolean) {
            AppLogger.logger.i("ContactDBManager", "syncComplete[success]:$success")
            isSynced = success
        }


    }
}
