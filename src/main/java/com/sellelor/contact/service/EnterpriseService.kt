/*
 * Fetches enterprise membership from the remote contact service and turns member ids into contact
 * records. The calls depend on order. queryEnterpriseTotalCount stores enterpriseId.
 * queryEnterpriseMember needs that id to be non-zero, then fetches and caches memberIds.
 * queryEnterprises then loads the details for a list of ids in requests of at most 100 ids each.
 */
package com.sellelor.contact.service

import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.CountQuery
import com.sellelor.contact.bean.request.GroupMembersRequest
import com.sellelor.contact.bean.request.MemberListRequest
import base.sdk.core.AppLogger
import base.sdk.core.net.ContactRemoteService

class EnterpriseService : AbsService() {

    var enterpriseId: Long = 0
    var memberIds: List<Long> = emptyList()

    suspend fun queryEnterpriseTotalCount(): Int {
        val result = ContactRemoteService.instance.fetchMemberCount(CountQuery(0L))
        // A missing data body leaves enterpriseId at 0, which makes queryEnterpriseMember return
        // an empty list without a request.
        enterpriseId = result.data?.enterpriseId ?: 0
        return result.data?.count ?: 0
    }

    suspend fun queryEnterpriseMember(): List<Long> {
        if (enterpriseId == 0L) {
            return emptyList()
        }
        val result = ContactRemoteService.instance.fetchGroupMembers(GroupMembersRequest(enterpriseId))
        // A failed response overwrites memberIds with an empty list rather than keeping the ids
        // from an earlier call.
        memberIds =
            if (result.isSuccess) {
                result.data?.memberIds ?: emptyList()
            } else {
                AppLogger.logger.e("EnterpriseService", result.message ?: "queryMembersFromServer error")
                emptyList()
            }
        return memberIds
    }

    suspend fun queryEnterprises(
        memberIds: List<Long>,
        flag: Boolean = false
    ):
            List<ContactInfo> {
        val contactInfoList = ArrayList<ContactInfo>()
        val lastPageCount = memberIds.size % 100
        // pageSize here is the number of requests. For 250 ids, lastPageCount is 50, which gives
        // three requests of 100, 100 and 50 ids.
        val pageSize = if (lastPageCount > 0) (memberIds.size / 100 + 1) else (memberIds.size / 100)
        logger.i("=================", "pageSize: $pageSize")
        if (pageSize > 0) {
            for (i in 0 until pageSize) {
                logger.i("=================", "i: $i")
                var userIds = if (i < pageSize - 1) {
                    memberIds.subList(i * 100, (i + 1) * 100)
                } else {
                    memberIds.subList(i * 100, memberIds.size)
                }

                val params = MemberListRequest(userIds)
                params.setFlag(flag)
                val response = apiService.fetchMemberList(params)
                // A failed page is logged and skipped, so the result can be partial without any
                // error reaching the caller.
                if (response.isSuccess) {
                    contactInfoList.addAll(response.data ?: ArrayList())
                } else {
                    logger.e("EnterpriseService", response.kMessage)
                }
            }
        }
        val output = ArrayList<ContactInfo>()
        for (item in contactInfoList) {
            // Only records with rank 1 are returned. Any other records fetched from the server are
            // dropped.
            if (item.rank == 1)
                output.add(item)
        }
        return output
    }

    fun isCurrentEnterprise(id: String): Boolean {
        // Compares the id with the string form of AppLogger.currentEnterpriseId, so the id must be
        // in that same form to match.
        return id == AppLogger.currentEnterpriseId.toString()
    }

    companion object {

    }
}
