package com.sellelor.contact.utils.phonebook

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import app.framework.core.Framework
import com.sellelor.contact.bean.db.PersonalInfo
import com.sellelor.contact.db.dao.PersonalDao
import com.sellelor.contact.service.PersonalService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds contact-loading state for the process: the mutex and isLoaded flag below are shared by
 * every load call, and results are compared against and saved through the dao.
 */
object PhoneBook {

    /**
     * queryBaseInfo reads this cursor by position (0 for the raw contact id, 1 for the name, 3 for
     * the number), so reordering these columns breaks it.
     */
    private val phoneProjection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP
    )

    /**
     * fillOrganizations looks these columns up by name, so their order here does not matter.
     */
    private val organizationProjection = arrayOf(
        ContactsContract.Data._ID, ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Organization.COMPANY, ContactsContract.CommonDataKinds.Organization.DEPARTMENT, ContactsContract.CommonDataKinds.Organization.TITLE
    )

    /**
     * Set to false only while loadData runs and put back to true in its finally block, so an
     * exception still leaves it true.
     */
    var isLoaded = true
        private set

    /**
     * Makes concurrent load calls run one after another, so two comparisons and saves against the
     * dao never interleave.
     */
    private val mutex = Mutex()

    private fun queryPhones(context: Context): Cursor? {
        // queryBaseInfo only merges rows that are next to each other and share a raw contact id,
        // so it depends on this sort order to place them together.
        return context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY)
    }

    private fun queryOrganizations(context: Context): Cursor? {
        // The selection keeps only organization data rows, and the mimetype value is written into
        // the string directly rather than passed as an argument.
        return context.contentResolver.query(ContactsContract.Data.CONTENT_URI, organizationProjection, ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE + "'", null, null)
    }

    /**
     * Each access creates and registers a PersonalService by reflection if the framework has none,
     * then returns that service's personalDao.
     */
    private val dao: PersonalDao
        get() {
            if (Framework.services()[PersonalService::class.java] == null) {
                Framework.services()[PersonalService::class.java] = PersonalService::class.java.newInstance()
            }
            return (Framework.services()[PersonalService::class.java] as PersonalService).personalDao()
        }

    /**
     * Spaces and dashes are removed before '#' becomes '-', so every dash in the result comes from
     * a '#'; for example "555-01 #2" becomes "55501-2".
     */
    private fun normalizePhone(phoneNum: String): String {
        val phone = phoneNum.replace(" ".toRegex(), "")
            .replace("-".toRegex(), "")
        return phone.replace("#".toRegex(), "-")
    }

    fun hasContactPermission(context: Context): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CONTACTS
        )
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    suspend fun load(context: Context): List<PersonalInfo> {
        return mutex.withLock {
            loadData(context)
        }
    }

    private suspend fun loadData(context: Context): List<PersonalInfo> {
        // Returning here leaves isLoaded and the stored rows untouched.
        if (!hasContactPermission(context) || !Framework.enabledFeatures().contains(3))
            return ArrayList()

        isLoaded = false
        val begin = System.currentTimeMillis()

        var ownList = ArrayList<PersonalInfo>()
        // If the phone query returns null, queryBaseInfo throws, so the stored rows are left as
        // they are instead of all being marked del.
        try {
            // 简单信息
            queryBaseInfo(context) { baseList, _ ->
                ownList = baseList

                // 补充组织信息
                fillOrganizations(context, baseList)
            }

            // 新数据和旧数据的比较
            val compareBegin = System.currentTimeMillis()
            // 本地旧的
            val oldList = dao.queryAll()
            // Matches by uContactId: an id missing from the stored rows is marked add, an
            // unchanged entry keeps its stored state, and a changed one is marked update.
            for (info in ownList) {
                val sameData = oldList.find { it.uContactId == info.uContactId }
                if (sameData == null) {
                    info.operateType = PersonalInfo.OperateType.add.name
                    Framework.logger().d(TAG, "${info.operateType} ${info.userName}")
                } else {
                    if (info.isSameData(sameData)) {
                        // Copying the stored operateType and syncId keeps any pending mark on an
                        // unchanged contact instead of clearing it.
                        info.operateType = sameData.operateType
                        info.syncId = sameData.syncId
                        if (info.operateType != null) {
                            Framework.logger().d(TAG, "${info.operateType} ${info.userName}")
                        }
                    } else {
                        info.operateType = PersonalInfo.OperateType.update.name
                        // The stored syncId is kept so the updated entry still refers to the same
                        // synced record.
                        info.syncId = sameData.syncId
                        Framework.logger().d(TAG, "${info.operateType} ${info.userName}")
                    }
                }
            }
            // 已删除的
            val delList = oldList.filter { it -> ownList.none { new -> new.uContactId == it.uContactId } }
            // Stored rows whose id is no longer among the device contacts are marked del and
            // appended, so saveAll writes the deletions together with the current entries.
            for (info in delList) {
                info.operateType = PersonalInfo.OperateType.del.name
                Framework.logger().d(TAG, "${info.operateType} ${info.userName}")
            }
            ownList.addAll(delList)
            Framework.logger().d(TAG, "compare data, size is ${ownList.size}, cost time: ${System.currentTimeMillis() - compareBegin}ms")

            // 保存到当前缓存
            dao.saveAll(ownList)
            dao.cleanRemoved()
        } catch (e: Exception) {
            // The exception is logged and not rethrown, so the caller receives whatever ownList
            // held when it failed, possibly the fresh list without comparison marks, or an empty
            // list.
            Framework.logger().e(TAG, e.stackTraceToString())
        } finally {
            isLoaded = true
        }
        Framework.logger().d(TAG, "load end, size is ${ownList.size}, cost total time: ${System.currentTimeMillis() - begin}ms")
        // When the comparison finishes, the returned list also contains the entries marked del.
        return ownList
    }

    @SuppressLint("Recycle")
    suspend fun queryBaseInfo(context: Context, callback: suspend (ArrayList<PersonalInfo>, List<String>) -> Unit) {
        val begin = System.currentTimeMillis()
        val cursor = queryPhones(context) ?: throw IllegalStateException("contacts query returned null")
        var c = PersonalInfo()
        val list = ArrayList<PersonalInfo>()
        val ownContactIds = ArrayList<String>()
        // Starting at "-1" makes the first row always open a new entry unless a row's id is itself
        // "-1".
        var lastID: String? = "-1"
        while (cursor.moveToNext()) {
            val contactID = cursor.getString(0)
            // For rows (7, A, 111), (7, A, 222), (9, B, 333) this builds two entries: 7 with
            // phones 111 and 222, and 9 with 333.
            if (lastID != contactID) {
                ownContactIds.add(contactID)
                c = PersonalInfo()
                val name = cursor.getString(1)
                val phoneNumber = cursor.getString(3)
                c.uContactId = contactID
                c.userName = name
                c.phones.add(normalizePhone(phoneNumber))
                // orderNum is the entry's index in the list, so it follows the sort order of the
                // query.
                c.orderNum = list.size
                list.add(c)
            } else {
                val phoneNumber = cursor.getString(3)
                c.phones.add(normalizePhone(phoneNumber))
            }
            lastID = contactID
        }
        cursor.close()
        Framework.logger().d(TAG, "baseInfo, size is ${list.size}, cost time: ${System.currentTimeMillis() - begin}ms")

        // The callback runs after the cursor is closed, so loadData's organization query never
        // overlaps with it.
        callback.invoke(list, ownContactIds)
    }

    /**
     * Mutates the given entries in place; if one raw contact has several organization rows, the
     * last row read wins.
     */
    suspend fun fillOrganizations(context: Context, list: List<PersonalInfo>): List<PersonalInfo> {
        // "organizationProjection" filter to companies from all personal
        val organizationCursor = queryOrganizations(context) ?: return ArrayList()
        val begin = System.currentTimeMillis()
        while (organizationCursor.moveToNext()) {
            val contactID = organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID))
            val company = organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY))
            val department = organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DEPARTMENT))
            // Scans the whole list for each organization row, so the cost grows with organization
            // rows times contacts.
            val filterList = list.filter { it.uContactId == contactID }
            for (info in filterList) {
                info.corpName = company
                info.deptName = department
            }
        }
        // The count is read before close because the cursor cannot be used after it is closed.
        Framework.logger().d(TAG, "organization, size is ${organizationCursor.count}, cost time: ${System.currentTimeMillis() - begin}ms")
        organizationCursor.close()
        return list
    }

    private const val TAG = "PhoneBook"
}
