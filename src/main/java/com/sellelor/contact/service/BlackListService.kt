/*
 * Keeps a local blacklist table in step with the server and tells registered listeners when it
 * changes. Adding or removing calls the API on the IO dispatcher. Only on success does it update
 * the table through updateBlackList, which then notifies listeners; on failure a toast shows the
 * server message. loadBlackList replaces the table with the server's list, 100 entries per page,
 * and notifies once at the end. isBlackList and isAllBlackList answer from the local table only.
 */
package com.sellelor.contact.service

import app.base.core.AppLogger
import com.sellelor.common.mvvm.ext.Toasts
import com.sellelor.common.mvvm.ext.launchUI
import com.sellelor.common.mvvm.http.exception.ExceptionUtil
import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.db.BlackListEntity
import com.sellelor.contact.bean.request.BlackListRequest
import com.sellelor.contact.bean.request.PersonalQueryRequest
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

class BlackListService : AbsService() {

    /**
     * Looks SearchService up in the shared service map, creating it by reflection and storing it
     * there on first use so later lookups reuse that instance.
     */
    private val searchService by lazy {
        AppLogger.serviceMap().getOrPut(SearchService::class.java) { SearchService::class.java.newInstance() } as SearchService
    }

    /**
     * Copy-on-write list: notifyListeners iterates a snapshot, so a listener may add or remove
     * listeners during onChanged.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    suspend fun addBlackList(blackId: String, type: CType): Boolean {
        return BlackListRequest(blackId, type.name, AppLogger.userId().toString()).let {
            // For direct contacts the blocked id also serves as the request's user id and jid.
            if (type == CType.direct) {
                it.setUserId(blackId)
                it.setJid(blackId)
            }
            val result = withContext(Dispatchers.IO) {
                // request failures are turned into an error result
                try {
                    apiService.addBlackList(it)
                } catch (e: Throwable) {
                    // The failure becomes an ApiResult with the mapped code and message, so the
                    // check below takes the toast branch instead of the exception propagating.
                    val throwable = ExceptionUtil.handle(e)
                    ApiResult<Any>(null, throwable.code, throwable.errMsg, "", System.currentTimeMillis(), null, e.stackTraceToString())
                }
            }
            // code 20000 is handled like a successful add
            return@let if (result.isSuccess || result.code == 20000) {
                updateBlackList(blackId, type, true)
                true
            } else {
                MainScope().launchUI({
                    Toasts.show(result.kMessage ?: "error")
                })
                false
            }
        }
    }

    suspend fun delBlackList(blackId: String, type: CType): Boolean {
        return BlackListRequest(blackId, type.name, AppLogger.userId().toString()).let {
            if (type == CType.direct) {
                it.setUserId(blackId)
                it.setJid(blackId)
            }
            val result = withContext(Dispatchers.IO) {
                // request failures are turned into an error result
                try {
                    apiService.delBlackList(it)
                } catch (e: Throwable) {
                    val throwable = ExceptionUtil.handle(e)
                    ApiResult<Any>(null, throwable.code, throwable.errMsg, "", System.currentTimeMillis(), null, e.stackTraceToString())
                }
            }
            // Unlike adding, only isSuccess counts here; the local row is removed only when the
            // server confirms.
            return@let if (result.isSuccess) {
                updateBlackList(blackId, type, false)
                true
            } else {
                MainScope().launchUI({
                    Toasts.show(result.kMessage ?: "error")
                })
                false
            }
        }
    }

    private suspend fun updateBlackList(blackId: String, type: CType, isAdd: Boolean) {
        if (isAdd) {
            // The stored row mirrors the request: its owner is the current user id as an Int, and
            // direct contacts get user id and jid set to blackId.
            val ext = BlackListEntity(blackId, type.name, AppLogger.userId().toInt())
            if (type == CType.direct) {
                ext.setUserId(blackId)
                ext.setJid(blackId)
            }
            extraDao.insert(ext)
        } else {
            // Removal goes by blackId alone, whatever the type.
            extraDao.delete(blackId)
        }
        notifyListeners()
    }

    /**
     * 单个或群体判定是否黑名单用户
     */
    suspend fun isBlackList(id: String, members: List<String>? = null): Boolean {
        // A group counts as blacklisted when every member is; otherwise the id itself is checked.
        // With members null the first test is false, so only the id matters.
        return isAllBlackList(members.orEmpty()) || extraDao.countById(id) > 0
    }

    /**
     * 群体是否全在黑名单用户
     */
    suspend fun isAllBlackList(members: List<String>): Boolean {
        // An empty group is never treated as fully blacklisted.
        if (members.isEmpty()) return false
        return extraDao.countByIds(members) == members.size
    }

    fun notifyListeners() {
        listeners.forEach { it.onChanged() }
    }

    //从服务器获取
    internal suspend fun loadBlackList(page: Int = 1) {
        logger.i("BlackListService", "load from server ,current page is $page")
        val result = apiService.queryBlackList(PersonalQueryRequest(page, 100, AppLogger.userId().toInt()))
        // The table is cleared only after page 1 succeeds, so a failed first request keeps the old
        // entries.
        if (page == 1 && result.isSuccess) {
            extraDao.clear()
        }
        if (result.isSuccess) {
            val data = result.data
            if (data?.list != null) {
                extraDao.insertAll(data.list.orEmpty())
            }
            logger.i("BlackListService", "totalCount: ${data?.totalCount}, currCount: ${data?.list?.size}")
        } else {
            Toasts.show(result.kMessage.orEmpty())
        }
        // Paging continues while entries remain: with totalCount 250, pages 1 and 2 go on (100 and
        // 200 are below 250) and page 3 stops at 300. A failed page without data gives 0 and ends
        // the load.
        val totalCount = result.data?.totalCount ?: 0
        if (totalCount <= page * 100) {
            notifyListeners()
            logger.i("BlackListService", "load blacklist from server complete !!!")
            return
        }
        loadBlackList(page + 1)
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * onChanged carries no details, so listeners must query the table again.
     */
    interface Listener {
        fun onChanged()
    }

    companion object
}
