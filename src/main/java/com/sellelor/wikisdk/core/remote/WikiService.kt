package com.sellelor.wikisdk.core.remote

import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.entity.RawMsg
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.db.entity.Template
import com.google.gson.JsonObject

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 接口列表
 *
 *   [POST]  创建笔记                       /wikiserver/note/create
 *   [POST]  更新笔记                       /wikiserver/note/update
 *   [POST]  批量删除笔记                    /wikiserver/delete
 *   [POST]  移动笔记到文件夹                 /wikiserver/note/move
 *   [GET]   拉取笔记详情                    /wikiserver/note/detail
 *   [POST]  拉取笔记列表                    /wikiserver/note/pull
 *   [POST]  获取分享链接                    /wikiserver/note/share
 *   [POST]  锁定笔记                       /wikiserver/note/lock
 *   [POST]  解锁笔记                       /wikiserver/note/unlock
 *   [POST]  创建文件夹                     /wikiserver/folder/create
 *   [POST]  更新文件夹                     /wikiserver/folder/update
 *   [POST]  拉取文件夹列表                  /wikiserver/folder/pull
 *   [POST]  创建文件                       /filelibrary/file/create
 *   [POST]  查询当前活动分享状态             /wikiserver/note/current_event_share_status
 *   [POST]  批量查询笔记状态(是否被锁)       /wikiserver/note/lock_status
 *   [POST]  设置/取消当前共享活动            /wikiserver/note/share_current_event
 *   [GET]   消息列表                       /wikiserver/message/list
 *   [GET]   消息未读数                     /wikiserver/message/unread_count
 */
interface WikiService {

    /**
     * 创建笔记
     */
    @POST("/wikiserver/note/create")
    fun noteCreate(@Body request: NoteCreate): Call<ReturnData<Note>>

    /**
     * 更新笔记
     */
    @POST("/wikiserver/note/update")
    fun noteUpdate(@Body request: NoteUpdate): Call<ReturnData<Note>>

    /**
     * 批量删除笔记
     */
    @POST("/wikiserver/delete")
    fun delete(@Body request: Delete): Call<ReturnData<DeleteResponse>>

    /**
     * 移动笔记到文件夹
     */
    @POST("/wikiserver/note/move")
    fun noteMove(@Body request: NoteMove): Call<JsonObject>

    /**
     * 拉取笔记详情
     */
    @GET("/wikiserver/note/detail")
    fun noteDetail(@Query("note_id") noteId: Long): Call<ReturnData<Note>>

    /**
     * 通过来源类型获取笔记详情
     */
    @GET("/wikiserver/note/detail_by_from")
    fun noteDetailByFrom(@Query("from_type") fromType: Int,
                         @Query("from_id") fromId: String): Call<ReturnData<Note>>

    /**
     * 拉取笔记列表
     */
    @POST("/wikiserver/note/pull")
    fun notePull(@Body request: NotePull): Call<JsonObject>

    /**
     * 获取笔记分享链接
     */
    @POST("/wikiserver/note/share")
    fun noteShare(@Body request: NoteShare): Observable<ReturnData<ShareResponse>>

    /**
     * 锁定笔记
     */
    @POST("/wikiserver/note/lock")
    fun noteLock(@Body request: NoteId): Call<ReturnData<Any>>

    /**
     * 取消锁定笔记
     */
    @POST("/wikiserver/note/unlock")
    fun noteUnLock(@Body request: NoteId): Call<ReturnData<Any>>

    /**
     * 创建文件夹
     */
    @POST("/wikiserver/folder/create")
    fun folderCreate(@Body request: FolderCreate): Call<ReturnData<Folder>>

    /**
     * 更新文件夹
     */
    @POST("/wikiserver/folder/update")
    fun folderUpdate(@Body request: FolderUpdate): Call<ReturnData<Folder>>

    /**
     * 拉取文件夹列表
     */
    @POST("/wikiserver/folder/pull")
    fun folderPull(@Body request: FolderPull): Call<ReturnData<List<Folder>>>

    /**
     * 创建文件
     */
    @POST("/filelibrary/file/create")
    fun fileCreate(@Body request: FileCreate): Observable<ReturnData<FileInfo>>

    /**
     * 使用模板ID获取模板
     */
    @GET("/wikiserver/template/detail")
    fun templateDetail(@Query("template_id") templateId: Long): Call<ReturnData<Template>>

    /**
     * 使用分类ID获取模板
     */
    @GET("/wikiserver/template/detail_by_category_id")
    fun templateDetailByCategoryId(@Query("category_id") categoryId: Long = 1L): Call<ReturnData<Template>>

    /**
     * 查看分享详情
     */
    @GET("/wikiserver/share/detail")
    fun shareDetail(@Query("third_type") thirdType: Int,
                    @Query("third_id") thirdId: Long,
                    @Query("note_id") noteId: Long,
                    @Query("task_id") taskId: Long,
                    @Query("share_code") shareCode: String): Call<ReturnData<Note>>

    /**
     * 消息列表
     */
    @GET("/wikiserver/message/list")
    fun messageList(@Query("end_time") endTime: Long,
                    @Query("read_type") readType: Int,
                    @Query("count") count: Int = 15): Call<ReturnData<List<RawMsg>>>

    /**
     * 未读消息数
     */
    @GET("/wikiserver/message/unread_count")
    fun unreadCount(): Call<ReturnData<UnreadCount>>

    /**
     * 一键已读
     */
    @POST("/wikiserver/message/ackread")
    fun ackreadNotice(): Call<ReturnData<Any>>

    /**
     * 查询当前活动分享状态
     */
    @POST("/wikiserver/note/current_event_share_status")
    fun currentEventShareStatus(@Body request: NoteIds): Call<ReturnData<List<CurrentShareStatusResp>>>

    /**
     * 批量查询笔记状态(是否被锁)
     */
    @POST("/wikiserver/note/lock_status")
    fun lockStatus(@Body request: NoteIds): Call<ReturnData<List<LockStatusResp>>>

    /**
     * 设置/取消当前共享活动
     */
    @POST("/wikiserver/note/share_current_event")
    fun shareCurrentEvent(@Body request: NoteId): Call<ReturnData<Any>>

    /**
     * 分页查询笔记
     */
    @GET("/wikiserver/note/search")
    fun noteSearch(@Query("third_type") thirdType: Int,
                   @Query("third_id") thirdId: Long,
                   @Query("keyword") keyword: String,
                   @Query("page") page: Int,
                   @Query("count") count: Int = 15): Observable<ReturnData<NoteSearchData>>

}
