/*
 * Manages the breadcrumb navigation list and the cached member lists for an organisation contact
 * browser. On a cache hit, queryOrg only appends a navigation item. Otherwise it loads the org's
 * count result, adds cached contacts from contactMap, and requests the ids not in contactMap from
 * the server in pages of PAGE_SIZE. onCompletion then caches the filtered list, pushes the
 * navigation item and hides loading. popNavigationItem and trimNavigationTo shrink the same list,
 * and both do nothing unless it holds more than two items.
 */
package com.sellelor.contact.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contact.core.AppLogger
import app.contact.core.R
import app.contact.core.remote.ContactRemoteService
import com.blankj.utilcode.util.StringUtils
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.OrgInfo
import com.sellelor.contact.bean.request.CountQuery
import com.sellelor.contact.bean.request.MemberListRequest
import com.sellelor.contact.db.ContactDBManager
import com.sellelor.contact.db.dao.ContactDao
import com.sellelor.contact.view.ContactNavigationBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EnterpriseViewModel : AbsViewModel() {
    private val tag = "EnterpriseViewModel"

    /**
     * Resolved on first use; the !! throws if the database manager singleton returns null.
     */
    private val contactDao: ContactDao by lazy { ContactDBManager.getInstance()!!.contactDao }
    /**
     * Starts with one root item whose id is "-1"; queryOrg adds to this same list object in place
     * and then posts it.
     */
    val navigationItems =
        MutableLiveData(
            mutableListOf(
                ContactNavigationBar.NavigationItem("-1", StringUtils.getString(R.string.ct_title_menu))
            )
        )
    /**
     * Keyed by org id; an entry lets later queryOrg calls for that id skip the network entirely.
     */
    val orgMembers = mutableMapOf<Long, List<IContact>>() // 组织成员
    /**
     * Keyed by userId; filled from server pages in collect and read under synchronized blocks
     * while members is built.
     */
    val contactMap = mutableMapOf<Long, IContact>()

    /**
     * 后退跳转 仅更新游标位置
     */
    fun popNavigationItem(): Boolean {
        val items = navigationItems.value ?: mutableListOf()
        // With two or fewer items nothing is removed and false is returned.
        if (items.size > 2) {
            items.removeAt(items.lastIndex)
            navigationItems.postValue(items)
            return true
        }
        return false
    }

    /**
     * 更新游标位置 移除之后的所有节点
     */
    fun trimNavigationTo(index: Int): Boolean {
        val items = navigationItems.value ?: mutableListOf()
        if (items.size > 2) {
            // Keeps items 0..index inclusive; with five items and index 1, the root and the first
            // pushed item remain. index + 1 must not exceed the size, or subList throws.
            val newItems = items.subList(0, index + 1)
            navigationItems.postValue(newItems)
            return true
        }
        return false
    }

    /**
     * 查询组织成员, 有缓存时直接使用缓存
     */
    fun queryOrg(orgId: Long, title: String) {
        // For org 0, these are replaced by the title the server returns; otherwise they stay as
        // the arguments.
        var oId = orgId
        var oName = title
        val members = mutableListOf<IContact>()
        orgMembers[orgId]?.let {// 如果有缓存直接返回
            val navs = navigationItems.value ?: mutableListOf()
            navs.add(ContactNavigationBar.NavigationItem(orgId.toString(), oName))
            navigationItems.postValue(navs)
            return
        }

        viewModelScope.tryLaunch({
            showLoading()
            flow {
                val result = ContactRemoteService.getInstance().queryCount(CountQuery(orgId))
                emit(result)
            }.flatMapConcat { resultParams ->
                if (resultParams.isSuccess) {
                    resultParams.kData?.run {
                        if (orgId == 0L) {
                            oId = orgId
                            oName = this.title
                        }
                        // These contacts go to the end. Cached contacts and each fetched page are
                        // later inserted at index 0, so the final order is last page first, then
                        // earlier pages, then cached contacts, then these.
                        members.addAll(contacts)
                    }
                    flow {
                        val addList = mutableListOf<Long>()
                        resultParams.kData?.memberIds?.let { memberIds ->
                            val cacheList = mutableListOf<IContact>()
                            // 缓存中存在 获取
                            synchronized(contactMap) {
                                contactMap.forEach { en ->
                                    if (memberIds.contains(en.key)) cacheList.add(en.value)
                                }
                            }
                            members.addAll(0, cacheList)

                            // 缓存中不存在 获取
                            synchronized(contactMap) {
                                memberIds.forEach { userId ->
                                    if (!contactMap.containsKey(userId)) addList.add(userId)
                                }
                            }

                            // When every id is already cached, the inner flow emits nothing,
                            // collect never runs, and onCompletion still stores the list.
                            if (addList.isEmpty()) return@flow
                            AppLogger.logger.e(tag, "flow【queryOrgFromServer】: （notInDb：${addList.size}）加载服务器数据")

                            // With 250 uncached ids, offset is 50 and pageSize is 3, giving pages
                            // 0-99, 100-199 and 200-249; with 200 ids, offset is 0 and pageSize is
                            // 2.
                            val offset = addList.size % PAGE_SIZE
                            val pageSize = addList.size / PAGE_SIZE + (if (offset > 0) 1 else 0)
                            AppLogger.logger.i("=================", "pageSize: $pageSize")
                            AppLogger.logger.e(
                                tag,
                                "flow【selectAllMembers】: （noCacheMember：${addList}）加载服务器数据"
                            )
                            if (pageSize > 0) {
                                for (i in 0..pageSize.dec()) {
                                    var subList: List<Long>
                                    AppLogger.logger.i("=================", "i: $i")
                                    // Only the last page ends at addList.size, so a short
                                    // remainder is never read past its end.
                                    subList = if (i < (pageSize - 1)) {
                                        addList.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE)
                                    } else {
                                        addList.subList(i * PAGE_SIZE, addList.size)
                                    }

                                    val result =
                                        ContactRemoteService.getInstance().queryMembers(MemberListRequest(subList))
                                    // flatMapConcat runs this inner flow to completion, so pages
                                    // are requested and collected one after another.
                                    emit(result)
                                }
                            }

                        }
                    }
                } else {
                    // A failed count query ends the flow here. onCompletion still runs before
                    // catch, so the item is pushed but the partial member list is not cached.
                    throw Exception(resultParams.toString())
                }

            }.onStart {
                // flowOn(Dispatchers.IO) moves the count query and page requests onto IO;
                // onCompletion, catch and collect run in the launching coroutine's context.
                AppLogger.logger.e(tag, "onStart【queryOrgFromServer】: org_id=$orgId")

            }.flowOn(Dispatchers.IO).onCompletion { cause ->
                val ctMembers = members.filter { !it.isGroup }
                AppLogger.logger.i(tag, "onCompletion: ${ctMembers.size}")
                // Keeps every non-group contact and only those groups whose memberCount is above
                // zero; the cast requires each group entry to be an OrgInfo.
                val orgs = members.filter { (it.isGroup && (it as OrgInfo).memberCount > 0) || !it.isGroup }
                // The cache is written only on normal completion, so an org whose query failed is
                // fetched again next time.
                if (cause == null) orgMembers[orgId] = orgs
                val navs = navigationItems.value ?: mutableListOf()
                navs.add(ContactNavigationBar.NavigationItem(oId.toString(), oName))
                navigationItems.postValue(navs)
                hideLoading()

            }.catch {
                AppLogger.logger.e(tag, "catch: ${it.message}")
                hideLoading()

            }.collect {
                // Page results that are not successful are dropped without any logging of their
                // content.
                if (it.isSuccess) {
                    AppLogger.logger.i(tag, "collect:================================================================")
                    AppLogger.logger.i(tag, "collect:${it.msg}")
                    // Each page is written to the DAO, put in front of members and registered in
                    // contactMap, so queries for other orgs sharing these users can reuse them.
                    it.kData?.let { contacts ->
                        contactDao.insertContacts(contacts)
                        members.addAll(0, contacts)
                        synchronized(contactMap) {
                            contacts.forEach { info ->
                                contactMap[info.userId] = info
                            }
                        }
                    }
                }
            }
        })

    }

    companion object {
        /**
         * Maximum number of user ids sent in one queryMembers request.
         */
        private const val PAGE_SIZE = 100
    }

}
