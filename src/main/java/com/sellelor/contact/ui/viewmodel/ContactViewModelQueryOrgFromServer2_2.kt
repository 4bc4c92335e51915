/*
 * Turns a successful enterprise response into a flow of member lookups. Organisations are queued
 * for member queries, added to the shared contact list and stored. Each contact id is then
 * resolved from the view model's in-memory map, then from the database, and any id still unknown
 * is fetched from the server. The returned flow is cold, so the cache and database steps run only
 * when it is collected; a failed response throws instead.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.MemberListRequest
import com.sellelor.contact.bean.response.EnterpriseInfo
import com.sellelor.contact.db.dao.ContactDao
import com.sellelor.contact.db.dao.OrgDao
import sdk.common.core.AppLogger
import sdk.common.core.remote.ContactRemoteService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private suspend fun queryOrgFromServerStep(viewModel: ContactViewModel, contacts: MutableList<IContact>, response: ApiResult<EnterpriseInfo>): Flow<ApiResult<List<ContactInfo>>> {
    if (response.isSuccess) {
        AppLogger.instance().i(
            ContactViewModel.logTagOf(viewModel),
            "flatMapConcat:" + response.data()
        )

        // Organisation handling runs at once, before the flow is collected, so these orgs end up
        // after the contacts that are later inserted at index 0.
        val enterpriseInfo = response.kData
        if (enterpriseInfo != null) {
            enterpriseInfo.orgs.forEach {
                viewModel.queryMembers(orgId = it.orgId)
            }
            contacts.addAll(enterpriseInfo.orgs)

            val orgDao: OrgDao = ContactViewModel.orgDaoOf(viewModel)
            orgDao.insertOrgs(enterpriseInfo.orgs)
        }

        return flow {
            val list = response.data()?.contactIds
            if (list != null) {
                val contactDao: ContactDao = ContactViewModel.contactDaoOf(viewModel)
                // These are the ids missing from the in-memory map, and the only ones looked up in
                // the database.
                val localUserIds = list.filter { !viewModel.contactsById.containsKey(it) }
                val caches =
                    viewModel.contactsById.filterKeys { id: Long -> list.contains(id) }.values.toList()
                contacts.addAll(0, caches)

                val result = contactDao.queryContactsByIdList(localUserIds)
                result.forEach { viewModel.contactsById[it.userId] = it }
                // Database hits are cached by userId and inserted at index 0, so they come before
                // the in-memory ones added just above.
                contacts.addAll(0, result)
                AppLogger.instance().e(
                    ContactViewModel.logTagOf(viewModel),
                    "flow【queryOrgFromServer】: （contacts：${result.size}）加载本地数据库数据" + "contacts=${result.size}"
                )

                // This list is recomputed after the map update, so it holds only ids found neither
                // in memory nor in the database.
                val selectUserIds = list.filter { !viewModel.contactsById.containsKey(it) }
                if (selectUserIds.isNotEmpty()) {
                    AppLogger.instance().e(
                        ContactViewModel.logTagOf(viewModel),
                        "flow【queryOrgFromServer】: （notInDb：${selectUserIds.size}）加载服务器数据"
                    )
                    // Ceiling division into pages of 100: 250 ids give 2 + 1 = 3 pages.
                    val pageSize =
                        selectUserIds.size / 100 + if (selectUserIds.size % 100 > 0) 1 else 0
                    AppLogger.instance().i("=================", "pageSize: $pageSize")

                    AppLogger.instance().e(
                        ContactViewModel.logTagOf(viewModel),
                        "flow【selectAllMembers】: （notInDb：${selectUserIds}）加载服务器数据"
                    )

                    if (pageSize > 0) {
                        for (i: Int in 0 until pageSize) {
                            AppLogger.instance().i("=================", "i: $i")
                            // Every page but the last holds exactly 100 ids; the last runs to the
                            // end, so for 250 ids it covers indices 200 to 250.
                            val remoteSubList = if (i < pageSize - 1) {
                                selectUserIds.subList(
                                    i * 100,
                                    (i + 1) * 100
                                )
                            } else {
                                val startIndex = i * 100
                                selectUserIds.subList(startIndex, selectUserIds.size)
                            }
                            // Each page's server result is emitted unchanged; these members are
                            // not added to the contact list or the map here.
                            emit(
                                ContactRemoteService.instance().fetchMembers(
                                    memberListRequest = MemberListRequest(
                                        userIds = remoteSubList
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    } else {
        // A failed response stops the chain with an exception carrying the response text.
        throw Exception(response.toString())
    }
}
