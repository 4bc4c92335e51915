/*
 * Declares suspending Retrofit calls to the auth server: login sends a LoginRequest as the request
 * body and returns the parsed LoginResponse.
 */
package com.sellelor.sdk.login.api

import com.sellelor.sdk.login.data.BaseSdkResponse
import com.sellelor.sdk.login.data.LoginRequest
import com.sellelor.sdk.login.data.LoginResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApiService {
    @POST("authserver/auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    /**
     * Logout sends no body: the user, session and site ids go as headers, and the Boolean result
     * comes wrapped in BaseSdkResponse.
     */
    @POST("authserver/auth/session/logout")
    suspend fun logout(
        @Header("User-Id") userId: Int,
        @Header("Session-Id") sessionId: String,
        @Header("Site-Id") siteId: Int
    ): BaseSdkResponse<Boolean>
}
