/*
 * Keeps a local table of contact records, held in groupDao, in step with the server and tells
 * registered listeners after each local change. addMajor and delMajor send a request to the
 * server. When it succeeds they call updateMajorList, which inserts or deletes the local row and
 * then calls onChanged on every listener. When it fails they show a toast and return false.
 * queryList rebuilds the whole table from paged server results, and isMajor answers from the local
 * table alone.
 */
package com.sellelor.contact.service

import com.sellelor.common.mvvm.ext.Toasts
import com.sellelor.common.mvvm.ext.launchUI
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.request.MajorRequest
import com.sellelor.contact.bean.request.PersonalQueryRequest
import com.sellelor.contact.bean.db.ContactRecord
import base.core.app.account.CurrentUser
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope

class MajorService : AbsService() {
    interface Listener {
        fun onChanged()
    }

    /**
     * A copy-on-write list lets notifyListeners loop over listeners while others are added or
     * removed on another thread.
     */
    private val listeners: CopyOnWriteArrayList<Listener> = CopyOnWriteArrayList()

    suspend fun addMajor(name: String, type: CType): Boolean {
        val majorRequest = MajorRequest(name, type.name, CurrentUser.userId().toString())
        // For the direct type, nickname and remark both repeat the name; other types send the
        // request as constructed.
        if (type == CType.direct) {
            majorRequest.nickname = name
            majorRequest.remark = name
        }
        val response = apiService.addMajor(majorRequest)
        // A failed response whose code is 30000 still reaches the else branch, so the local row is
        // inserted and true is returned.
        return if (!response.isSuccess && response.code != 30000) {
            // The toast runs in a new MainScope, so the suspending caller need not be on the main
            // thread.
            MainScope().launchUI {
                Toasts.show(response.kMessage ?: "error")
            }
            false
        } else {
            updateMajorList(name, type, true)
            true
        }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    suspend fun delMajor(name: String, type: CType): Boolean {
        val majorRequest = MajorRequest(name, type.name, CurrentUser.userId().toString())
        if (type == CType.direct) {
            majorRequest.nickname = name
            majorRequest.remark = name
        }
        val response = apiService.delMajor(majorRequest)
        // Unlike addMajor, every failure here, including code 30000, leaves the local table
        // untouched.
        return if (!response.isSuccess) {
            MainScope().launchUI {
                Toasts.show(response.kMessage ?: "error")
            }
            false
        } else {
            updateMajorList(name, type, false)
            true
        }
    }

    suspend fun isMajor(name: String, list: List<String>?): Boolean {
        // The name is checked first; only if no row matches is the list checked, with a null list
        // passed on as empty.
        return if ((groupDao.countByName(name) > 0)) {
            true
        } else {
            isMajor(list ?: listOf())
        }
    }


    suspend fun isMajor(list: List<String>): Boolean {
        return groupDao.countByMajors(list) > 0
    }

    // Loads pages of 100 entries, recursing until the reported total is covered.
    suspend fun queryList(page: Int = 1) {
        logger.info("BlackListService", "load from server ,current page is $page")
        val response =
            apiService.queryPersonal(PersonalQueryRequest(page, 100, CurrentUser.userId().toInt()))
        // The table is cleared only after page 1 succeeds, so a failed first request keeps the old
        // rows.
        if (page == 1 && response.isSuccess) {
            groupDao.deleteAll()
        }
        val contactPage = response.data
        if (!response.isSuccess) {
            Toasts.show(response.kMessage ?: "")
        } else {
            contactPage?.records?.let {
                groupDao.insertAll(it)
            }
            logger.info("BlackListService", "totalCount: ${contactPage?.total}, currCount: ${contactPage?.records?.size}")
        }
        // The loop stops once total is at most page times 100; for example, a total of 250 loads
        // pages 1, 2 and 3. A missing total counts as 0, which also ends the loop after a failed
        // page, leaving only the pages loaded so far.
        if ((contactPage?.total ?: 0) <= page * 100) {
            notifyListeners()
            logger.info("BlackListService", "load blacklist from server complete !!!")
            return
        }
        queryList(page + 1)
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            listener.onChanged()
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    suspend fun updateMajorList(name: String, type: CType, add: Boolean) {
        if (add) {
            // The local record copies the request's fields, so later lookups see the same values
            // that were sent.
            val contact = ContactRecord(name, type.name, CurrentUser.userId().toInt())
            if (type == CType.direct) {
                contact.nickname = name
                contact.remark = name
            }
            groupDao.insert(contact)
        } else {
            groupDao.deleteByName(name)
        }
        // Listeners are notified after both inserts and deletes.
        notifyListeners()
    }

    companion object {

    }


}
