/*
 * Keeps a contact picker's selection state as LiveData: picked org and person IDs with titles in
 * matching order, the picked ContactInfo list and a select-all flag. Org members are fetched page
 * by page from ContactRemoteService and cached in orgMembers and contactsById. setContactSelected
 * can only tick a contact that such a fetch has put into contactsById. selectFromInvite reads
 * picks from the local database through contactDao, fetches and stores any it lacks, then merges
 * them into selectedContacts. Network paging runs on Dispatchers.IO inside viewModelScope, and
 * results are published with postValue or, in two places, set directly.
 */
package com.sellelor.contact.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.CountQuery
import com.sellelor.contact.bean.request.GroupMembersRequest
import com.sellelor.contact.bean.request.MemberListRequest
import com.sellelor.contact.bean.request.MemberQuery
import com.sellelor.contact.db.ContactDBManager
import com.sellelor.contact.db.dao.ContactDao
import com.sellelor.contact.db.dao.OrgDao
import com.sellelor.contact.ContactManager
import com.sellelor.contact.api.ContactRemoteService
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
    companion object {
        /**
         * Page size used by both paging loops and by the page count in selectOrg.
         */
        private const val PAGE_SIZE = 100
    }

    private val logTag = "ContactViewModel"
    val selectingState = MutableLiveData<Boolean>()
    val selectAllState = MutableLiveData<Boolean>()

    // ======================虚拟构造的ORG===================//
    val orgMembers: MutableMap<Long, List<IContact>> = mutableMapOf() // 虚拟组织的成员, 用于和用户列表一同展示
    /**
     * Filled by queryMembersFromServer, which stores an empty list when a successful response
     * carries no IDs.
     */
    val orgMemberIds: MutableMap<Long, List<Long>> = mutableMapOf()   // 虚拟组织的成员列表, 纯ID列表
    // ====================================================//

    val selectedIds = MutableLiveData<MutableList<Long>>()   // 选中的具体人员+组织ID
    /**
     * selectOrg inserts into this list and selectedIds at index 0 together, and
     * removeFirstSelection removes index 0 from both, so entry i here names ID i there.
     */
    val selectedTitles = MutableLiveData<MutableList<String>>() // 选中的组织名称, 与ID一一对应
    // 按ID查找联系人
    val contactsById = mutableMapOf<Long, IContact>()

    /**
     * Added to by setContactSelected and merged into by selectFromInvite.
     */
    val selectedContacts = MutableLiveData<MutableList<ContactInfo>>()  // 选中的用户列表
    // 全选状态
    val allSelected = MutableLiveData<Boolean>()

    var titles =  arrayOf<String>()

    // 部门数据库表
    private val orgDao : OrgDao by lazy {
        // The manager must be set up before the first access, or the !! throws
        // NullPointerException.
        ContactDBManager.manager!!.recentDao
    }

    private val contactDao : ContactDao by lazy {
        ContactDBManager.manager!!.contactDao
    }

    /**
     * On failure only a log is written and any earlier entry for orgId stays as it was.
     */
    private suspend fun queryMembersFromServer(orgId: Long) {
        val response = ContactRemoteService.instance().getGroupMembers(GroupMembersRequest(orgId))
        if (response.isSuccess) {
            val userIds = response.data?.getMemberIds()
            orgMemberIds[orgId] = userIds ?: arrayListOf()
        } else {
            ContactManager.getLogger().e(logTag, response.message?:"queryMembersFromServer error")
        }
    }

    /**
     * With a limit of 50 and 3 contacts picked this gives 47; with no list posted yet it gives the
     * whole limit.
     */
    fun getRemainingSlots(): Int {
        selectedContacts.value?.let {
            return ContactManager.getMaxLimit() - it.size
        }
        return ContactManager.getMaxLimit()
    }

    /**
     * The current user is left out before the check. A list holding only that user leaves nothing
     * to check, so all() returns true and the flag becomes true.
     */
    fun updateSelectAllState(list: List<IContact>?) {
        if (!list.isNullOrEmpty()) {
            val results = list.filter { it.getId().toLong() != ContactManager.getUserId() }
            allSelected.postValue(results.all { it.isPicked() })
        } else {
            allSelected.postValue(false)
        }
    }

    /**
     * Does nothing unless at least two entries exist, so one always remains. Index 0 is the newest
     * entry because selections are inserted there. The same list instances are changed in place
     * and posted again.
     */
    fun removeFirstSelection(): Boolean {
        val ids = selectedIds.value ?: arrayListOf()
        var ret = false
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

    /**
     * A cached org is handled at once, and an uncached one is fetched first. In both paths the
     * picked flags are set only when select is true, but the ID and title are prepended either
     * way.
     */
    fun selectOrg(orgId: Long, title: String, select: Boolean) {
        val members = arrayListOf<IContact>()
        if (orgMembers.containsKey(orgId)) {
            orgMembers[orgId]?.forEach {
                if (select) {
                    it.setPicked(true)
                }
            }
            val ids = selectedIds.value ?: arrayListOf<Long>()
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
                        val count = response.data?.getContactNum() ?: 0
                        ContactManager.getLogger().d(logTag, "total count: $count")
                        // 当前页数, 从1开始
                        var currentPage = 1
                        // 总页数
                        val totalPage =  if (count < PAGE_SIZE) 1 else  ceil(count.toDouble() / PAGE_SIZE).toInt()
                        ContactManager.getLogger().d(logTag, "orgId: $orgId, totalPage: $totalPage, totalCount: $count")
                        // The first failed page ends the loop. Pages fetched before it stay in
                        // members.
                        while (currentPage <= totalPage) {
                            val resp = ContactRemoteService.instance().getMembers(MemberQuery(orgId, currentPage, PAGE_SIZE, false, 0))
                            if (resp.isSuccess) {
                                resp.data?.infos?.let {
                                    members.addAll(it)
                                }
                                currentPage++
                            } else {
                                // 出错或者到底了
                                ContactManager.getLogger().e(logTag, "queryUserList error, code:${resp.code}, msg: ${resp.message}")
                                break
                            }
                        }
                    } else {
                        ContactManager.getLogger().e(logTag, response.message ?:"")
                    }
                }.onStart {
                        val list = orgMembers[orgId] ?: listOf()
                        if (list.isEmpty()) {
                        }
                    }.flowOn(Dispatchers.IO)
                    .onCompletion {
                        // If orgMembers holds orgId by the time the fetch ends, that cached list
                        // is used and the freshly fetched members are dropped.
                        if (orgMembers.containsKey(orgId)) {
                            orgMembers[orgId]?.forEach {
                                if (select) {
                                    it.setPicked(true)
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
                            // Nothing is selected when no members came back, whether the count
                            // call failed, the first page failed or the org is empty. Only the
                            // loading state is cleared and an error is logged.
                            if (members.isNotEmpty()) {
                                members.forEach {
                                    if (select) {
                                        it.setPicked(true)
                                    }
                                }
                                orgMembers[orgId] = members
                                // Only ContactInfo entries are indexed, keyed by userId, and this
                                // index is what setContactSelected looks contacts up in.
                                members.filterIsInstance<ContactInfo>().forEach { contactsById[it.userId] = it }

                                val ids = selectedIds.value ?: arrayListOf<Long>()
                                ids.add(0, orgId)
                                selectedIds.postValue(ids)

                                val titles = selectedTitles.value ?: arrayListOf()
                                titles.add(0, title)
                                selectedTitles.postValue(titles)
                                hideLoading()
                            } else {
                                hideLoading()
                                ContactManager.getLogger().e(
                                    logTag,
                                    "selectOrg orgId: ${orgId} : fail"
                                )
                            }
                        }
                    }.catch { e ->
                        // 处理异常
                        ContactManager.getLogger().e(logTag, "Error: ${e.message}")
                    }.collect { }
            }
        }
    }

    /**
     * Paging stops at the first failed or empty page, so one request past the last page with data
     * is made. For example, 250 members give data on pages 1 to 3, page 4 comes back empty, and
     * four requests are made in all. With select true, selectedIds is replaced by every fetched ID
     * except the current user's. With select false it is cleared. selectedTitles is not touched
     * here.
     */
    @Synchronized
    fun selectAllMembers(orgId: Long, select: Boolean) {
        showLoading()
        val members = arrayListOf<Long>()
        viewModelScope.launch {
            flow {
                var page = 1
                while (true) {
                    val response = ContactRemoteService.instance().getMembers(MemberQuery(orgId = orgId, pageNum = page, pageSize = PAGE_SIZE, ontime = false, showOffline = 0))
                    // 检查返回的数据是否有下一页
                    if (response.isSuccess && response.data != null && response.data.infos.isNotEmpty()) {
                        response.data.infos.let { emit(it) }
                        page++
                    } else {
                        break
                    }
                }
            }.onEach {
                // Runs after flowOn, so IDs are collected on the collector's side while pages are
                // fetched on IO.
                it.forEach {member ->
                    members.add(member.getId().toLong())
                }
            }.onStart {
                showLoading()
            }.flowOn(Dispatchers.IO)
            .onCompletion {
                // Runs after the paging ends, whether by break or by an exception, so the IDs
                // gathered so far are published in both cases.
                if (select) {
                    // 筛选掉用户自身的ID
                    val newSelectedIds = members.filter { it !=  ContactManager.getUserId() }
                    selectedIds.postValue(newSelectedIds.toMutableList())
                } else {
                    selectedIds.postValue(arrayListOf<Long>())
                }
                hideLoading()
            }
            .catch { e ->
                // 处理异常
                ContactManager.getLogger().e(logTag, "selectAllMembers Error: ${e.message}")
            }.collect {  }
        }
    }

    /**
     * Picking a contact adds it to the current list. Unpicking builds a new list without any entry
     * whose ID matches.
     */
    fun setContactSelected(id: Long, select: Boolean) {
        // An id missing from contactsById leaves the selection as it was, but it is still set
        // again.
        var value = selectedContacts.value ?: arrayListOf()
        val contact = contactsById[id]
        contact?.run {
            setPicked(select)
            if (select) {
                // Entries in contactsById come from the filterIsInstance<ContactInfo> step in
                // selectOrg, so the cast holds for them.
                value.add(contact as ContactInfo)
            } else {
                value = value.filter { it.getId().toLong() != id }.toMutableList()
            }
        }
        // set at once (a tick is made on the main thread), so the invite's picks, arriving meanwhile, see it
        selectedContacts.value = value
    }

    /**
     * IDs found neither in the database nor on the server are not selected. A server failure is
     * logged and the picks already found locally are still applied.
     */
    fun selectFromInvite(ids: LongArray) {
        viewModelScope.launch {
            var contacts = contactDao.queryContactsByIds(ids.toList())
            // picks the contact sync (started at sign-in) has not stored yet are fetched as it fetches them, and stored
            val missing = ids.filter { id -> contacts.none { it.userId == id } }
            if (missing.isNotEmpty()) {
                runCatching { ContactRemoteService.instance().getMemberList(MemberListRequest(missing)) }
                    .onFailure { ContactManager.getLogger().e(logTag, "selectFromInvite getMemberList error: ${it.message}") }
                    .getOrNull()?.data?.let {
                    // Fetched contacts are saved so the next lookup finds them locally, and they
                    // are appended to the found list.
                    contactDao.insertContacts(it)
                    contacts = contacts + it
                }
            }
            contacts.forEach {
                it.setPicked(true)
            }
            // An empty lookup keeps the current selection. Otherwise the found contacts join the
            // ticks made in the list while they were looked up.
            if (contacts.isNotEmpty()) {
                val ticked = selectedContacts.value ?: arrayListOf()
                // Contacts already ticked keep their place first, and only new IDs are appended.
                // For example, ticked [A, B] and found [B, C] give [A, B, C].
                selectedContacts.value = (ticked + contacts.filter { c -> ticked.none { it.getId() == c.getId() } }).toMutableList()
            }
        }
    }
}
