/*
 * Logs the organization id at error level when the select-all flow starts. It emits nothing and
 * changes no state.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.ContactInfo
import common.core.app.AppLogger
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAllMembersOnStart(private val model: ContactViewModel, private val orgId: Long) {
    suspend operator fun invoke(v: FlowCollector<ApiResult<List<ContactInfo>>>) {
        AppLogger.logger().e(model.logTagOf, "onStart【selectAllMembers】: org_id=$orgId")
    }
}
