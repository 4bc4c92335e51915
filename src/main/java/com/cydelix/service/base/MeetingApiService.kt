/*
 * Retrofit interface for two conference endpoints. Both calls are suspend POSTs that return a
 * BaseResponse wrapper. The host pcode request takes a raw RequestBody, while the anti-fraud
 * request takes a nullable FraudReq.
 */
package com.cydelix.service.base

import com.sellelor.common.mvvm.annotation.BaseUrl
import com.cydelix.data.BaseResponse
import com.cydelix.data.FraudReq
import com.cydelix.data.FraudResp
import com.cydelix.data.PcodeResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The relative paths in the companion object are resolved against this base URL.
 */
@BaseUrl("https://meetservice.example/")
interface MeetingApiService {

    /**
     * 获取主持人 pcode
     */
    @POST(GET_CONF_PCODE)
    suspend fun getConfPcode(@Body request: RequestBody): BaseResponse<PcodeResp?>


    /**
     * 获取创建会议 反诈
     */
    @POST(GET_FRAUD_INFO)
    suspend fun getFraudInfo(@Body request: FraudReq?): BaseResponse<FraudResp>



    companion object {
        const val GET_CONF_PCODE: String = "confservice/conference/getConfPcode"
        const val GET_FRAUD_INFO: String = "confservice/account/getUserAntiFraudInfo"
    }
}
