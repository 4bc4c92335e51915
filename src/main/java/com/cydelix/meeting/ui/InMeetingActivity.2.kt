package com.cydelix.meeting.ui

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.TangSdkApp
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.common.permission.PermissionManager
import com.cydelix.media.GNetMedia
import com.cydelix.media.MediaHelper
import com.cydelix.media.MediaSelectConfig
import com.cydelix.meeting.dialog.HandUpDialog
import com.cydelix.meeting.handup.HandAskData
import com.cydelix.meeting.handup.HandUpListActivity
import com.cydelix.meeting.handup.HandUpViewModel
import com.cydelix.meeting.team.ui.TeamLoadingActivity
import com.cydelix.meeting.team.ui.TeamSelectDialog
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.utils.TangLogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack,
    OnMessageListener {

    private var teamSelectDialog: TeamSelectDialog? = null
    private var shareSelectDialog: BottomListDialog? = null //处理共享相关的弹窗
    private var hideBarJob: Job? = null //自动隐藏其他toolbar的job
    private var mediaProjectionManager: MediaProjectionManager? = null
    private var floatInteractionAnimation: ValueAnimator? = null
    private var hasReleased = false
    private var isCameraOpen = true
    private var isVoiceOpen = true
    private var isPstnChange: Boolean = false
    private var meetingToolBarStatus = 0   //会议页面中底部toolbar状态
    private val requestPhoto = 1001

    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel
    @BindViewModel
    lateinit var handUpViewModel: HandUpViewModel //举手相关的ViewModel

    internal var requireVideoDialog: BasePopupView? = null
    internal var handUpDialog: HandUpDialog? = null //举手弹窗

    internal fun bringActivityToFront() {
        LogUtil.i("InMeeting", "onDesktopShareStopped, bring activity to front")
        // Skipped while finishing, so a closing meeting is not pulled back to the front.
        if (!isFinishing) {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
        }
    }

    private fun closePage() {
        // The view model is released before the activity finishes.
        meetingControlViewModel.release()
        // As task root, the whole task is removed from recents where the API allows it. Otherwise
        // only this activity finishes.
        if (isTaskRoot()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask()
            } else {
                finish()
            }
        } else {
            finish()
        }
        closeTeamLoading()
    }

    private fun closeTeamLoading() {
        com.sellelor.common.mvvm.common.ActivityManager.findActivity(TeamLoadingActivity::class.java)?.finish()
    }

    private fun checkAutoOpenVideo() {
        //检测是否支持自动开启视频
        if (isCameraOpen) {
            // If video sharing is allowed and auto-start is on but video is not ready, neither
            // start nor stop happens here.
            if (ConfigService.canShareVideo() && meetingControlViewModel.isAutoStartVideo) {
                if (meetingControlViewModel.isVideoReady) {
                    ConfigService.setCameraOn(true)
                    meetingControlViewModel.startVideoShare()
                }
            } else {
                meetingControlViewModel.stopVideoPreview()
            }
        }
    }

    /**
     * Both callbacks default to no-ops, so callers pass only the outcome they handle.
     */
    private fun checkCamera(
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {}
    ) {
        PermissionManager.checkCameraPermission(this, object : PermissionManager.PermissionCallback {
            override fun onGranted() {
                onGranted.invoke()
            }

            override fun onDenied() {
                onDenied.invoke()
            }
        })
    }

    private fun checkScreenOrientation() {
        if (!ConfigService.isLive() || !meetingControlViewModel.self.isRoleMaster()) {
            return
        }
        // Rotation is re-enabled first. If no meeting info exists, the orientation is left
        // unchanged and rotation stays enabled.
        updateRotateBtn(false)
        poolContainer.disableRotate(false)
        ConfigService.getMeetingInfo()?.also {
            // liveScreen 1 locks to sensor portrait and disables rotation. Any other value uses
            // sensor landscape with rotation enabled.
            if (it.liveScreen == 1) {
                //设置成竖屏
                changeOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            } else {
                changeOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            }
            poolContainer.disableRotate(it.liveScreen == 1)
        }
    }

    private fun changeOrientation(orient: Int) {
        requestedOrientation = orient
        resources.configuration
    }

    private fun checkAllMuteStatus() {
        TangLogUtil.d("is muteAll ${meetingControlViewModel.isAllMuted}, onlineUserCount: ${meetingControlViewModel.onlineUserCount}, isActiveService: ${TangSdkApp.modules.customerService()?.isActiveService()}")

        if (meetingControlViewModel.isAllMuted) {
            TangSdkApp.modules.customerService()?.updateMessage(UrlParam.CsSource.unMute.source, UrlParam.CsSource.unMute.sourceName, UrlParam.Status.normal.state)
        } else {
            // If the customer-service module is absent, the limit falls back to 30. No message is
            // sent in that case, because isActiveService() is then not true.
            if (meetingControlViewModel.onlineUserCount > (TangSdkApp.modules.customerService()?.maxUnMuteCount()
                    ?: 30
                )) {
                if (TangSdkApp.modules.customerService()?.isActiveService() == true) {
                    TangSdkApp.modules.customerService()?.updateMessage(UrlParam.CsSource.unMute.source, UrlParam.CsSource.unMute.sourceName, UrlParam.Status.unRead.state)
                }

            }
        }
    }

    internal fun delayHideBar() {
        // Each call cancels the pending job, so the bar hides 5 seconds after the most recent
        // call, not the first one.
        hideBarJob?.cancel()
        hideBarJob = launch {
            delay(5000)
            hideBar()
        }
    }

    internal fun doMeetingLock() {
        val isLocked = meetingControlViewModel.isMeetingLocked
        // The lock state is read once, before the dialog opens. Confirming toggles from that
        // value, not from the state at confirm time.
        val warnTipsRid = if (isLocked) {
            R.string.gnet_unlock_meeting_hint
        } else {
            R.string.gnet_lock_meeting_hint
        }
        val warnTips = getString(warnTipsRid)
        GNetPopup.Builder(this)
            .asConfirm(getString(R.string.gnet_prompt), warnTips, object : OnConfirmListener {
                override fun onConfirm() {
                    if (isLocked) {
                        meetingControlViewModel.unlockMeeting()
                    } else {
                        meetingControlViewModel.lockMeeting()
                    }
                }
            })
            ?.show()
    }

    private fun doRaiseAndAsk() {
        //有查看举手列表权限时，跳到举手列表页
        if (ConfigService.hasShowHandUpListRole()) {
            startActivity(Intent(this, HandUpListActivity::class.java))
        } else {
            if (handUpViewModel.isHandUpEnabled) {
                val handAskData = handUpViewModel.getHandAskData()
                // Dismiss any earlier dialog so only one hand-up dialog is held and shown.
                handUpDialog?.dismiss()
                handUpDialog = HandUpDialog(this, handAskData, object : HandUpDialog.HandUpDialogCallback {
                    override fun cancelHandUp() {
                        handUpViewModel.cancelHandUp()
                        // Cancelling also clears the saved question, so the next dialog opens
                        // empty.
                        handUpViewModel.setHandAskData(null)
                        handUpDialog?.dismiss()
                    }

                    override fun previewPhoto(media: GNetMedia) {
                        MediaHelper.previewPhoto(this@InMeetingActivity, media)
                    }

                    override fun selectPhoto() {
                        MediaHelper.selectPhoto(this@InMeetingActivity, MediaSelectConfig().apply {
                            maxSelectNum = 1
                            enableCompress = true
                            // 5 * 1024 = 5120 is passed as the minimum size for compression.
                            minCompressSize = 5 * 1024
                            // requestPhoto (1001) lets the picker result be matched to this
                            // request.
                            requestCode = requestPhoto
                        })
                    }

                    override fun handUp(message: String?, media: GNetMedia?) {
                        // handState comes from the data read when this dialog was built, so a
                        // state change while the dialog is open is not carried into the copy.
                        val copy = HandAskData(handAskData.handState, message, media)
                        handUpViewModel.setHandAskData(copy)
                        sendAsk(copy)
                    }

                    override fun saveHandAsk(message: String?, media: GNetMedia?) {
                        val copy = HandAskData(handAskData.handState, message, media)
                        handUpViewModel.setHandAskData(copy)
                    }

                    override fun onCleared() {
                        handUpViewModel.clearAskData()
                    }

                    override fun isEditEnabled(): Boolean {
                        // Editing is refused only while the hand-up state equals 2. Any other
                        // value, null included, allows it.
                        return if (handUpViewModel.handUpStateData.value == 2) {
                            showToast(getString(R.string.gnet_handup_edit_disabled))
                            false
                        } else {
                            true
                        }
                    }
                })
                GNetPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .hasStatusBar(true)
                    .moveUpToKeyboard(false)
                    .isClickThrough(false)
                    .enableDrag(false)
                    .asCustom(handUpDialog)
                    .show()
            }
        }
    }

    /**
     * Landscape sets the bottom margin straight to 24dp. Portrait animates it from 90dp down to
     * 24dp over 350 ms.
     */
    private fun dropFloatInteraction(isPortrait: Boolean = poolContainer.isPortrait()) {
        if (!isPortrait) {
            val margin = DisplayHelper.dp2px(this, 24)
            findViewById<FrameLayout>(R.id.float_interaction).apply {
                val params = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(leftMargin, 0, 0, margin)
                }
                // Assigning layoutParams back makes the view request a new layout. Changing the
                // margins in place would not.
                layoutParams = params
            }
            return
        }
        // Cancel any running animation first, so two animators never write the margin at the same
        // time.
        floatInteractionAnimation?.cancel()
        floatInteractionAnimation = ValueAnimator.ofInt(
            DisplayHelper.dp2px(this, 90),
            DisplayHelper.dp2px(this, 24)
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 350
            addUpdateListener {
                val margin = it.animatedValue as Int
                findViewById<FrameLayout>(R.id.float_interaction).apply {
                    val params = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        setMargins(leftMargin, 0, 0, margin)
                    }
                    layoutParams = params
                }
            }
        }
        floatInteractionAnimation?.start()
    }
}
