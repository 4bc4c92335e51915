/*
 * Turns one API result into contact loading, choosing the work by the payload's type. A member-id
 * payload (AllMembers) adds its ids to the shared memberIds list and fills the view model's
 * contactsById map from the local database. Any ids still missing are then fetched from the server
 * in pages of 100, and each response is emitted into the given flow collector. A contact-list
 * payload is instead written to the database and to contactsById, so later lookups for those ids
 * succeed in memory.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.MemberListRequest
import com.sellelor.contact.bean.response.AllMembers
import core.common.base.AppLogger
import core.common.base.remote.ContactRemoteService
import kotlinx.coroutines.flow.FlowCollector

class MemberResultCollector(
    private val result: ApiResult<*>,
    private val model: ContactViewModel,
    private val memberIds: MutableList<Long>,
) {

    suspend fun collectInto(collector: FlowCollector<ApiResult<*>>) {
        // A result without data ends the call with no emission and no change to memberIds or the
        // map.
        val kData = result.kData ?: return

        // memberList 写入数据库
        if (kData is AllMembers) {
            // The ids are appended, so whatever memberIds already held is kept, and duplicates are
            // not removed.
            memberIds.addAll(kData.members)
            AppLogger.logger().i("=================","size: ${kData.members.size}")
            // 根据ids 读取数据库
            val notInMemIds = kData.members.filter { !model.contactsById.containsKey(it) }.toMutableList()
            if (notInMemIds.isNotEmpty()) {
                // 加载本地数据库数据
                val contacts = model.contactDao.queryContactsByIdList(notInMemIds)
                contacts.forEach {
                    model.contactsById[it.userId] = it
                }
                AppLogger.logger().e(model.logTag,"flow【selectAllMembers】: （member_list：${kData.members.size}）加载本地数据库contacts=${contacts.size}")
            }
            // 剩余未加载数据
            val notInDb = kData.members.filter { !model.contactsById.containsKey(it) }.toMutableList()

            if (notInDb.isEmpty()) {
                return
            }
            val count = 100
            // Ceiling division by the page size: 250 missing ids give 250 / 100 = 2 with remainder
            // 50, so pageSize becomes 3.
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
                // With 250 ids, pages 0 and 1 take index ranges 0–100 and 100–200, and the last
                // page takes 200–250, so the final page may be shorter than 100.
                val ids = if (i < pageSize - 1) {
                    notInDb.subList(i * count, (i + 1) * count)
                } else {
                    val fromIndex = i * count
                    val toIndex = notInDb.size
                    notInDb.subList(fromIndex, toIndex)
                }
                // Pages are requested one after another, each suspending until its response is
                // emitted, so responses arrive downstream in page order.
                val resp = ContactRemoteService.instance().fetchMemberList(MemberListRequest(ids))
                collector.emit(resp)
            }

        } else if(kData is List<*>) {
            kData as List<ContactInfo>
            // Contacts are persisted first and then keyed by userId in memory, so a later
            // member-id result skips both the database query and the server for them.
            model.contactDao.insertContacts(kData)

            kData.forEach {
                model.contactsById[it.userId] = it
            }
        }
    }
}
