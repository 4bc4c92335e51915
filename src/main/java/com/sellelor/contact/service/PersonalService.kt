package com.sellelor.contact.service

import android.content.Context
import androidx.lifecycle.LiveData
import com.sellelor.common.utils.DateUtil
import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.PersonalInfo
import com.sellelor.contact.bean.db.SyncRecord
import com.sellelor.contact.bean.request.CleanRequest
import com.sellelor.contact.bean.request.PageRequest
import com.sellelor.contact.bean.request.PersonalQueryRequest
import com.sellelor.contact.bean.request.SyncPatchRequest
import com.sellelor.contact.bean.response.PersonalCountBean
import com.sellelor.contact.utils.phonebook.PhoneBook
import base.sdk.core.AppLogger
import kotlinx.coroutines.sync.Mutex
import java.util.Date

/**
 * 联系人服务类。.
 **/
class PersonalService : AbsService() {

    // 从全局服务表中获取，不存在时创建并登记
    private val majorService by lazy {
        val app = AppLogger.instance
        // The shared instance is created with the no-argument constructor and registered, so later
        // lookups reuse it.
        if (app.services[MajorService::class.java] == null) {
            app.services[MajorService::class.java] = MajorService::class.java.newInstance()
        }
        app.services[MajorService::class.java] as MajorService
    }
    private val blackListService by lazy {
        val app = AppLogger.instance
        if (app.services[BlackListService::class.java] == null) {
            app.services[BlackListService::class.java] = BlackListService::class.java.newInstance()
        }
        app.services[BlackListService::class.java] as BlackListService
    }

    private val mutex = Mutex()

    companion object

    /**
     * 获取联系人数量。.
     * @param onError 出错回调
     */
    suspend fun queryPersonalCount(onError: (ApiResult<PersonalCountBean>)->Unit = {}): Int {
        val result = apiService.queryPersonalCount(PersonalQueryRequest(1, 10, AppLogger.instance.userId.toInt()))
        if (!result.isSuccess()) {
            onError(result)
        }
        // Returns 0 when the call fails or carries no data. onError fires only on failure.
        return result.data?.count ?: 0
    }

    suspend fun queryPersonals(uContactIds:List<String>):List<PersonalInfo> {
        val results = mutableListOf<PersonalInfo>()
        if(results.isNotEmpty()) {
            return results
        }
        results.addAll(strangerDao.queryByIds(uContactIds))
        return results
    }

    /**
     * 清空服务器记录。.
     * @return true:成功 false:失败
     */
    private suspend fun clean(cleanAll: Boolean): Boolean {
        val result = apiService.cleanPersonals(CleanRequest(cleanAll = cleanAll))
        if (result.isSuccess()) {
            //清除本地STRANGER库
            strangerDao.clearStrangers()
            strangerDao.resetSync()
            var record = queryRecord()
            // With no server record, a new one is saved, stamped with the current local time.
            if(null == record) {
                record = SyncRecord()
                record.syncTime = DateUtil.getDateTime("yyyy-MM-dd HH:mm:ss", Date(System.currentTimeMillis()))
            }
            //更新同步记录
            relationDao.saveRecord(record)
        }

        return result.isSuccess()
    }

    /**
     * 取消同步。.
     * @return true:成功 false:失败
     */
    suspend fun cancelSync(): Boolean {
        //清空服务器通讯录
        val ret = clean(false)
        logger.i("PersonalService", "cancelSync, clean server data, result: $ret")
        return ret
    }
    /**
     * 删除全部记录。.
     * @return true:成功 false:失败
     */
    suspend fun deleteAll(): Boolean {
        //清空服务器通讯录
        val ret = clean(true)
        logger.i("PersonalService", "deleteAll, clean server data, result: $ret")
        // Local rows are deleted only after the server clean succeeded.
        if(ret) {
            //清除本地PERSONAL库
            val delCount = strangerDao.deleteAll()
            logger.i("PersonalService", "deleteAll count: $delCount")
        }
        return ret
    }

    /**
     * 监听联系人库变化。.
     * @return LiveData
     */
    fun observeAll(): LiveData<List<PersonalInfo>> {
        return strangerDao.observeAll()
    }

    /**
     * 从服务端导入联系人（覆盖本地所有联系人）。.
     */
    suspend fun loadFromServer() {
        logger.i("PersonalService", "load all from server")
        val result = apiService.loadAllPersonals()
        if(result.isSuccess()) {
            //清除本地STRANGER库
            strangerDao.deleteAll()
            //insert data
            val insertList = strangerDao.insertAll(result.data ?: arrayListOf())
            val totalCount = result.data?.size
            val insertCount = insertList.size
            logger.i("PersonalService", "totalCount: $totalCount, insertCount: $insertCount")

        }

        //更新记录对象
        val record = queryRecord()
        if(null != record) {
            relationDao.saveRecord(record)
        }
        logger.i("PersonalService", "loadFromServer complete then updateSyncRecord finished !!!")
    }

