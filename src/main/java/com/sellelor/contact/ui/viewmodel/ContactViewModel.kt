package com.sellelor.contact.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.CountQuery
import com.sellelor.contact.bean.request.GroupMembersRequest
import com.sellelor.contact.bean.request.MemberQuery
import com.sellelor.contact.db.ContactDBManager
import com.sellelor.contact.db.dao.ContactDao
import com.sellelor.contact.db.dao.OrgDao
import app.core.common.AppLogger
import app.core.common.remote.ContactRemoteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.math.ceil

class ContactViewModel : BaseViewModel() {
    private val logTag = "ContactViewModel"
    val selectingState = MutableLiveData<Boolean>()
    val selectAllState = MutableLiveData<Boolean>()

    // ======================虚拟构造的ORG===================//
    val orgMembers: MutableMap<Long, List<IContact>> = mutableMapOf() // 虚拟组织的成员, 用于和用户列表一同展示
    val orgMemberIds: MutableMap<Long, List<Long>> = mutableMapOf()   // 虚拟组织的成员列表, 纯ID列表
    // ====================================================//

    val selectedIds = MutableLiveData<MutableList<Long>>()   // 选中的具体人员+组织ID
    val selectedTitles = MutableLiveData<MutableList<String>>() // 选中的组织名称, 与ID一一对应
    // 按ID查找联系人
    val contactsById = mutableMapOf<Long, IContact>()

    val selectedContacts = MutableLiveData<MutableList<ContactInfo>>()  // 选中的用户列表
    // 全选状态
    val allSelected = MutableLiveData<Boolean>()

    var titles =  arrayOf<String>()

    // 部门数据库表
    private val orgDao : OrgDao by lazy {
        // The !! throws on first access if ContactDBManager has no instance yet.
        ContactDBManager.getInstance()!!.getGroupDao()
    }

    private val contactDao : ContactDao by lazy {
        ContactDBManager.getInstance()!!.getContactDao()
    }

    private suspend fun queryMembersFromServer(orgId: Long) {
        val response = ContactRemoteService.instance().getGroupMembers(GroupMembersRequest(orgId))
        if (response.isSuccess) {
            val userIds = response.kData?.getMemberIds()
            // A successful response with no member data stores an empty list. A failed response
            // leaves the map unchanged.
            orgMemberIds[orgId] = userIds ?: arrayListOf()
        } else {
            AppLogger.logger().e(logTag, response.errorMessage?:"queryMembersFromServer error")
        }
    }

    fun getRemainingSlots(): Int {
        selectedContacts.value?.let {
            return AppLogger.maxSelectCount() - it.size
        }
        return AppLogger.maxSelectCount()
    }

    fun updateSelectAllState(list: List<IContact>?) {
        if (!list.isNullOrEmpty()) {
            val results = list.filter { it.id.toLong() != AppLogger.selfId() }
            // The current user is left out of the check, so a list holding only the current user
            // counts as all selected, because all() is true on an empty list.
            allSelected.postValue(results.all { it.isPicked })
        } else {
            allSelected.postValue(false)
        }
    }

    fun removeFirstSelection(): Boolean {
        val ids = selectedIds.value ?: arrayListOf()
        var ret = false
        // Only the newest group is dropped, and only while more than one entry is left, so the
        // last selection can never be removed here.
        if (ids.size > 1) {
            ret = true
            ids.removeAt(0)
            selectedIds.postValue(ids)
            val titles = selectedTitles.value ?: arrayListOf()
            titles.removeAt(0)
            selectedTitles.postValue(titles)
        }
        return ret
    }

