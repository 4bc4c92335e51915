/*
 * Retrofit API that asks the CAS server for the default environment of a product type. The service
 * is built through RetrofitFactory against API.casServerUrl.
 */
package com.cydelix.media.fs

import com.sellelor.common.mvvm.annotation.BaseUrl
import com.sellelor.common.mvvm.http.RetrofitFactory
import com.google.gson.JsonObject
import com.cydelix.api.API
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@BaseUrl("https://cas.example/")
interface CasService {
    @GET("/cas/casapi/auth/defaultenv")
    suspend fun getCasEnv(@Query("product_type") product_type: String): Response<JsonObject>

    companion object {
        fun casService(): CasService {
            // Registered on every call, so each lookup uses the current API.casServerUrl.
            RetrofitFactory.addBaseUrl(CasService::class.java, API.casServerUrl!!)
            // API.casServerUrl must be non-null, or the !! above throws before the service is
            // built.
            return RetrofitFactory.getService(CasService::class.java)
        }
    }
}
