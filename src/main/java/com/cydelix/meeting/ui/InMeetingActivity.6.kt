package com.cydelix.meeting.ui

import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.enums.PopupAnimation
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.LogUtil
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.components.GNetArrowTip
import com.cydelix.meeting.dialog.MeetingInfoDialog
import com.cydelix.meeting.pool.tip.ShowTipAction
import com.cydelix.meeting.team.bean.TeamBroadcastBean
import com.cydelix.meeting.team.bean.TeamTimeParam
import com.cydelix.meeting.team.view.TeamCountDownView
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.view.BroadcastView
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack, OnMessageListener {

    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel
    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel

    private var arrowTip: GNetArrowTip? = null
    private var isLeavingMeeting: Boolean = false

    /**
     * 工具栏是否正在显示
     */
    private var isBarShowing: Boolean = false

    private var meetingInfoDialog: MeetingInfoDialog? = null
    private var shareSelectDialog: BottomListDialog? = null
    private var requireVideoDialog: BasePopupView? = null

    /**
     * 展示会议结束提示
     */
    private fun showMeetingEndTip(str: String?) {
        // Touch-outside and back dismissal are off, so confirming, and with it exitMeeting, is the
        // only way out.
        GNetPopup.Builder(this@InMeetingActivity)
                .hasStatusBar(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asConfirm(getString(R.string.gnet_prompt), str, "", getString(R.string.gnet_dialog_sure), object : OnConfirmListener {
                    override fun onConfirm() {
                        meetingControlViewModel.exitMeeting()
                    }
                }, null, true)
                ?.show()
    }

    /**
     * 展示会议服务器错误提示
     */
    private fun showMeetingErrorTip(str: String?) {
        // The quit flag is set when the error appears, before the user confirms. The str argument
        // is not shown; the text is always the common server error.
        meetingControlViewModel.isMeetingQuit = true
        GNetPopup.Builder(this@InMeetingActivity)
                .hasStatusBar(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asConfirm(getString(R.string.gnet_prompt), getString(R.string.gnet_error_tip_server_common_error), "", getString(R.string.gnet_dialog_sure),
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                // This guard stops exitMeeting from running twice if confirm fires
                                // again while the meeting is already being left.
                                if (!isLeavingMeeting) {
                                    isLeavingMeeting = true
                                    meetingControlViewModel.exitMeeting()
                                }
                            }
                        }, null, true)
                ?.show()
    }

    /**
     * 显示会议详情
     */
    private fun showMeetingInfoDialog() {
        // A new dialog is built on each call. isDestroyOnDismiss drops it when closed.
        meetingInfoDialog = MeetingInfoDialog(this, MeetingInfoDialogCallback(this))
        GNetPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasStatusBar(true)
                .hasShadowBg(true)
                .isClickThrough(false)
                .asCustom(meetingInfoDialog).show()
    }

    /**
     * 显示共享的提示
     * @param forceOpen true 强制显示
     */
    private fun showOpenShareTip(forceOpen: Boolean = false) {
        // forceOpen skips the once-only check. Without it the tip is queued at most until it has
        // been shown once.
        if (!forceOpen && ConfigService.hasShowShareTip()) {
            return
        }
        tipsManager.addAction(object : ShowTipAction(this, 1) {
            override fun beforeAction(): Boolean {
                // && binds tighter than ||, so forceOpen alone passes. Otherwise the user must be
                // main speaker in data mode, be allowed to share the desktop, and the pool must
                // hold no share.
                return forceOpen || ConfigService.isSelfMainSpeaker() && ConfigService.getCurrentMode()?.isDataMode == true
                        && ConfigService.canShareDesktop() && !poolViewModel.containsShare()
            }

            override fun action(): Any? {
                return context?.let {
                    // The toolbar is shown if hidden and its auto-hide is rescheduled before the
                    // arrow is anchored to one of its buttons.
                    if (!isBarShowing) {
                        showBar()
                    }
                    delayHideBar()
                    // The once-only flag is set when the tip is shown, not when it is queued. A
                    // tip rejected by beforeAction can therefore be queued again later.
                    ConfigService.setHasShowShareTip()
                    arrowTip = GNetArrowTip(context)
                    findViewById<ConstraintLayout>(R.id.gnet_meeting_container).addView(arrowTip, arrowTip?.provideLayoutParam())
                    val point = findViewById<MeetingToolBar>(R.id.meeting_toolBar).shareBtnPosition
                    // If the button position is null, the arrow falls back to Point(0, 0), the
                    // top-left corner.
                    arrowTip?.updateArrowAnchor(point ?: Point(0, 0))
                    arrowTip?.setTipText(getString(R.string.gnet_meeting_open_share_tip))
                    arrowTip
                }
            }

            // This removes the view it is given, not the arrowTip field, because each later tip
            // overwrites that field. Null data, or anything that is not a GNetArrowTip, is
            // ignored.
            override fun beforeEnd(data: Any?) {
                data?.let {
                    if (it is GNetArrowTip) {
                        findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(data as View)
                    }
                }
            }
        })
    }

    /**
     * 显示开视频的提示
     */
    private fun showOpenVideoTip() {
        tipsManager.addAction(object : ShowTipAction(this, 1) {
            override fun beforeAction(): Boolean {
                return ConfigService.canShareVideo() && !meetingControlViewModel.userVideoStatus
            }

            override fun action(): Any? {
                return context?.let {
                    if (!isBarShowing) {
                        showBar()
                    }
                    delayHideBar()
                    ConfigService.setHasShowVideoTip()
                    arrowTip = GNetArrowTip(context)
                    findViewById<ConstraintLayout>(R.id.gnet_meeting_container).addView(arrowTip, arrowTip?.provideLayoutParam())
                    val point = findViewById<MeetingToolBar>(R.id.meeting_toolBar).videoBtnPosition
                    arrowTip?.updateArrowAnchor(point ?: Point(0, 0))
                    arrowTip?.setTipText(getString(R.string.gnet_meeting_open_video_tip))
                    arrowTip
                }
            }

            override fun beforeEnd(data: Any?) {
                data?.let {
                    if (it is GNetArrowTip) {
                        findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(data as View)
                    }
                }
            }
        })
    }

    /**
     * 显示打开麦克风的提示
     *
     * @param forceOpen true 强制显示
     * @param msg 自定义提示文案，不为空时替换默认文案
     */
    private fun showOpenVoiceTip(forceOpen: Boolean = false, msg: String? = null) {
        if (!forceOpen && ConfigService.hasShowVoiceTip()) {
            return
        }
        tipsManager.addAction(object : ShowTipAction(this, 0) {
            override fun beforeAction(): Boolean {
                // The tip is kept only while userAudioStatus is exactly 0, unless forced.
                return forceOpen || meetingControlViewModel.userAudioStatus == 0L
            }

            override fun action(): Any? {
                return context?.let {
                    if (!isBarShowing) {
                        showBar()
                    }
                    delayHideBar()
                    ConfigService.setHasShowVoiceTip()
                    arrowTip = GNetArrowTip(context)
                    findViewById<ConstraintLayout>(R.id.gnet_meeting_container).addView(arrowTip, arrowTip?.provideLayoutParam())
                    val point = findViewById<MeetingToolBar>(R.id.meeting_toolBar).voiceBtnPosition
                    arrowTip?.updateArrowAnchor(point ?: Point(0, 0))
                    arrowTip?.setTipText(getString(R.string.gnet_meeting_open_voice_tip))
                    // A non-null msg replaces the default text set on the line above.
                    msg?.let { arrowTip?.setTipText(it) }
                    arrowTip
                }
            }

            override fun beforeEnd(data: Any?) {
                data?.let {
                    if (it is GNetArrowTip) {
                        findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(data as View)
                    }
                }
            }
        })
    }

    /**
     * 停止倒计时，弹出停止直播弹窗
     */
    private fun showPauseLiveDialog() {
        GNetPopup.Builder(this)
                .hasShadowBg(false)
                .hasStatusBar(true)
                .asConfirm("", getString(R.string.gnet_pause_living_tip),
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                meetingControlViewModel.pauseLive()
                                //停止定时器
                                findViewById<MeetingToolBar>(R.id.meeting_toolBar).pauseCountTime()
                            }
                        })
                .show()
    }

    /**
     * 显示主持人强制开启视频
     * @param fromUser         发起要求的用户
     * @param text             对话框内容
     * @param confirmText      同意按钮文案
     * @param confirm          同意动作
     * @param cancel           取消动作
     */
    private fun showRequireVideoDialog(fromUser: Int?, text: String?, confirmText: String?,
                                       confirm: (() -> Unit)? = null, cancel: (() -> Unit)? = null) {
        // When video is required, a toast is shown and video opens at once with no choice.
        // Otherwise the user is asked.
        if (ConfigService.isRequireVideoMustOpen()) {
            showToast(getString(R.string.gnet_host_require_video))
            openRequiredVideo(getString(R.string.gnet_video_control_open_by_host), fromUser)
        } else {
            // Any earlier request dialog is dismissed first, so only the latest request is on
            // screen and the field always holds it.
            requireVideoDialog?.dismiss()
            requireVideoDialog = GNetPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.gnet_prompt), text,
                            getString(R.string.gnet_later), confirmText,
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    // A null confirm callback falls back to opening video with the
                                    // sync preview text.
                                    if (confirm == null) {
                                        openRequiredVideo(getString(R.string.gnet_sync_preview_tip), fromUser)
                                    } else {
                                        confirm()
                                    }
                                }
                            }, object : OnCancelListener {
                        override fun onCancel() {
                            // A null cancel callback falls back to postponing video for fromUser.
                            // A null fromUser is passed on as null.
                            if (cancel == null) {
                                //点击稍后，稍后再开启视频
                                meetingControlViewModel.laterOpenVideo(fromUser?.toLong())
                            } else {
                                cancel()
                            }
                        }
                    }, false)
            requireVideoDialog?.show()
        }
    }

    /**
     * 显示共享选择
     */
    private fun showShareSelectDialog() {
        shareSelectDialog = BottomListDialog(this, listOf(getString(R.string.gnet_meeting_share_desktop)))
        shareSelectDialog?.setMenuChoseCallBack(object : BottomListDialog.MenuChoseCallBack {
            override fun onMenuChose(item: String?, position: Int) {
                // Position 0 is the only item in the list, desktop share.
                if (position == 0) {
                    //点击桌面共享
                    val shareCheckBean = meetingControlViewModel.checkShare()
                    LogUtil.d("InMeeting", "checkShare" + shareCheckBean.checkShare + " oldUserId=" + shareCheckBean.oldUserId)
                    when {
                        // With 0, the user named by oldUserId is looked up. A non-empty name asks
                        // to replace that share. An empty name goes straight to capture.
                        shareCheckBean.checkShare == 0L -> {
                            val oldName = meetingControlViewModel.getUserNameByUserId(shareCheckBean.oldUserId)
                            if (oldName.isNotEmpty()) {
                                showShareTipDialog(oldName)
                            } else {
                                requestDesktopShot()
                            }
                        }
                        // With 1, nothing happens beyond the log. Any other value requests capture
                        // directly.
                        shareCheckBean.checkShare == 1L -> {
                            LogUtil.d("MeetingViewModel", "没有共享权限！")
                        }
                        else -> requestDesktopShot()
                    }
                }
            }
        })
        shareSelectDialog?.let {
            GNetPopup.Builder(this)
                    .hasShadowBg(true)
                    .asCustom(it).show()
        }
    }

    /**
     * 提示当前已有人在共享，确认后替换为自己的共享
     * @param oldUserName  原共享人姓名
     */
    private fun showShareTipDialog(oldUserName: String) {
        GNetPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("", getString(R.string.gnet_share_current_has, oldUserName),
                        getString(R.string.gnet_dialog_cancel), getString(R.string.gnet_share_replace),
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                requestDesktopShot()
                            }
                        }, null, false)
                ?.show()
    }

    private fun showTeamBroadcast(broadcast: TeamBroadcastBean) {
        val user = broadcast.user
        // A null userName becomes "". The host suffix is appended for the master role, e.g. ""
        // plus the host label when the name is missing.
        var name = user.userName ?: ""
        if (user.isRoleMaster) {
            name += getString(R.string.gnet_user_list_host)
        }
        findViewById<BroadcastView>(R.id.gnet_meeting_broadcast).show(getString(R.string.gnet_team_broadcast_formatter, name, broadcast.content))
    }

    /**
     * 显示讨论倒计时
     */
    private fun showTeamCountDown() {
        val countDownView = TeamCountDownView(this)
        val param = teamViewModel.teamSettings
        LogUtil.i("InMeeting", "team settings: $param")
        // The countdown is added only if duration is positive and the current time is not before
        // the team start. Otherwise the view is built but never attached.
        if (param.duration > 0 && param.currentTime >= param.teamStartTime) {
            val teamParam = TeamTimeParam(param.teamStartTime, param.currentTime,
                    param.countDown, param.duration, param.notifyTime)
            countDownView.setTimeSetting(teamParam)
            countDownView.setTimerPointCallback(TimerPointCallback())
            // -2 is WRAP_CONTENT for both width and height.
            findViewById<FrameLayout>(R.id.gnet_team_count_down).addView(countDownView, FrameLayout.LayoutParams(-2, -2))
        }
    }

}