    fun selectOrg(orgId: Long, title: String, select: Boolean) {
        val members = arrayListOf<IContact>()
        if (orgMembers.containsKey(orgId)) {
            orgMembers[orgId]?.forEach {
                if (select) {
                    it.isPicked = true
                }
            }
            val ids = selectedIds.value ?: arrayListOf<Long>()
            // A new group goes to index 0 of both selectedIds and selectedTitles, keeping the two
            // lists index-aligned; removeFirstSelection depends on that.
            ids.add(0, orgId)
            selectedIds.postValue(ids)

            val titles = selectedTitles.value ?: arrayListOf()
            titles.add(0, title)
            selectedTitles.postValue(titles)
        } else {
            viewModelScope.launch {
                showLoading()
                flow {
                    emit(ContactRemoteService.instance().getCount(CountQuery(orgId)))
                }.onEach { response ->
                    if (response.isSuccess) {
                        // 成功
                        val count = response.kData?.getContactNum() ?: 0
                        AppLogger.logger().d(logTag, "total count: $count")
                        // 当前页数, 从1开始
                        var currentPage = 1
                        // 总页数
                        val totalPage =  if (count < PAGE_SIZE) 1 else  ceil(count.toDouble() / PAGE_SIZE).toInt()
                        AppLogger.logger().d(logTag, "orgId: $orgId, totalPage: $totalPage, totalCount: $count")
                        while (currentPage <= totalPage) {
                            val resp = ContactRemoteService.instance().getMembers(MemberQuery(orgId, currentPage, PAGE_SIZE, false, 0))
                            if (resp.isSuccess) {
                                resp.kData?.infos?.let {
                                    members.addAll(it)
                                }
                                currentPage++
                            } else {
                                // 出错或者到底了
                                AppLogger.logger().e(logTag, "queryUserList error, code:${resp.code}, msg: ${resp.errorMessage}")
                                break
                            }
                        }
                    } else {
                        AppLogger.logger().e(logTag, response.errorMessage ?:"")
                    }
                }.onStart {
                        val list = orgMembers[orgId] ?: listOf()
                        if (list.isEmpty()) {
                        }
                    }.flowOn(Dispatchers.IO)
                    .onCompletion {
                        if (orgMembers.containsKey(orgId)) {
                            orgMembers[orgId]?.forEach {
                                if (select) {
                                    it.isPicked = true
                                }
                            }

                            val ids = selectedIds.value ?: arrayListOf<Long>()
                            ids.add(0, orgId)
                            selectedIds.postValue(ids)

                            val titles = selectedTitles.value ?: arrayListOf()
                            titles.add(0, title)
                            selectedTitles.postValue(titles)
                            hideLoading()
                        } else {
                            // An empty result, whether from a failed count, a failed first page or
                            // a group with no members, is not cached and adds no selection, so a
                            // later call asks the server again.
                            if (members.isNotEmpty()) {
                                members.forEach {
                                    if (select) {
                                        it.isPicked = true
                                    }
                                }
                                orgMembers[orgId] = members

                                val ids = selectedIds.value ?: arrayListOf<Long>()
                                ids.add(0, orgId)
                                selectedIds.postValue(ids)

                                val titles = selectedTitles.value ?: arrayListOf()
                                titles.add(0, title)
                                selectedTitles.postValue(titles)
                                hideLoading()
                            } else {
                                hideLoading()
                                AppLogger.logger().e(
                                    logTag,
                                    "selectOrg orgId: ${orgId} : fail"
                                )
                            }
                        }
                    }.catch { e ->
                        // 处理异常
                        AppLogger.logger().e(logTag, "Error: ${e.message}")
                    }.collect { }
            }
        }
    }

    /**
     * The lock only covers starting the coroutine; the paging runs after this method has returned.
     */
    @Synchronized
    fun selectAllMembers(orgId: Long, select: Boolean) {
        showLoading()
        val members = arrayListOf<Long>()
        viewModelScope.launch {
            flow {
                var page = 1
                // Paging stops at the first failed response or the first empty page, so a failure
                // partway keeps the earlier pages.
                while (true) {
                    val response = ContactRemoteService.instance().getMembers(MemberQuery(orgId = orgId, pageNum = page, pageSize = PAGE_SIZE, ontime = false, showOffline = 0))
                    // 检查返回的数据是否有下一页
                    if (response.isSuccess && response.kData != null && response.kData.infos.isNotEmpty()) {
                        response.kData.infos.let { emit(it) }
                        page++
                    } else {
                        break
                    }
                }
            }.onEach {
                it.forEach {member ->
                    members.add(member.getMemberId())
                }
            }.onStart {
                showLoading()
            }.flowOn(Dispatchers.IO)
            .onCompletion {
                // Selecting replaces selectedIds with every member except the current user, and
                // deselecting clears it, including any group IDs added by selectOrg.
                if (select) {
                    // 筛选掉用户自身的ID
                    val newSelectedIds = members.filter { it !=  AppLogger.selfId() }
                    selectedIds.postValue(newSelectedIds.toMutableList())
                } else {
                    selectedIds.postValue(arrayListOf<Long>())
                }
                hideLoading()
            }
            .catch { e ->
                // 处理异常
                AppLogger.logger().e(logTag, "selectAllMembers Error: ${e.message}")
            }.collect {  }
        }
    }

    fun setContactSelected(id: Long, select: Boolean) {
        // An id missing from contactsById leaves the selection as it was, but it is still posted
        // again.
        var value = selectedContacts.value ?: arrayListOf()
        val contact = contactsById[id]
        contact?.run {
            isPicked = select
            if (select) {
                value.add(contact as ContactInfo)
            } else {
                // Deselecting removes every entry with this id, not only the first.
                value = value.filter { it.id.toLong() != id }.toMutableList()
            }
        }
        selectedContacts.postValue(value)
    }

    fun selectFromInvite(ids: LongArray) {
        viewModelScope.launch {
            var contacts = contactDao.queryContactsByIdList(ids.toList())
            contacts.forEach {
                it.isPicked = true
            }
            // An empty lookup keeps the current selection. Otherwise the found contacts replace
            // it.
            if (contacts.isNotEmpty()) {
                selectedContacts.postValue(contacts.toMutableList())
            }
        }
    }
}
