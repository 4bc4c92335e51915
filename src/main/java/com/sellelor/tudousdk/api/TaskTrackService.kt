/*
 * Declares the Retrofit POST endpoints for creating, sharing, reading and listing task tracks and
 * their reports. Every method sends the same four headers, so each call needs a user id, session
 * id, version and client type. Each read comes in two forms on the same path. The LiveData form
 * needs a LiveData call adapter registered with the Retrofit instance. The Sync form returns a
 * Call that the caller runs with execute or enqueue.
 */
package com.sellelor.tudousdk.api

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TaskTrackService {
    /**
     * Creation exists only in the Call form, and a Retrofit Call runs once, so a retry needs
     * clone().
     */
    @POST("${URL_PREFIX}tasknote/task/track/create")
    fun taskTrackCreateSync(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTrackCreateRequest
    ): Call<BaseResponse<TaskTrackBean>>

    /**
     * Returns EmptyResponse rather than a BaseResponse payload, unlike the read endpoints.
     */
    @POST("${URL_PREFIX}tasknote/task/track/share")
    fun taskTrackShare(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTrackShareRequest
    ): Call<EmptyResponse>

    @POST("${URL_PREFIX}tasknote/task/track/read")
    fun taskTrackUnreadClear(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTrackUnreadClearRequest
    ): Call<EmptyResponse>

    @POST("${URL_PREFIX}tasknote/task/track/getById")
    fun taskTrackGet(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTrackGetRequest
    ): LiveData<ApiResponse<BaseResponse<TaskTrackBean>>>

    /**
     * Same path and body as taskTrackGet, with only the return form differing, so a path change
     * must be made in both.
     */
    @POST("${URL_PREFIX}tasknote/task/track/getById")
    fun taskTrackGetSync(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTrackGetRequest
    ): Call<BaseResponse<TaskTrackBean>>

    @POST("${URL_PREFIX}tasknote/task/track/getRead")
    fun taskTrackUnreadGet(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int
    ): LiveData<ApiResponse<BaseResponse<TaskTrackUnreadBean>>>

    @POST("${URL_PREFIX}tasknote/task/track/getRead")
    fun taskTrackUnreadGetSync(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int
    ): Call<BaseResponse<TaskTrackUnreadBean>>

    /**
     * Returns the list form of TaskTrackBean for a TaskTracksGetRequest body.
     */
    @POST("${URL_PREFIX}tasknote/task/track/getByUser")
    fun taskTracksGet(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTracksGetRequest
    ): LiveData<ApiResponse<BaseResponse<List<TaskTrackBean>>>>

    @POST("${URL_PREFIX}tasknote/task/track/getByUser")
    fun taskTracksGetSync(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTracksGetRequest
    ): Call<BaseResponse<List<TaskTrackBean>>>

    /**
     * Sends TaskTrackReportGetRequest and receives a list of TaskTrackReportBean, with count and
     * last_order_num travelling in the JSON body rather than as query parameters.
     */
    @POST("${URL_PREFIX}tasknote/task/track/report/getByTrackId")
    fun taskTrackReportGet(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTrackReportGetRequest
    ): LiveData<ApiResponse<BaseResponse<List<TaskTrackReportBean>>>>

    @POST("${URL_PREFIX}tasknote/task/track/report/getByTrackId")
    fun taskTrackReportGetSync(
        @Header("User-Id") userId: Long,
        @Header("Session-Id") sessionId: String,
        @Header("v") httpVersion: Int,
        @Header("Client-Type") clientType: Int,
        @Body request: TaskTrackReportGetRequest
    ): Call<BaseResponse<List<TaskTrackReportBean>>>

    companion object {
        private const val MOCK_PREFIX = "mock/5baf09c2b793604807ec557d/"
        private const val PRODUCT_PREFIX = ""
        // Every path above is built from URL_PREFIX, so pointing it at another prefix moves all
        // endpoints at once. It must stay a const val because annotation arguments have to be
        // compile-time constants.
        private const val URL_PREFIX = PRODUCT_PREFIX
    }
}
