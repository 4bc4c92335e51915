/*
 * Declares the Retrofit contract for a task-note backend, where every method is a POST built from
 * URL_PREFIX plus a fixed endpoint path. Each method sends the same four headers (User-Id,
 * Session-Id, v, Client-Type), and most also send a request object as @Body. Many endpoints are
 * declared two or three times with different return wrappers: LiveData<ApiResponse<…>> for
 * observers, Call<…> for execute() or enqueue(), and RxJava Observable, so one server call can be
 * reached from different threading models. Calls fail unless the Retrofit instance has body
 * converters and call adapters for LiveData and Observable.
 */
package com.sellelor.tudousdk.api

import androidx.lifecycle.LiveData

import com.sellelor.tudousdk.vo.Notification
import com.sellelor.tudousdk.vo.Tag

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Several methods share one path and differ only in return type, for example
 * tasknote/task/listbyids backs tasksGetByIds, tasksGetByIdsRx and tasksGetByIdsSync, so a path or
 * request change must be applied to every method that uses it. Header values are sent as their
 * string forms, so a userId of 42 goes out as "User-Id: 42".
 */
interface TudouService {
    companion object {
        /**
         * Whatever text URL_PREFIX resolves to is placed directly before every endpoint path.
         * Those paths have no leading slash, so the result is resolved relative to the Retrofit
         * base URL.
         */
        private const val PRODUCT_PREFIX = ""
        /**
         * If URL_PREFIX pointed here, tasknote/task/list would become
         * mock/YOUR_MOCK_PROJECT_ID/tasknote/task/list, resolved against the same base URL.
         */
        private const val MOCK_PREFIX = "mock/YOUR_MOCK_PROJECT_ID/"
        /**
         * This is the single switch for the prefix used by all endpoints. Because it is const,
         * changing it means editing this line and recompiling; it cannot be changed at runtime.
         */
        private const val URL_PREFIX = PRODUCT_PREFIX
    }

    /**
     * 根据文件夹按顺序获取任务列表
     */
    @POST("${URL_PREFIX}tasknote/task/listbyorder")
    fun tasksGetByFolderOrder(@Header("User-Id") userId: Long,
                              @Header("Session-Id") sessionId: String,
                              @Header("v") version: Int,
                              @Header("Client-Type") clientType: Int,
                              @Body request: TasksGetByFolderOrderRequest): LiveData<ApiResponse<BaseResponse<List<TaskBean>>>>

    /**
     * 根据文件夹按顺序获取任务列表下一页
     */
    @POST("${URL_PREFIX}tasknote/task/listbyorder")
    fun tasksGetByFolderNextPageOrder(@Header("User-Id") userId: Long,
                                      @Header("Session-Id") sessionId: String,
                                      @Header("v") version: Int,
                                      @Header("Client-Type") clientType: Int,
                                      @Body request: TasksGetByFolderOrderRequest): Call<BaseResponse<MutableList<TaskBean>>>
    /**
     * 根据文件夹获取任务列表
     */
    @POST("${URL_PREFIX}tasknote/task/list")
    fun tasksGetByFolder(@Header("User-Id") userId: Long,
                         @Header("Session-Id") sessionId: String,
                         @Header("v") version: Int,
                         @Header("Client-Type") clientType: Int,
                         @Body request: TasksGetByFolderRequest): LiveData<ApiResponse<BaseResponse<TasksGetByFolderReponse>>>

    /**
     * 根据文件夹获取任务列表下一页
     */
    @POST("${URL_PREFIX}tasknote/task/list")
    fun tasksGetByFolderNextPage(@Header("User-Id") userId: Long,
                                 @Header("Session-Id") sessionId: String,
                                 @Header("v") version: Int,
                                 @Header("Client-Type") clientType: Int,
                                 @Body request: TasksGetByFolderRequest): Call<BaseResponse<TasksGetByFolderReponse>>

