/*
 * Stores each successful page of contacts from the select-all flow in the contact DAO and caches
 * it in the view model by user id. The completion step later reads that cache. Unsuccessful
 * results are ignored.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.ContactInfo
import common.core.app.AppLogger
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAllMembersCollector(private val model: ContactViewModel) : FlowCollector<ApiResult<List<ContactInfo>>> {
    override suspend fun emit(v: ApiResult<List<ContactInfo>>) {
        if (!v.isSuccess()) return
        AppLogger.logger()
            .i(
                model.logTagOf,
                "collect:================================================================${v.data?.size}"
            )
        AppLogger.logger().i(model.logTagOf, "collect:${v.data}")
        v.kData?.let { contacts ->
            model.contactDaoOf.insertContacts(contacts)
            // A later contact with the same userId replaces the earlier cache entry.
            contacts.forEach { contact -> model.contactsById[contact.userId] = contact }
        }
    }
}
