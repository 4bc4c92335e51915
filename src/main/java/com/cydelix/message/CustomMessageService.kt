/*
 * Sends host-control commands to other participants as text custom messages through
 * MeetingService, and publishes the meeting layout as JSON config items. Each command is sent as
 * "name,payload". For camera requests the payload is a JSON object holding the target userId and
 * the current user's id as fromUserId. The meeting and user services are looked up in
 * ServiceManager.serviceMap and created by reflection on first use, so all accesses share one
 * instance per class. The last SyncModel passed in is kept, so a later call with only an index can
 * update its barrage field and publish it again.
 */
package com.cydelix.message

import com.sellelor.common.utils.LogUtil
import com.google.gson.Gson
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.OldSyncModel
import com.cydelix.service.bean.SyncModel
import org.json.JSONObject

/**
 * 会控服务
 */
object CustomMessageService {

    /**
     * Tag
     */
    private const val TAG = "CustomMessage"

    /**
     * Created on first use and used only by sendSyncMessage to serialise layout models.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * 会议服务
     */
    private val meetingService: MeetingService
        get() {
            // If the map has no MeetingService yet, one is created and stored, so any other code
            // reading this map gets the same instance.
            if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
                ServiceManager.serviceMap[MeetingService::class.java] =
                    MeetingService::class.java.newInstance()
            }
            return ServiceManager.serviceMap[MeetingService::class.java]
                    as MeetingService
        }

    private val userService:UserService
        get() {
            // Same create-on-first-use lookup as meetingService, for UserService.
            if (ServiceManager.serviceMap[UserService::class.java]==null){
                ServiceManager.serviceMap[UserService::class.java] =
                    UserService::class.java.newInstance()
            }
            return ServiceManager.serviceMap[UserService::class.java]
                    as UserService
        }

    /**
     * 当前同步的会议布局
     */
    private var  currentSyncModel: SyncModel? = null

    /**
     * Re-read from userService on each access; it supplies fromUserId in the camera request
     * payloads.
     */
    private val self: GNetUser
        get() {
            return userService.self
        }

    /**
     * 邀请说话
     */
    fun inviteSpeaking(user: GNetUser) {
        // Sends the bare name "inviteSpeaking" with no comma, so the receiving manager dispatches
        // it with an empty payload; a camera-open request with type 1 follows at once.
        meetingService.sendCustomMessage(listOf(user.userId), "inviteSpeaking")
        val user2 = user
        requireOpenVideo(user2, 1)
    }

    /**
     * 关闭普通视频
     */
    fun requireCloseVideo(user: GNetUser) {
        user.isBox()
        // Delegates to the private Long overload, which sends closeVideoForShare to that user
        // only.
        requireCloseVideo(user.userId, 1)
    }

    /**
     * 请求打开镜头
     */
    fun requireOpenVideo(user: GNetUser, mode: Int = 0) {
        user.isBox()
        // If the user is already video sharing, nothing is sent.
        if (!user.isVideoShare()) {
            requireOpenVideo(user.userId, mode)
        }
    }

    /**
     * 同步会议布局
     */
    fun sendSyncMessage(index: Int, model: SyncModel? = null, oldModel: OldSyncModel? = null) {
        // With no model, only barrage on the stored model is set to index, and nothing is
        // published if none is stored yet. With a model, it replaces the stored one and index is
        // not applied.
        if (model == null) {
            currentSyncModel?.let {
                currentSyncModel?.barrage = index
            }
        } else {
            currentSyncModel = model
        }
        // The stored layout is written to item 131 on every call, even when only the index
        // changed; oldModel goes to item 71 on its own and is not stored.
        currentSyncModel?.let {
            meetingService?.setConfigDataItem(131,gson.toJson(it))
        }
        oldModel?.let {
            meetingService?.setConfigDataItem(71,gson.toJson(it))
        }
    }

    /**
     * 停止发言
     */
    fun stopSpeaking(userId: Long, mode: String = "") {
        // The default empty mode yields "stopUserSpeak,", which the receiver splits into the name
        // stopUserSpeak and an empty payload.
        meetingService.sendCustomMessage(listOf(userId), "stopUserSpeak,${mode}");
    }

    /**
     * 请求关闭镜头
     * @param userId 用户 Id
     * @param cameraId 摄像头 Id
     */
    private fun requireCloseVideo(userId: Long, cameraId: Int? = ConfigService.cameraId) : Unit {
        // For example, target 42 and self 7 give closeVideoForShare,{"userId":42,"fromUserId":7}.
        // Any failure, including reading self, is logged and not rethrown.
        try {
            val jsonObject = JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("fromUserId", self.userId);
            val closeVideoForShareMessage = jsonObject.toString();
            var cmdMessage = "closeVideoForShare,${closeVideoForShareMessage}";
            meetingService.sendCustomMessage(listOf(userId), cmdMessage)
        } catch (throwable: Throwable) {
            throwable.printStackTrace();
            LogUtil.e(TAG, "requireCloseVideo parse error, message: ${throwable.message}", throwable);
        }
    }

    /**
     * 请求打开镜头
     */
    private fun requireOpenVideo(userId: Long, mode: Int, cameraId: Int? = ConfigService.cameraId): Unit {
        try {
            val jsonObject = JSONObject();
            jsonObject.put("userId", userId);
            // type carries mode: 0 by default from the public overload, 1 when called from
            // inviteSpeaking.
            jsonObject.put("type", mode);
            jsonObject.put("fromUserId", self.userId);
            val openVideoForShareMessage = jsonObject.toString();
            val  cmdMessage = "openVideoForShare,${openVideoForShareMessage}";
            meetingService.sendCustomMessage(listOf(userId), cmdMessage);
        }catch (throwable: Throwable){
            throwable.printStackTrace();
            LogUtil.e(TAG, "requireOpenVideo parse error, message: ${throwable.message}", throwable);
        }
    }
}