    /**
     * 根据ID列表获取任务列表
     */
    @POST("${URL_PREFIX}tasknote/task/listbyids")
    fun tasksGetByIds(@Header("User-Id") userId: Long,
                      @Header("Session-Id") sessionId: String,
                      @Header("v") version: Int,
                      @Header("Client-Type") clientType: Int,
                      @Body request: TasksGetByIdsRequest): LiveData<ApiResponse<BaseResponse<List<TaskBean>>>>

    /**
     * 根据ID列表获取任务列表
     */
    @POST("${URL_PREFIX}tasknote/task/listbyids")
    fun tasksGetByIdsRx(@Header("User-Id") userId: Long,
                        @Header("Session-Id") sessionId: String,
                        @Header("v") version: Int,
                        @Header("Client-Type") clientType: Int,
                        @Body request: TasksGetByIdsRequest): Observable<BaseResponse<MutableList<TaskBean>>>

    /**
     * 根据ID获取任务列表
     */
    @POST("${URL_PREFIX}tasknote/task/listbyids")
    fun tasksGetByIdsSync(@Header("User-Id") userId: Long,
                          @Header("Session-Id") sessionId: String,
                          @Header("v") version: Int,
                          @Header("Client-Type") clientType: Int,
                          @Body request: TasksGetByIdsRequest): Call<BaseResponse<MutableList<TaskBean>>>

    /**
     * 任务提交接口
     */
    @POST("${URL_PREFIX}tasknote/data/commit")
    fun taskCommitRx(@Header("User-Id") userId: Long,
                     @Header("Session-Id") sessionId: String,
                     @Header("v") version: Int,
                     @Header("Client-Type") clientType: Int,
                     @Body request: TaskCommitRequest): Observable<BaseResponse<TaskCommitResponse>>

    /**
     * 任务提交接口
     */
    @POST("${URL_PREFIX}tasknote/data/commit")
    fun taskCommitSync(@Header("User-Id") userId: Long,
                       @Header("Session-Id") sessionId: String,
                       @Header("v") version: Int,
                       @Header("Client-Type") clientType: Int,
                       @Body request: TaskCommitRequest): Call<BaseResponse<TaskCommitResponse>>
    /**
     * 任务提交接口
     */
    @POST("${URL_PREFIX}tasknote/data/commit")
    fun taskCommit(@Header("User-Id") userId: Long,
                   @Header("Session-Id") sessionId: String,
                   @Header("v") version: Int,
                   @Header("Client-Type") clientType: Int,
                   @Body request: TaskCommitRequest): LiveData<ApiResponse<BaseResponse<TaskCommitResponse>>>
    /**
     * 完全仿造任务提交实现的文件夹提交接口
     */
    @POST("${URL_PREFIX}tasknote/data/commit")
    fun folderCommit(@Header("User-Id") userId: Long,
                   @Header("Session-Id") sessionId: String,
                   @Header("v") version: Int,
                   @Header("Client-Type") clientType: Int,
                   @Body request: FolderCommitRequest): LiveData<ApiResponse<BaseResponse<FolderCommitResponse>>>
    /**
     * 获取备注
     */
    @POST("${URL_PREFIX}tasknote/task/remarkinfo")
    fun remarkGet(@Header("User-Id") userId: Long,
                  @Header("Session-Id") sessionId: String,
                  @Header("v") version: Int,
                  @Header("Client-Type") clientType: Int,
                  @Body request: RemarkGetRequest): LiveData<ApiResponse<BaseResponse<RemarkGetResponse>>>
    /**
     * 备注更新
     */
    @POST("${URL_PREFIX}tasknote/task/remarkupdate")
    fun remarkUpdate(@Header("User-Id") userId: Long,
                     @Header("Session-Id") sessionId: String,
                     @Header("v") version: Int,
                     @Header("Client-Type") clientType: Int,
                     @Body request: RemarkUpdateRequest): LiveData<ApiResponse<EmptyResponse>>