    /**
     * 从服务端获取同步记录。.
     * @return SyncRecord
     */
    suspend fun queryRecord(): SyncRecord?  {
        //查询记录状态
        val result = apiService.querySyncRecord()
        // A response without data returns null, whatever its success flag.
        val record = result.data ?: return null

        //更新记录联系人数量
        val count = queryPersonalCount()
        // A failed count query yields 0, which marks the record empty. That empty mark later skips
        // the pre-sync server clean.
        record.isEmpty = count == 0
        relationDao.saveRecord(record)

        return record
    }

    //同步上传方法
    private suspend fun syncByPatchWithLock(context: Context) {
        val start = System.currentTimeMillis()
        var syncData = strangerDao.queryAll()

        // When the local table is empty, the phone book is read instead.
        if(syncData.isNullOrEmpty()) {
            syncData = PhoneBook.instance.load(context)
        }

        if(syncData.isNullOrEmpty()) {
            return
        }

        // Only entries carrying an operateType are uploaded. Entries already synced have it
        // cleared to null.
        val syncList = syncData.filter { it.operateType != null }

        //同步前按记录状态清除服务器数据
        val option = queryRecord()
        // When there is no server record, or the server is not empty, the server copy is wiped
        // first. Every pending entry is then re-sent as an add, because nothing on the server can
        // be updated or deleted anymore.
        if (null == option || !option.isEmpty) {
            val ret = clean(true)
            //全部清除后，本地数据的操作类型全部设置为新增
            syncList.forEach { it.operateType = PersonalInfo.OperateType.add.name }
            logger.i("PersonalService", "clean server data before update , result: $ret")
        }

        //每页1000条分批上传
        val pages = syncList.size / 1000 + if (syncList.size % 1000 > 0) 1 else 0
        if (pages >= 1) {
            for (page in 1..pages) {
                // Full pages take 1000 entries each, and the last page takes the remainder. With
                // 2500 entries, page 3 covers indices 2000 to 2500.
                val sublist = if (page < pages) {
                    syncList.subList((page - 1) * 1000, page * 1000)
                } else {
                    syncList.subList((page - 1) * 1000, syncList.size)
                }
                sublist.forEach { it.syncId = page }
                val result = apiService.syncPatch(
                    SyncPatchRequest(
                        contactList = sublist,
                        page = page,
                        userId = AppLogger.instance.userId.toInt()
                    )
                )

                // A failed page leaves its local rows untouched by this loop. A successful page
                // drops its deleted entries locally and stores the rest with operateType null, so
                // they are not sent again.
                if (result.isSuccess()) {
                    val delList =
                        sublist.filter { it.operateType == PersonalInfo.OperateType.del.name }.map { it.uContactId }
                    val delCount = strangerDao.deleteByIds(delList)
                    logger.i("PersonalService", "delCount = $delCount")
                    strangerDao.insertAll(sublist.filter {
                        it.operateType != PersonalInfo.OperateType.del.name
                    }.map {
                        it.operateType = null
                        it
                    })
                }
                logger.i("PersonalService", "syncByPatch : $page , size: ${sublist.size} , result: ${result.isSuccess()}")
            }
        }

        // Completion is reported with the total page count, whatever each page's result was.
        if (pages > 0) {
            val completeResult = apiService.syncComplete(PageRequest(totalPage = pages))

            if (completeResult.isSuccess()) {
                val result = apiService.querySyncRecord()
                if (result.isSuccess()) {
                    result.data?.let { record ->
                        relationDao.saveRecord(record)
                    }
                }
            }
        }
        logger.i("PersonalService", "syncByPatch complete cost ${System.currentTimeMillis() - start} ms")
    }

    /**
     * 将手机通讯录中联系人数据分批同步到服务端。.
     */
    suspend fun syncByPatch(context: Context) {
        // The same context is the lock owner and the unlock owner, because Mutex rejects an unlock
        // by a different owner. Holding the lock for the whole run makes overlapping sync calls
        // run one after another. The finally block releases it even if the sync throws.
        mutex.lock(context)
        try {
            logger.i("PersonalService", "syncByPatch ............")
            syncByPatchWithLock(context)
        } finally {
            mutex.unlock(context)
        }
    }

    suspend fun loadPhoneBook(context: Context) {
        PhoneBook.instance.load(context)
    }
}
