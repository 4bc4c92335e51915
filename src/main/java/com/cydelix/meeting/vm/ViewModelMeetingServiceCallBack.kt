/*
 * Turns meeting service callbacks into changes on MeetingControlViewModel. Most handlers publish
 * the event on an observable view-model field, a few drive the view model's services, and many
 * only call the interface default and change nothing here. Handlers that assign value write at
 * once, while those using postValue hand the update off for later delivery. Headset events steer
 * the speaker, and a conference-continue query is answered immediately or through a confirm popup
 * depending on user count.
 */
package com.cydelix.meeting.vm

import android.os.Build
import android.os.Handler
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.LogUtil
import com.cydelix.common.bean.HeadSetData
import com.cydelix.interact.InteractionHelper
import com.cydelix.service.MeetingService
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.MeetingStatus

class ViewModelMeetingServiceCallBack(internal val viewModel: MeetingControlViewModel) : MeetingService.MeetingServiceCallBack {
    override fun onHeadsetChangeListener(headSetData: HeadSetData) {
        // The + binds inside the else branch, so the headset name is appended only to the
        // disconnect message.
        LogUtil.d("MeetingViewModel", if (headSetData.isConnect) "蓝牙耳机已连接" else "蓝牙耳机已断开" + headSetData.name)
        if (headSetData.isConnect) {
            // Connected headset closes the speaker; a disconnect reopens it.
            viewModel.closeSpeaker()
        } else {
            val buildModel = Build.MODEL
            LogUtil.d("MeetingViewModel", "onHeadsetChangeListener buildModel is $buildModel")
            viewModel.openSpeaker()
            if (buildModel == "OPPO R9s") {
                // For this one model the speaker is opened a second time 1500 ms later; Handler()
                // binds to the calling thread's Looper, so this callback must arrive on a thread
                // that has one.
                Handler().postDelayed({ viewModel.openSpeaker() }, 1500)
            }
        }
        // Published after the speaker change so observers see the new routing already applied.
        viewModel.headChange.value= headSetData
    }

    override fun onLiveDurationChanged(liveId: Long, duration: Long) {
        super.onLiveDurationChanged(liveId, duration)
        viewModel.liveDurationResult.postValue(duration)
    }

    override fun onLiveStatusChanged(liveId: Long, status: Long) {
        super.onLiveStatusChanged(liveId, status)
        viewModel.liveStatusResult.postValue(Pair(liveId, status))
    }

    override fun onChatReadyReadyChanged(ready: Boolean) {
        super.onChatReadyReadyChanged(ready)
    }

    override fun onDesktopReadyChanged(ready: Boolean) {
        super.onDesktopReadyChanged(ready)
    }

    override fun onMeetingReadyChanged(isReady: Boolean) {
        viewModel.meetingReadyChange.value = isReady
    }

    override fun onSetWaittingRoomStatusChanged(enable: Boolean, count: Long) {
        super.onSetWaittingRoomStatusChanged(enable, count)
    }

    override fun onSettingChanged(key: Long, value: String?) {
        super.onSettingChanged(key, value)
    }

    override fun onStartLiveUserChanged(liveId: Long, userId: Long) {
        super.onStartLiveUserChanged(liveId, userId)
        // Only signals that a starter changed; liveId and userId are not passed on.
        viewModel.liveStarterResult.postValue(true)
    }

    override fun onLockChanged(isLock: Boolean?) {
        super.onLockChanged(isLock)
    }

    override fun onHandupChange(isHandup: Boolean?) {
        // The isHandup argument is ignored; the view model recomputes whether hand-up is allowed.
        viewModel.handupChange.postValue(viewModel.isCanHandUp())
    }

    override fun onSyncShareChanged(syncListInfo: String) {
        super.onSyncShareChanged(syncListInfo)
    }

    override fun onSyncShareChangedNew(syncListInfo: String) {
        super.onSyncShareChangedNew(syncListInfo)
    }

    override fun onSyncModeChange(syncMode: String) {
        super.onSyncModeChange(syncMode)
    }