    /**
     * This is the Call form of notificationsGet and uses the same path and request. It decodes a
     * MutableList so the caller can edit the result in place. A Call is single-use, so a retry
     * needs clone() rather than a second execute().
     */
    @POST("${URL_PREFIX}tasknote/notify/list")
    fun notificationsGetSync(@Header("User-Id") userId: Long,
                             @Header("Session-Id") sessionId: String,
                             @Header("v") version: Int,
                             @Header("Client-Type") clientType: Int,
                             @Body request: NotificationsGetRequest): Call<BaseResponse<MutableList<Notification>>>

    /**
     * This is the LiveData form of notificationsGetSync. The read-only List and the MutableList of
     * the Call form both decode from the same JSON array; only the Kotlin view differs.
     */
    @POST("${URL_PREFIX}tasknote/notify/list")
    fun notificationsGet(@Header("User-Id") userId: Long,
                         @Header("Session-Id") sessionId: String,
                         @Header("v") version: Int,
                         @Header("Client-Type") clientType: Int,
                         @Body request: NotificationsGetRequest): LiveData<ApiResponse<BaseResponse<List<Notification>>>>

    @POST("${URL_PREFIX}tasknote/notify/unreadchange")
    fun notificationRead(@Header("User-Id") userId: Long,
                         @Header("Session-Id") sessionId: String,
                         @Header("v") version: Int,
                         @Header("Client-Type") clientType: Int): Call<EmptyResponse>

    /**
     * Like notificationRead, this is a header-only POST returning Call<EmptyResponse>. The caller
     * must execute or enqueue it for the request to reach the server.
     */
    @POST("${URL_PREFIX}tasknote/task/clearnew")
    fun taskNewClear(@Header("User-Id") userId: Long,
                     @Header("Session-Id") sessionId: String,
                     @Header("v") version: Int,
                     @Header("Client-Type") clientType: Int): Call<EmptyResponse>

    /**
     * This is the Call form of tasksSearch, with the same path, request and response type. It
     * suits code that already runs off the main thread and can block on execute().
     */
    @POST("${URL_PREFIX}tasknote/search/list")
    fun tasksSearchSync(@Header("User-Id") userId: Long,
                        @Header("Session-Id") sessionId: String,
                        @Header("v") version: Int,
                        @Header("Client-Type") clientType: Int,
                        @Body request: TaskSearchRequest): Call<BaseResponse<TaskSearchResponse>>

    /**
     * This is the LiveData form of tasksSearchSync. The ApiResponse wrapper carries the outcome to
     * observers instead of throwing to the caller.
     */
    @POST("${URL_PREFIX}tasknote/search/list")
    fun tasksSearch(@Header("User-Id") userId: Long,
                    @Header("Session-Id") sessionId: String,
                    @Header("v") version: Int,
                    @Header("Client-Type") clientType: Int,
                    @Body request: TaskSearchRequest): LiveData<ApiResponse<BaseResponse<TaskSearchResponse>>>

    /**
     * Decodes this path into BaseResponse<TaskSearchByTagResponse>, as tasksSearchByTagSync does.
     */
    @POST("${URL_PREFIX}tasknote/search/listbytag")
    fun tasksSearchByTag(@Header("User-Id") userId: Long,
                    @Header("Session-Id") sessionId: String,
                    @Header("v") version: Int,
                    @Header("Client-Type") clientType: Int,
                    @Body request: TaskSearchByTagRequest): LiveData<ApiResponse<BaseResponse<TaskSearchByTagResponse>>>

    /**
     * Call form of tasksSearchByTag, with the same path, request and response type.
     */
    @POST("${URL_PREFIX}tasknote/search/listbytag")
    fun tasksSearchByTagSync(@Header("User-Id") userId: Long,
                             @Header("Session-Id") sessionId: String,
                             @Header("v") version: Int,
                             @Header("Client-Type") clientType: Int,
                             @Body request: TaskSearchByTagRequest): Call<BaseResponse<TaskSearchByTagResponse>>

