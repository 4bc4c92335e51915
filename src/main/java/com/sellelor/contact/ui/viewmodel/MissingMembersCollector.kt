/*
 * Loads contacts for one group, preferring ids cached in orgMemberIds. If the group has no cache
 * entry, one group-member request is sent to the server, its response is emitted, and nothing else
 * happens. With a cache entry, the ids go into memberIds and contactsById is filled from the
 * database. Ids still missing are then requested from the server in pages of 100, and each
 * response is emitted in order.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.request.GroupMembersRequest
import com.sellelor.contact.bean.request.MemberListRequest
import core.common.base.AppLogger
import core.common.base.remote.ContactRemoteService
import kotlinx.coroutines.flow.FlowCollector

class MissingMembersCollector(
    private val model: ContactViewModel,
    private val groupId: Long,
    private val memberIds: MutableList<Long>
) {

    suspend fun collectInto(collector: FlowCollector<ApiResult<*>>) {
        // Only key presence is checked, so a group whose cached value is null takes the cache path
        // and adds no ids (see the fallback to an empty list).
        val hasValue = model.orgMemberIds.containsKey(groupId)
        if (!hasValue) {
            val resp = ContactRemoteService.instance().fetchGroupMembers(GroupMembersRequest(groupId))
            collector.emit(resp)
            return
        }
        AppLogger.logger().e(model.logTag,"flow【selectAllMembers】: 加载缓存数据")
        memberIds.addAll(model.orgMemberIds[groupId] ?: arrayListOf())
        // 根据ids 读取数据库
        val notInMemIds = memberIds.filter { !model.contactsById.containsKey(it) }.toMutableList()
        if (notInMemIds.isNotEmpty()) {
            // 加载本地数据库数据
            model.contactDao
                .queryContactsByIdList(notInMemIds)
                .forEach {
                    model.contactsById[it.userId] = it
                }
        }
        // 剩余未加载数据
        val notInDb = memberIds.filter { !model.contactsById.containsKey(it) }.toMutableList()

        if (notInDb.isEmpty()) {
            return
        }
        AppLogger.logger().e(model.logTag,"flow【selectAllMembers】: （notInDb：${notInDb.size}）加载服务器数据")
        val count = 100
        // 100 missing ids give one page; 101 give 2 pages, the last holding a single id.
        var pageSize: Int = notInDb.size / count
        if (notInDb.size % count > 0) {
            pageSize++
        }
        AppLogger.logger().i("=================","pageSize: $pageSize")
        AppLogger.logger().e(model.logTag,"flow【selectAllMembers】: （notInDb：$notInDb）加载服务器数据")
        if (pageSize <= 0) {
            return
        }
        for (i: Int in 0 until pageSize) {
            AppLogger.logger().i("=================","i: $i")
            val ids = if (i < pageSize - 1) {
                notInDb.subList(i * count, (i + 1) * count)
            } else {
                val fromIndex = i * count
                val toIndex = notInDb.size
                notInDb.subList(fromIndex, toIndex)
            }
            val result = ContactRemoteService.instance().fetchMemberList(MemberListRequest(ids))
            collector.emit(result)
        }
    }
}