    override fun onSyncListChanged(syncList: String?) {
        super.onSyncListChanged(syncList)
    }

    override fun onQueryWaitingStatus(status: Boolean) {
        super.onQueryWaitingStatus(status)
    }

    override fun onMuteAllChanged(muteAll: Boolean) {
        viewModel.muteAllChanged.setVal(muteAll)
    }

    override fun onNetworkWarning() {
        viewModel.networkWarning.postValue(true)
    }

    override fun onQueryConferenceContinued() {
        val userCount = viewModel.userService.userCount
        // With two or more users (count > 1) continuation is confirmed without asking; with one or
        // zero the user is asked.
        if (userCount > 1L) {
            LogUtil.i("MeetingViewModel", "current user more than 1, set conference continued")
            viewModel.meetingService.setConferenceContinued(true)
        } else {
            LogUtil.i("MeetingViewModel", "show onQueryConferenceContinued() dialog")
            val topActivity = ActivityManager.topActivity
            // Without a live top activity no popup appears and the conference is not marked
            // continued.
            if (topActivity != null && !topActivity.isFinishing) {
                val confirm = GNetPopup.Builder(topActivity)
                    .hasStatusBar(false)
                    .hasShadowBg(true)
                    .asConfirm(
                        "",
                        topActivity.getString(R.string.gnet_meeting_end_tip_msg),
                        topActivity.getString(R.string.gnet_meeting_end_tip_negative_txt),
                        topActivity.getString(R.string.gnet_meeting_end_tip_positive_txt),
                        {
                            // Only this listener continues the conference; the null passed next
                            // supplies no second listener.
                            LogUtil.i("MeetingViewModel", "set conference continued")
                            viewModel.meetingService.setConferenceContinued(true)
                        }, null, false
                    )
                // Safe call because the builder's result is treated as nullable; a null result
                // shows nothing.
                confirm?.show()
            }
        }
    }

    override fun onQuit(reason: QuitReason?) {
        viewModel.meetingQuitChange.value = reason
    }

    override fun onReconnected() {
        // After reconnecting, interaction state is rechecked before the meeting settings are
        // refreshed.
        InteractionHelper.checkInteraction()
        viewModel.updateMeetingSettings()
    }

    override fun onRecordChanged(recording: Boolean?) {
        viewModel.meetingRecordChange.postValue(recording)
    }

    override fun onRecordTimeChange(timeByMillisecond: Long?) {
        viewModel.recordTimeChange.postValue(timeByMillisecond)
    }

    override fun onReceivedCustomMessage(msgId: Long, message: String?) {
        // A null message is dropped, so msgId is forwarded only together with a non-null message.
        message?.let { viewModel.customizedMessageManager.onCustomizedMessageReceived(msgId, it) }
    }

    override fun onRollCallChanged(info: String) {
        viewModel.rollCallService.rollCall(info)
    }

    override fun onStatusChanged(status: MeetingStatus?) {
        viewModel.meetingStatusChange.value = status
    }

    override fun onBeforeQuit() {
        // User and stream services are released before meetingQuitBefore is set, so observers of
        // that flag see cleanup already done.
        viewModel.userService.release()
        viewModel.streamService.release()
        viewModel.meetingQuitBefore.value = true
    }

    override fun onVideoReadyChanged(isReady: Boolean) {
        // While video is closed, readiness changes are logged nowhere and not published.
        if (!viewModel.isVideoClose) {
            LogUtil.d("MeetingViewModel", "onVideoReadyChanged $isReady")
            // Elvis binds tighter than &&, so this is isReady && (userReady ?: false); for example
            // isReady true with a null userReadyResult publishes false.
            viewModel.videoReadyChange.value = isReady && viewModel.userReadyResult.value ?: false
        }
    }

    override fun onWhiteboardReadyChanged(isReady: Boolean) {
        LogUtil.d("MeetingViewModel", "onWhiteboardReadyChanged $isReady")
        // A false readiness leaves the whiteboard stream untouched.
        if (isReady) viewModel.updateWhiteboardStream()
    }
}
