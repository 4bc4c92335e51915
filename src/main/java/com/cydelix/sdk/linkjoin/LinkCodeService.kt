/*
 * Declares the Retrofit endpoints for link joining; each returns an unexecuted Call that callers
 * run synchronously through a getResponse extension.
 */
package com.cydelix.sdk.linkjoin

import com.cydelix.sdk.linkjoin.bean.ConfDataRequest
import com.cydelix.sdk.linkjoin.bean.ConfDataResp
import com.cydelix.sdk.linkjoin.bean.ResponseData
import com.cydelix.sdk.linkjoin.bean.ResponseResult
import com.cydelix.sdk.linkjoin.bean.ServerUrls
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LinkCodeService {
    /**
     * Paths start with '/', so they resolve from the host root of the base URL.
     */
    @POST("/confservice/conference/getCopyConfData")
    fun getCopyConfData(@Body req: ConfDataRequest): Call<ResponseResult<ConfDataResp>>

    @GET("/cas/casapi/auth/defaultenv")
    fun getCasEnv(@Query("product_type") productType: String): Call<ResponseData<List<ServerUrls>>>
}
