package com.sellelor.contact.api

import com.sellelor.common.mvvm.http.RetrofitFactory
import com.sellelor.contact.ContactManager
import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.request.CountQuery
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.GroupMembersRequest
import com.sellelor.contact.bean.request.MemberListRequest
import com.sellelor.contact.bean.request.MemberQuery
import com.sellelor.contact.bean.request.SearchRequest
import com.sellelor.contact.bean.response.AllMembers
import com.sellelor.contact.bean.response.EnterpriseInfo
import com.sellelor.contact.bean.response.MemberPage
import com.sellelor.contact.bean.response.SearchResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The contact service: organisation nodes, their members, contacts by id, search. Built by RetrofitFactory against
 * ContactManager.baseUrl.
 */
interface ContactRemoteService {

    @POST("contactserver/org/count")
    suspend fun getCount(@Body query: CountQuery): ApiResult<EnterpriseInfo>

    @POST("contactserver/users")
    suspend fun getMemberList(@Body request: MemberListRequest): ApiResult<List<ContactInfo>>

    @POST("contactserver/org/members")
    suspend fun getMembers(@Body query: MemberQuery): ApiResult<MemberPage>

    @POST("contactserver/org/memberids")
    suspend fun getGroupMembers(@Body request: GroupMembersRequest): ApiResult<AllMembers>

    @POST("contactserver/search")
    suspend fun searchContacts(@Body request: SearchRequest): ApiResult<SearchResult>

    companion object {
        fun instance(): ContactRemoteService {
            RetrofitFactory.addBaseUrl(ContactRemoteService::class.java, ContactManager.baseUrl)
            return RetrofitFactory.getService(ContactRemoteService::class.java)
        }
    }
}
