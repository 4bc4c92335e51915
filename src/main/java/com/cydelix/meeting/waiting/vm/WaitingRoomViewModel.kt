package com.cydelix.meeting.waiting.vm

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.imageloader.ImageLoaders
import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.google.gson.Gson
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.meeting.waiting.WaitingRoomCustom
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.meeting.waiting.WaitingRoomServiceListener
import com.cydelix.meeting.vm.AudioServiceProvider
import com.cydelix.sdk.TangInterface
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.WaitingRoomChatService
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.MeetingStatus

/**
 * The waiting room screen's view model: whether the self user is still waiting, the room's
 * switch, the connection, the meeting status and quit, and the unread chat count; leaving quits the
 * meeting.
 */
class WaitingRoomViewModel : BaseViewModel(), WaitingRoomServiceListener,
    MeetingService.MeetingServiceCallBack, WaitingRoomChatService.ChatServiceCallBack {

    /** false once the waiting room is switched off. */
    val waittingRoomStatus = MutableLiveData<Boolean>()

    /** false once the self user is let into the meeting. */
    val inWaitingRoom = MutableLiveData<Boolean>()

    val totalUnReadCount = MutableLiveData<Long>()

    val meetingQuitChange = MutableLiveData<QuitReason?>()

    val connectedChange = MutableLiveData<Boolean>()

    val meetingStatusChange = MutableLiveData<MeetingStatus?>()

    private var publicUnRead = 0L

    private val privateUnRead = HashMap<String, Long>()

    private val waitingRoomService: WaitingRoomService by lazy {
        ServiceManager.serviceMap.getOrPut(WaitingRoomService::class.java) {
            WaitingRoomService::class.java.newInstance()
        } as WaitingRoomService
    }

    private val meetingService: MeetingService by lazy {
        ServiceManager.serviceMap.getOrPut(MeetingService::class.java) {
            MeetingService::class.java.newInstance()
        } as MeetingService
    }

    private val chatService: WaitingRoomChatService by lazy {
        ServiceManager.serviceMap.getOrPut(WaitingRoomChatService::class.java) {
            WaitingRoomChatService::class.java.newInstance()
        } as WaitingRoomChatService
    }

    /**
     * The host's customisation of the room (title, logo, texts), empty fields when none is set.
     */
    val waitingRoomCustom: WaitingRoomCustom
        get() {
            val custom = ConfigService.getWaitingRoomCustom()
            if (custom.isEmpty()) {
                return WaitingRoomCustom()
            }
            return try {
                Gson().fromJson(custom, WaitingRoomCustom::class.java) ?: WaitingRoomCustom()
            } catch (e: Exception) {
                WaitingRoomCustom()
            }
        }

    init {
        waitingRoomService.addWaitingRoomServiceListener(this)
        meetingService.addMeetingCallback(this)
        chatService.addChatCallback(this)
    }

    override fun onCleared() {
        waitingRoomService.removeWaitingRoomServiceListener(this)
        meetingService.removeMeetingCallback(this)
        chatService.removeChatCallback(this)
        super.onCleared()
    }

    fun keepLive(keep: Boolean) {
        AudioServiceProvider().keepLive(keep)
    }

    fun blurBackground(imageView: ImageView) {
        UserAvatarHelper.blur(ConfigService.meetingReq?.iconUrl, imageView)
    }

    /**
     * The room's logo, when the host set one, replaces the self user's avatar.
     */
    fun loadLogo(context: Context, avatarLayout: UserAvatarLayout, logo: ImageView, logoUrl: String?) {
        if (logoUrl.isNullOrEmpty()) {
            logo.visibility = View.GONE
            avatarLayout.visibility = View.VISIBLE
            val req = ConfigService.meetingReq
            UserAvatarHelper.updateAvatar(req?.iconUrl, req?.name, avatarLayout)
        } else {
            avatarLayout.visibility = View.GONE
            logo.visibility = View.VISIBLE
            ImageLoaders.with(context).url(logoUrl).into(logo)
        }
    }

    fun quit() {
        TangInterface.exitConference()
    }

    override fun onSelfStatusInWaitingRoom(isInWR: Boolean) {
        inWaitingRoom.postValue(isInWR)
    }

    override fun onSetWRStatusChanged(set: Boolean, status: Long) {
        waittingRoomStatus.postValue(set)
    }

    override fun onDisConnected() {
        connectedChange.postValue(false)
    }

    override fun onReConnected() {
        connectedChange.postValue(true)
    }

    override fun onStatusChanged(MeetingStatus: MeetingStatus?) {
        meetingStatusChange.postValue(MeetingStatus)
    }

    override fun onQuit(reason: QuitReason?) {
        meetingQuitChange.postValue(reason)
    }

    override fun onWRTotalPublicUnReadChanged(total: Long) {
        publicUnRead = total
        postUnRead()
    }

    override fun onWRPrivateUnReadChanged(sessionId: String, unReadCount: Long) {
        privateUnRead[sessionId] = unReadCount
        postUnRead()
    }

    private fun postUnRead() {
        totalUnReadCount.postValue(publicUnRead + privateUnRead.values.sum())
    }
}