    /**
     * This is the only method for tasknote/tag/list. It decodes into Tag from the vo package
     * rather than a response class from this api package, so a change to Tag's fields changes how
     * this response is parsed.
     */
    @POST("${URL_PREFIX}tasknote/tag/list")
    fun tagsGet(@Header("User-Id") userId: Long,
                         @Header("Session-Id") sessionId: String,
                         @Header("v") version: Int,
                         @Header("Client-Type") clientType: Int,
                         @Body request: TagGetRequest): LiveData<ApiResponse<BaseResponse<List<Tag>>>>

    /**
     * This is the only method for tasknote/folder/list, and it has only a LiveData form. Code that
     * needs a blocking Call for folders has no method here.
     */
    @POST("${URL_PREFIX}tasknote/folder/list")
    fun foldersGet(@Header("User-Id") userId: Long,
                   @Header("Session-Id") sessionId: String,
                   @Header("v") version: Int,
                   @Header("Client-Type") clientType: Int,
                   @Body request: FolderGetRequest): LiveData<ApiResponse<BaseResponse<FoldersGetResponse>>>

    /**
     * With the RxJava 2 call adapter, the request is sent when the Observable is subscribed, and
     * each new subscription sends it again. A non-success HTTP status arrives as an error instead
     * of an emitted EmptyResponse.
     */
    @POST("${URL_PREFIX}tasknote/task/delbyfrom")
    fun taskDeleteBySource(@Header("User-Id") userId: Long,
                    @Header("Session-Id") sessionId: String,
                    @Header("v") version: Int,
                    @Header("Client-Type") clientType: Int,
                    @Body request: TaskDeleteBySourceRequest): Observable<EmptyResponse>

    /**
     * This is the LiveData form of countGetSync, with the same path, CountGetRequest body and
     * CountGetResponse payload.
     */
    @POST("${URL_PREFIX}tasknote/data/count")
    fun countGet(@Header("User-Id") userId: Long,
                    @Header("Session-Id") sessionId: String,
                    @Header("v") version: Int,
                    @Header("Client-Type") clientType: Int,
                  @Body request: CountGetRequest): LiveData<ApiResponse<BaseResponse<CountGetResponse>>>

    /**
     * This is the Call form of countGet. Because both methods map to tasknote/data/count, a change
     * to the request or response shape must be made in both declarations.
     */
    @POST("${URL_PREFIX}tasknote/data/count")
    fun countGetSync(@Header("User-Id") userId: Long,
                 @Header("Session-Id") sessionId: String,
                 @Header("v") version: Int,
                 @Header("Client-Type") clientType: Int,
               @Body request: CountGetRequest): Call<BaseResponse<CountGetResponse>>

    /**
     * This is the LiveData form of expireTasksGetSync. Both send ExpireTasksGetRequest and decode
     * ExpireTasksGetResponse from tasknote/task/expirelist.
     */
    @POST("${URL_PREFIX}tasknote/task/expirelist")
    fun expireTasksGet(@Header("User-Id") userId: Long,
                @Header("Session-Id") sessionId: String,
                @Header("v") version: Int,
                @Header("Client-Type") clientType: Int,
             @Body request: ExpireTasksGetRequest): LiveData<ApiResponse<BaseResponse<ExpireTasksGetResponse>>>

    /**
     * This is the Call form of expireTasksGet. A single Call can be executed or enqueued only
     * once; clone() it to repeat the request.
     */
    @POST("${URL_PREFIX}tasknote/task/expirelist")
    fun expireTasksGetSync(@Header("User-Id") userId: Long,
                @Header("Session-Id") sessionId: String,
                @Header("v") version: Int,
                @Header("Client-Type") clientType: Int,
             @Body request: ExpireTasksGetRequest): Call<BaseResponse<ExpireTasksGetResponse>>
}
