/*
 * Declares a suspending Retrofit lookup of server URLs for a user id.
 */
package com.sellelor.sdk.login.api

import com.sellelor.sdk.login.data.BaseSdkResponse
import com.sellelor.sdk.login.data.ServerUrls
import retrofit2.http.GET
import retrofit2.http.Query

interface CasApiService {
    /**
     * product_type is "meeting" unless the caller passes another value.
     */
    @GET("cas/casapi/auth/lookupbyuserid")
    suspend fun lookup(
        @Query("user_id") userId: Int,
        @Query("product_type") productType: String = "meeting"
    ): BaseSdkResponse<List<ServerUrls>>
}
