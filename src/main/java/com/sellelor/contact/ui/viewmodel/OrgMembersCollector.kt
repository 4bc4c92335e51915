/*
 * Collects successful contact-list results. Each batch is written to the database, put at the
 * front of the shared list, and keyed by userId in contactsById. Failed results are ignored.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.ContactInfo
import core.common.base.AppLogger
import kotlinx.coroutines.flow.FlowCollector

class OrgMembersCollector(
    private val model: ContactViewModel,
    private val list: MutableList<ContactInfo>
) : FlowCollector<ApiResult<List<ContactInfo>>> {

    override suspend fun emit(value: ApiResult<List<ContactInfo>>) {
        if (value.isSuccess()) {
            AppLogger.logger().i(model.logTag, "collect:================================================================")
            AppLogger.logger().i(model.logTag,"collect:${value.message}")
            // 缓存数据
            val members = value.kData ?: return
            model.contactDao.insertContacts(members)
            // Inserting at index 0 puts each batch before earlier ones, so batches end up in
            // reverse arrival order while each keeps its internal order.
            list.addAll(0, members)
            // 更新内存
            members.forEach {
                model.contactsById[it.userId] = it
            }
        }
    }
}
