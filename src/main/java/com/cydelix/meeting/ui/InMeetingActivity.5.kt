package com.cydelix.meeting.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.popup.interfaces.OnConfirmCallBack
import com.sellelor.common.popup.util.GNetPopupUtils
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import com.sellelor.common.widget.layout.DragLayout
import com.cydelix.call.CallActivity
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.components.GNetArrowTip
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.dialog.ExitLivingDialog
import com.cydelix.meeting.dialog.ExitMeetingDialog
import com.cydelix.meeting.pool.tip.ShowTipAction
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.view.RecordStatusView
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.utils.TangLogUtil

class InMeetingActivity() : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack,
    OnMessageListener {

    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel

    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel

    private val callReqCode: Int

    private var phoneNum : String? = null

    private var arrowTip: GNetArrowTip?= null
    private var liveTip: GNetArrowTip?= null

    private var isQuit = false
    private var isEndMeeting = false
    var isBarShowing = false
    private var isPstnChange = false

    private fun showChangeAudioTip() {
        LogUtil.i("InMeeting", "showChangeAudioTip()")
        getTipsManager().addAction(object : ShowTipAction(this, 3) {
            override fun action(): Any? {
                val ctx = context ?: return null

                // The bar is shown first so that the more button, which anchors the arrow, is on
                // screen. If it has no position, the arrow falls back to (0, 0).
                if (!isBarShowing) showBar()
                delayHideBar()
                ConfigService.setHasShowVideoTip()

                arrowTip = GNetArrowTip(ctx)
                findViewById<ConstraintLayout>(R.id.gnet_meeting_container).addView(arrowTip, arrowTip?.provideLayoutParam())
                val tipPoint = findViewById<MeetingToolBar>(R.id.meeting_toolBar).getMoreBtnPosition()
                arrowTip?.updateArrowAnchor(tipPoint ?: Point(0, 0))
                arrowTip?.setTipText(getString(R.string.gnet_change_audio_tip))
                return arrowTip
            }

            override fun beforeAction(): Boolean {
                val isAudioVoip = meetingControlViewModel.isAudioVoip()
                val hasPstn = meetingControlViewModel.isShowPstn()
                LogUtil.i("InMeeting", "showChangeAudioTip(), isAudioVoip:$isAudioVoip, hasPstn:$hasPstn")
                // The tip about changing audio makes sense only for VoIP audio when PSTN is
                // available.
                return isAudioVoip && hasPstn
            }

            override fun beforeEnd(tip: Any?) {
                // Only a GNetArrowTip is removed, so a null result from action is ignored.
                if (tip != null && tip is GNetArrowTip) findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(tip)
            }
        })
    }

    private fun showCommentShrink() {
        if (!ConfigService.canDrawComment())
            return
        if (!meetingControlViewModel.isHasComment())
            return
        updateCommentToolBarStatus(0)
        findViewById<DragLayout>(R.id.open_layout).visibility = View.GONE
        findViewById<DragLayout>(R.id.shrink_layout).visibility = View.VISIBLE
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val x: Int
                val y: Int
                val orientation = resources.configuration.orientation

                // Landscape keeps the view 40dp from the right edge and 38dp from the bottom.
                // Portrait keeps it 110dp from the bottom.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The listener runs once after layout, when shrink_layout has a real size. It
                    // then removes itself so that later layouts do not snap the view back after it
                    // has been dragged.
                    x = GNetPopupUtils.getWindowWidth(this@InMeetingActivity) - DensityUtils.dp2px(this@InMeetingActivity, 40f) - findViewById<DragLayout>(R.id.shrink_layout).width
                    y = GNetPopupUtils.getWindowHeight(this@InMeetingActivity) - DensityUtils.dp2px(this@InMeetingActivity, 38f) - findViewById<DragLayout>(R.id.shrink_layout).height
                } else
                {
                    // Portrait aligns the right edge with the right edge of a 345dp column centred
                    // in the window. For example, a 1080px window at density 3 gives a 1035px
                    // column: (1080 - 1035) / 2 + 1035 - width = 1057 - width.
                    x = (GNetPopupUtils.getWindowWidth(this@InMeetingActivity) - DensityUtils.dp2px(this@InMeetingActivity, 345f)) / 2 + DensityUtils.dp2px(this@InMeetingActivity, 345f) -
                            findViewById<DragLayout>(R.id.shrink_layout).width
                    y = GNetPopupUtils.getWindowHeight(this@InMeetingActivity) - DensityUtils.dp2px(this@InMeetingActivity, 110f) - findViewById<DragLayout>(R.id.shrink_layout).height
                }
                findViewById<DragLayout>(R.id.shrink_layout).x = x.toFloat()
                findViewById<DragLayout>(R.id.shrink_layout).y = y.toFloat()
                TangLogUtil.d("meeting_toolBar:x=$x\t\ty=$y")
                findViewById<DragLayout>(R.id.shrink_layout).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        // The listener is added from a posted task, so it sees the layout that follows the
        // visibility change.
        findViewById<DragLayout>(R.id.shrink_layout).post {
            findViewById<DragLayout>(R.id.shrink_layout).viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        delayHideBar()
    }

    /**
     * 显示共享出错的提示
     */
    fun showErrorTipDialog() {
        // Back presses and outside taps do not dismiss this dialog. Both callbacks do nothing.
        val popup = GNetPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("", getString(R.string.gnet_error_tip_share_error), "",
                        getString(R.string.gnet_alert_dialog_sure), object : OnConfirmCallBack {
                            override fun onConfirm() {}

                            override fun onCancel() {}
                        }, null, true)
        popup?.show()
    }

    /**
     * 显示电话拨号
     */
    fun showExchangePhoneMenu(isPstnChange: Boolean) {
        // For a PSTN call-in, the call-in menu is shown instead, and isPstnChange is left
        // unchanged.
        if (meetingControlViewModel.isPSTNCallIn()) {
            showCallInMenu()
            return
        }
        if (!meetingControlViewModel.isSupportPstn(this))
            return
        this.isPstnChange = isPstnChange
        val phoneHistoryList = meetingControlViewModel.getPhoneHistory()
        if (!phoneHistoryList.isEmpty()) {
            val dataList = ArrayList<String>()

            for (phoneNum in phoneHistoryList) {
                // Entries without a number are skipped. Local numbers are wrapped in the
                // gnet_meeting_phone template, and other numbers are shown as they are.
                val number: String = if (phoneNum.isLocal()) {
                    String.format(getString(R.string.gnet_meeting_phone), phoneNum.getPhoneNum() ?: continue)
                }
                else if (phoneNum.isRecent()) {
                    phoneNum.getPhoneNum() ?: continue
                }
                else {
                    phoneNum.getPhoneNum() ?: continue
                }
                dataList.add(number)
            }

            val bottomListDialog = BottomListDialog(this@InMeetingActivity, dataList)
            bottomListDialog.setMenuChoseCallBack(object : BottomListDialog.MenuChoseCallBack {
                override fun onMenuChose(item: String, position: Int) {
                    // The last menu position opens CallActivity to enter a new number. Other
                    // positions index phoneHistoryList directly.
                    if (position == (phoneHistoryList.size - 1)) {
                        startActivityForResult(Intent(this@InMeetingActivity, CallActivity::class.java), callReqCode)
                    }
                    else {
                        val num = phoneHistoryList[position]
                        phoneNum = num.phoneNum
                        phoneNum?.apply { showCallPhoneDialog(this) }
                    }
                }
            })
            val builder = GNetPopup.Builder(this)
            val popup = builder.hasStatusBar(false)
                    .hasShadowBg(true)
                    .asCustom(bottomListDialog)
            popup.show()
        }
        else {
            startActivityForResult(Intent(this, CallActivity::class.java), callReqCode)
        }
    }

    private fun showExitDialog() {
        val exitDialogConfig = teamViewModel.getExitDialogConfig()
        val listener = object : ExitMeetingDialog.OnClickListener {
            override fun onCancelBtnClicked() {
            }

            override fun onExitBtnClicked(endMeeting: Boolean) {
                LogUtil.i("InMeeting", "onExitBtnClicked()")
                isQuit = true
                meetingControlViewModel.isMeetingQuit = true
                if (endMeeting) isEndMeeting = true
            }
        }

        val popupView: BasePopupView
        // 如果是直播的
        if(ConfigService.isLive() && isLiveEnable()){
            popupView = ExitLivingDialog(this@InMeetingActivity, exitDialogConfig, listener, isLiveEnable(), isLiveLocalEnable())
        }else{
            popupView = ExitMeetingDialog(this@InMeetingActivity, exitDialogConfig, listener)
        }

        val callback = object : Runnable {
            override fun run() {
                if (isQuit) {
                    // Ending the meeting also stops the live stream. A plain exit only pauses it,
                    // and only when local live is enabled, before leaving the meeting.
                    if (isEndMeeting)
                    {
                        meetingControlViewModel.endMeeting()
                        if(ConfigService.isLive()) {
                            meetingControlViewModel.stopLive()
                        }
                    }
                    else
                    {
                        if(isLiveLocalEnable()){
                            meetingControlViewModel.pauseLive()
                        }
                        meetingControlViewModel.exitMeeting()
                        LogUtil.i("InMeeting","start user id: ${meetingControlViewModel.startLiveUserId}")
                        LogUtil.i("InMeeting","current user id: ${ConfigService.getSelf()?.userId}")
                    }
                    // Interaction state is cleared on both quit paths.
                    InteractionHelper.clearAllStatus()
                }else{
                    hideStatusBar()
                }
            }
        }
        val builder = GNetPopup.Builder(this).
                isDestroyOnDismiss(true).
                hasStatusBar(true).
                hasShadowBg(true).
                isClickThrough(false)
        // The callback runs on every dismissal. isQuit is already set by onExitBtnClicked when
        // exit was chosen, so a cancel only hides the status bar.
        popupView.dismissWith(callback)
        val popup = builder.asCustom(popupView)
        popup.show()
    }

    /**
     * 邀请发言的提示
     */
    fun showInviteSpeakingTip(tip: String) {
        // The toast appears only if the user's own video is already on, or if video sharing is not
        // allowed.
        if (meetingControlViewModel.userVideoStatus || !ConfigService.canShareVideo()) {
            showToast(tip)
        }
    }

    /**
     * 显示正在录制提示
     */
    private fun showLiveRecordTip() {
        val key = "Live_Meeting_Id"
        var liveMeetingId: String ?= DataStore.get(key) as String?
        val confId: String = ConfigService.getCmdline()?.confId ?: ""
        // The tip is queued at most once per conference. action stores the current confId, so the
        // same conference never queues it again.
        if (liveMeetingId.isNullOrEmpty() || (liveMeetingId != confId)) {
            getTipsManager().addAction(object : ShowTipAction(this, 4) {
                override fun action(): Any? {
                    DataStore.put(key, confId)
                    return null
                }

                override fun beforeAction(): Boolean {
                    return true
                }

                override fun beforeEnd(tip: Any?) {
                }
            })
        }
    }

    private fun showLiveTip() {
        liveTip?.apply {
            if (findViewById<ConstraintLayout>(R.id.gnet_meeting_container).indexOfChild(this) != -1) {
                findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(this)
            }
        }
        // Earlier queued tips are dropped so that the live tip replaces them. Any live tip still
        // attached is removed first.
        getTipsManager().clear()
        getTipsManager().addAction(object : ShowTipAction(this, 5) {
            override fun action(): Any? {
                // The tip is shown only while the record status view is visible. Otherwise action
                // returns null and nothing is added.
                val isVis = findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).visibility == View.VISIBLE

                val ctx = context
                if (isVis && ctx != null) {
                    liveTip = GNetArrowTip(ctx)
                    liveTip?.setTipGravity(Gravity.BOTTOM)
                    liveTip?.setType(5)
                    val tipStr = getString(R.string.gnet_live_status_tip, getLiveUserName(meetingControlViewModel.liveUser.userName))
                    findViewById<ConstraintLayout>(R.id.gnet_meeting_container).addView(liveTip, liveTip?.provideLiveParam(tipStr))
                    val tipPoint = findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).getLivePosition()
                    // Without an anchor position the tip is still added, but its arrow and text
                    // are not updated.
                    if (tipPoint != null) {
                        liveTip?.updateArrowAnchor(tipPoint)
                        liveTip?.setTipText(tipStr)
                    }
                    return liveTip
                } else {
                    return null
                }
            }

            override fun beforeAction(): Boolean {
                return ConfigService.isLive() && isLiveEnable()
            }

            override fun beforeEnd(tip: Any?) {
                if (tip != null && tip is GNetArrowTip) findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(tip)
            }
        })
    }
}
