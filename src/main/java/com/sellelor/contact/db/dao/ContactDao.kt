/*
 * Room access to table_contact: a bulk insert that replaces conflicting rows, lookup by id and
 * lookup by mobile number through a LIKE pattern. queryContactsByIds splits large id lists into
 * pages of 999 ids, calls queryContactsBatch for each page and runs every page inside one
 * transaction.
 */
package com.sellelor.contact.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.ContactManager

@Dao
interface ContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContacts(contacts: List<ContactInfo>): List<Long>

    // Lists longer than one page are queried page by page.
    @Transaction
    suspend fun queryContactsByIds(userIds: List<Long>): List<ContactInfo> {
        val s = System.currentTimeMillis()
        val size = userIds.size
        val pageSize = 999;
        // For 2500 ids, lastPageCount is 502 and totalPage is 3, giving pages over indexes 0–998,
        // 999–1997 and 1998–2499.
        val lastPageCount = userIds.size % pageSize//最后一页的个数
        var totalPage = if (lastPageCount > 0) (userIds.size / pageSize + 1) else (userIds.size / pageSize)
        val contactInfoList = ArrayList<ContactInfo>()
        // Up to 999 ids go in one query. An empty list returns an empty result without touching
        // the database.
        if (size <= 999) {
            if (size > 0) {
                contactInfoList.addAll(queryContactsBatch(userIds))
            }
        } else {
            ContactManager.getLogger().i("ContactDao", "size: $size, pageSize: $totalPage, lastPageCount: $lastPageCount")
            if (totalPage > 0) {
                for (i in 0 until totalPage) {
                    var userIds1 = if (i < totalPage - 1) userIds.subList(i * pageSize, (i + 1) * pageSize) else userIds.subList(i * pageSize, size)
                    contactInfoList.addAll(queryContactsBatch(userIds1))
                }
            }
        }
        ContactManager.getLogger().i("ContactDao", "cost-time: ${System.currentTimeMillis() - s}ms, userIds-count: $size, contactInfo-count: ${contactInfoList.size}")
        return contactInfoList
    }

    @Query("SELECT * FROM table_contact WHERE id IN (:ids)")
    suspend fun queryContactsBatch(ids: List<Long>): List<ContactInfo>

    /**
     * The number is bound as given, so callers must add any % wildcards themselves.
     */
    @Query("SELECT * FROM table_contact WHERE mobile LIKE :number")
    suspend fun queryContactsByNumber(number: String): List<ContactInfo>

    companion object

}
