/*
 * Holds the single Room database behind the contact module and hands out its DAOs through one
 * process-wide instance. init must run before manager is read. Until then manager logs a warning
 * and returns null, and callers such as AbsService force-unwrap it. Calling init again closes the
 * open database before it builds a new one under the given name. A separate isSynced flag records
 * whether the last reported sync succeeded.
 */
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
import android.content.Context
import androidx.room.Room
import com.sellelor.contact.ContactManager

abstract class ContactDBManager : RoomDatabase() {

    abstract val recentDao: OrgDao

    abstract val contactDao: ContactDao

    abstract val strangerDao: PersonalDao

    abstract val relationDao: PersonalDao2

    abstract val groupDao: GroupDao

    abstract val tagDao: SearchRecordDao

    abstract val extraDao: BlacklistDao

    companion object {

        /**
         * Volatile so that threads reading manager without the lock see the database that init
         * swapped in.
         */
        @Volatile
        private var instance: ContactDBManager? = null

        val manager: ContactDBManager?
            get() {
                instance ?: ContactManager.getLogger().w("ContactDBManager", "请初始化：ContactDBManager.init")
                return instance
            }

        /** Opens (creating on first use) the contact database of the signed-in user. */
        @Synchronized
        fun init(context: Context, name: String) {
            // Closing first releases the previous database before the reference is replaced, so
            // two databases are not left open.
            instance?.close()
            instance = Room.databaseBuilder(context, ContactDBManager::class.java, name)
                .addCallback(callback)
                .build()
        }

        private val callback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // 创建数据库成功
                ContactManager.getLogger().i("ContactDBManager", "onCreate---------------------")
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                ContactManager.getLogger().i("ContactDBManager", "onOpen---------------------")
            }
        }

        /**
         * Only setSyncComplete changes this flag, and a failed sync resets it to false.
         */
        var isSynced: Boolean = false
            private set

        fun setSyncComplete(success: Boolean) {
            ContactManager.getLogger().i("ContactDBManager", "syncComplete[success]:$success")
            isSynced = success
        }


    }
}
