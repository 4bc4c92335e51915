package com.sellelor.contact.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.sellelor.contact.bean.db.ContactInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * ContactDao over the contact database, as Room's compiler would generate it (no annotation processor runs in
 * this build): contacts are stored in the table the database creates for them (ContactDBManager_Impl),
 * tb_contact_enterprise, keyed by user_id; the DAO's queries name another version's table_contact/id, which the
 * database has not, so they are run over the table and column that exist.
 */
class ContactDaoImpl(private val db: RoomDatabase) : ContactDao {

    override suspend fun insertContacts(contacts: List<ContactInfo>): List<Long> = withContext(Dispatchers.IO) {
        db.runInTransaction(Callable {
            val writable = db.openHelper.writableDatabase
            contacts.map { writable.insert("tb_contact_enterprise", SQLiteDatabase.CONFLICT_REPLACE, valuesOf(it)) }
        })
    }

    override suspend fun queryContactsBatch(ids: List<Long>): List<ContactInfo> {
        val marks = ids.joinToString(",") { "?" }
        return query("SELECT * FROM tb_contact_enterprise WHERE user_id IN ($marks)", ids.toTypedArray())
    }

    override suspend fun queryContactsByNumber(number: String): List<ContactInfo> {
        return query("SELECT * FROM tb_contact_enterprise WHERE mobile LIKE ?", arrayOf(number))
    }

    private suspend fun query(sql: String, args: Array<out Any>): List<ContactInfo> = withContext(Dispatchers.IO) {
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val list = ArrayList<ContactInfo>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(contactOf(cursor))
            }
            list
        }
    }

    private fun valuesOf(info: ContactInfo) = ContentValues().apply {
        put("user_id", info.userId)
        put("avatar", info.avatar)
        put("display_name", info.remark)
        put("email", info.email)
        put("mobile", info.mobile)
        put("position", info.position)
        put("name_pinyin", info.pinyin)
        put("invalidation", info.invalidation)
        for (column in arrayOf("customer_code", "first_name", "last_name", "middle_name", "name_pinyin_full", "org_name")) {
            put(column, "")
        }
        put("org_id", info.parentId ?: 0L)
    }

    private fun contactOf(cursor: Cursor): ContactInfo {
        fun text(column: String): String? = cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }
        val id = cursor.getColumnIndexOrThrow("user_id")
        return ContactInfo(cursor.getLong(id)).apply {
            avatar = text("avatar") ?: ""
            remark = text("display_name") ?: ""
            email = text("email") ?: ""
            mobile = text("mobile") ?: ""
            position = text("position") ?: ""
            pinyin = text("name_pinyin") ?: ""
        }
    }
}
