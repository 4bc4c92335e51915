/*
 * Turns the result of the first request into the flow of member pages. An unsuccessful result
 * throws with its error message.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.ContactInfo
import common.core.app.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SelectAllMembersFlatMap(private val model: ContactViewModel, private val list: List<Long>) {
    suspend operator fun invoke(v: ApiResult<Any?>): Flow<ApiResult<List<ContactInfo>>> {
        if (!v.isSuccess()) {
            throw Exception(v.errorMessage.toString())
        }
        AppLogger.logger().i(model.logTagOf, "flatMapConcat:${v.data}")
        // The flow is built lazily, so selectAllMembersPages runs only when the returned flow is
        // collected.
        return flow { selectAllMembersPages(v, model, list) }
    }
}
