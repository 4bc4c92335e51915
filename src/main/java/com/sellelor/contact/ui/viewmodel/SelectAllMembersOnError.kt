/*
 * Handles a failure in the select-all flow by logging the exception message at error level and
 * hiding the loading indicator. The collector argument is not used.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.ContactInfo
import common.core.app.AppLogger
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAllMembersOnError(private val model: ContactViewModel) {
    suspend operator fun invoke(v: FlowCollector<ApiResult<List<ContactInfo>>>, e: Throwable) {
        AppLogger.logger().e(model.logTagOf, "catch: ${e.message}")
        model.hideLoading()
    }
}
