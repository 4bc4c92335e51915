/*
 * Declares the conference management calls as Retrofit suspend POST methods, so they must be
 * called from a coroutine. Each call sends its single argument as the request body and gets back a
 * BaseSdkResponse wrapping the typed result. Both the list and detail calls return a list of
 * ConferenceDetailData. The interface is internal, so only this module can use it.
 */
package com.sellelor.sdk.conf.api

import com.sellelor.sdk.bean.CancelConferenceParam
import com.sellelor.sdk.bean.ConferenceData
import com.sellelor.sdk.bean.ConferenceDetailData
import com.sellelor.sdk.bean.ConferenceDetailParam
import com.sellelor.sdk.bean.ConferenceListParam
import com.sellelor.sdk.bean.ConferenceParam
import com.sellelor.sdk.conf.data.ConfInfoResponse
import com.sellelor.sdk.conf.data.ConfReqInfo
import com.sellelor.sdk.login.data.BaseSdkResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 会议管理相关API
 */
internal interface ConfApiService {
    /**
     * 创建会议
     */
    @POST("/uniform/rs/conferencepc3/createreservconference_new")
    suspend fun createConference(@Body param: ConferenceParam): BaseSdkResponse<ConferenceData>

    /**
     * 更新会议
     */
    @POST("/uniform/rs/conferencepc3/updatereservconference_new")
    suspend fun updateConference(@Body param: ConferenceParam): BaseSdkResponse<ConferenceData>

    /**
     * 取消Reserve会议
     */
    @POST("/uniform/rs/conferencepc3/cancelreservconference_new")
    suspend fun cancelConference(@Body param: CancelConferenceParam): BaseSdkResponse<Any>

    /**
     * 获取会议列表
     */
    @POST("/uniform/rs/conference/gnetlist")
    suspend fun getConferenceList(@Body param: ConferenceListParam): BaseSdkResponse<List<ConferenceDetailData>>

    /**
     * 获取会议详情
     */
    @POST("/uniform/rs/conference/infos")
    suspend fun getConferenceDetail(@Body param: ConferenceDetailParam): BaseSdkResponse<List<ConferenceDetailData>>

    /**
     * Posts to the same endpoint as createConference, but sends a ConfReqInfo body and reads the
     * reply as ConfInfoResponse instead of ConferenceData.
     */
    @POST("/uniform/rs/conferencepc3/createreservconference_new")
    suspend fun requestCreateConf(@Body req: ConfReqInfo): BaseSdkResponse<ConfInfoResponse>

}
