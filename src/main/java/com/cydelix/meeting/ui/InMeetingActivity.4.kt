package com.cydelix.meeting.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.enums.PopupAnimation
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.call.CallPhoneDialog
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.meeting.handup.HandAskData
import com.cydelix.meeting.handup.HandUpViewModel
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.view.RecordStatusView
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.meeting.waiting.WaitingRoomActivity
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.sdk.MeetingReq
import com.cydelix.sdk.TangInterface
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import java.util.ArrayList
import kotlinx.coroutines.Job

/**
 * Implements the voice choice dialog callback and the customer service message listener, so it is
 * passed as the callback to VoiceChoiceDialog.
 */
class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack, OnMessageListener {
    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel
    @BindViewModel
    lateinit var handUpViewModel: HandUpViewModel

    /**
     * Set before poolContainer.release4WaitingRoom() when leaving for the waiting room.
     */
    private var hasReleased = false


    private var isQuit = false
    private var hideBarJob: Job? = null

    private var needShowZoomBtn = false


    private var isFirstSelectVoice = true
    private val animators: ArrayList<Animator> = arrayListOf()



    private var floatInteractionAnimation: ValueAnimator? = null
    private var isPstnChange = false
    private var callPhoneDialog: CallPhoneDialog? = null

    /**
     * When this is 1, showBar() returns without showing the meeting toolbar.
     */
    private var commentToolBarStatus: Int = 0

    /**
     * Set at the end of onBarVisibleChanged(): 2 when the toolbar is shown, 1 when it is hidden.
     */
    private var meetingToolBarStatus: Int = 0



    private fun onBarVisibleChanged(isShown: Boolean) {
        if (isShown) {
            if (needShowZoomBtn) {
                mRotateBtn.visibility = View.VISIBLE
            } else {
                mRotateBtn.visibility = View.GONE
            }

            // 工具栏出现时隐藏录制提示
            findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).hide()
            findViewById<View>(R.id.gnet_syn_tag).visibility = View.GONE
            findViewById<View>(R.id.gnet_market_timer).visibility = View.GONE
            if (ConfigService.isBarrageOn || mChatRoomLayout.visibility == View.VISIBLE) {
                mChatRoomLayout.visibility = View.GONE
            }

            showStatusBar()
            riseFloatInteraction()
        } else {
            // 开启公聊小窗
            if (ConfigService.isBarrageOn) {
                mChatRoomLayout.visibility = View.VISIBLE
            }

            //隐藏工具栏的时候需要判断用户列表页面是否显示，如果用户列表没有显示，才把状态栏隐藏
            if (!userListFragment.isUserListShowing()) {
                hideStatusBar()
            }
            //隐藏工具栏的时候会根据当前录制状态显示录制或直播状态
            if (!meetingControlViewModel.isDisconnecting && !isQuit) {
                if (meetingControlViewModel.recordState) {
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(isLiveEnable(), selfOnly = false)
                    if (isLiveEnable()){
                        showLiveRecordTip()
                    }
                } else if (ConfigService.isLive && isLiveEnable()) {
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(live = true, selfOnly = false)
                    showLiveRecordTip()
                }

                // 工具栏隐藏时调整提示条的显示
                if (meetingControlViewModel.isSyncMode()) {
                    findViewById<View>(R.id.gnet_syn_tag).visibility = View.VISIBLE
                    findViewById<View>(R.id.gnet_market_timer).visibility = View.GONE

                } else {
                    findViewById<View>(R.id.gnet_market_timer).visibility = View.VISIBLE
                }
            }
            dropFloatInteraction()
        }
        if (isShown) {
            findViewById<TextView>(R.id.speaking_list_text).visibility = View.GONE
        }
        meetingToolBarStatus =
            if (isShown) 2 else 1
        poolContainer.onMeetingBarVisibleChanged(isShown)
    }

    /**
     * fromUser is the id of whoever asked for video; a null id is passed on as null to both
     * preview and failure reporting.
     */
    private fun openRequiredVideo(tip: String?, fromUser: Int?) {
        if (!meetingControlViewModel.self.isVideoShare) {
            checkCamera({
                userListFragment.close()
                meetingControlViewModel.openVideoSharePreview(this, tip, fromUser?.toLong())
            }, {
                // Runs when the camera check fails, so the requester learns the invite could not
                // be met.
                meetingControlViewModel.inviteOpenVideoFailed(fromUser?.toLong())
            })
        } else {
            LogUtil.i("InMeeting", "host require video, but video is already opened")
        }
    }

    private fun putBackIntoWaitingRoom() {
        if(TangInterface.isMinimized){
            LogUtil.d("InMeeting", "stop share resume to waitingRoom")
            WaitingRoomActivity.launch(this,true)
            // Desktop sharing is stopped only when the toolbar share state is 2.
            if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE == 2L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                meetingControlViewModel.stopShareDesktop()
            }
            meetingControlViewModel.hideFloatView()
            meetingControlViewModel.hideStopShareFloatView()
            finish()
        }else {
            LogUtil.d("InMeeting", "stop meeting resume to waitingRoom")
            // Marked before release so later cleanup can tell the pool was already released for
            // the waiting room.
            hasReleased = true
            poolContainer.release4WaitingRoom()
            meetingControlViewModel.setMeetingMinimizeStatus(TangInterface.MeetingMinimizeStatus.MIN)
            WaitingRoomActivity.launch(this@InMeetingActivity, true)
            finish()
        }
    }


    /**
     * When isLandscape is false the margin jumps to 24dp with no animation.
     */
    private fun riseFloatInteraction(isLandscape: Boolean = poolContainer.isPortrait) {
        if (!isLandscape) {
            findViewById<FrameLayout>(R.id.float_interaction).updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(leftMargin, 0, 0, DisplayHelper.dp2px(this@InMeetingActivity, 24))
            }
            return
        }

        // Cancel any running animation first so two animators don't write the same margin.
        floatInteractionAnimation?.cancel()
        // Animates the bottom margin from 24dp to 90dp over 350ms; at density 2.0 that is 48px to
        // 180px.
        floatInteractionAnimation = ValueAnimator.ofInt(
            DisplayHelper.dp2px(this@InMeetingActivity, 24),
            DisplayHelper.dp2px(this@InMeetingActivity, 90)
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 350
            addUpdateListener {
                val value = it.animatedValue as Int
                findViewById<FrameLayout>(R.id.float_interaction).updateLayoutParams<ConstraintLayout.LayoutParams> {
                    setMargins(leftMargin, 0, 0, value)
                }
            }
        }
        floatInteractionAnimation?.start()
    }

    private fun showCallPhoneDialog(phoneNum: String) {
        // The call is placed before the dialog appears; the dialog only tracks and cancels it.
        this.meetingControlViewModel.call(phoneNum)
        val meetingReq: MeetingReq? = this.meetingControlViewModel.meetingReq
        this.callPhoneDialog = CallPhoneDialog(
            this, phoneNum,
            if (meetingReq != null) meetingReq.name else null,
            if (meetingReq != null) meetingReq.iconUrl else null,
            object : CallPhoneDialog.OnCancelCallBack {
                override fun cancel() {
                    this@InMeetingActivity.meetingControlViewModel.hangUp(phoneNum)
                    // During a PSTN change, cancelling only hangs up and closes the dialog;
                    // otherwise cancelling leaves the meeting.
                    if (this@InMeetingActivity.isPstnChange) {
                        val dialog = this@InMeetingActivity.callPhoneDialog
                        dialog?.dismiss()
                    } else {
                        this@InMeetingActivity.meetingControlViewModel.setMeetingQuit(true)
                        this@InMeetingActivity.meetingControlViewModel.exitMeeting()
                    }
                }
            })
        // Back press and outside touch are disabled, so the cancel callback is the only way to
        // close this dialog.
        val builder = GNetPopup.Builder(this).popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false)
        // callPhoneDialog was assigned just above.
        builder.asCustom(this.callPhoneDialog!!).show()
    }


    internal fun selectMeetingVoice(isFirstSelectVoice: Boolean) {
        this.isFirstSelectVoice = isFirstSelectVoice
        if (meetingControlViewModel.isAutoConnectVoipVoice()) {
            // 设为自动连接Voip时直接以Voip入会
            meetingControlViewModel.enterMeetingWithVoip()
            return
        } else if (meetingControlViewModel.isShowVoip()) {
            // 同时显示voip和pstn时
            if (meetingControlViewModel.isShowPstn()) {
                // With both VoIP and PSTN offered, the first selection joins by VoIP directly;
                // later selections let the user choose.
                if (this.isFirstSelectVoice) {
                    meetingControlViewModel.enterMeetingWithVoip()
                } else {
                    val config = VoiceChoiceDialog.Config()
                    config.setShowNoSelect(false)
                    GNetPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .hasStatusBar(false)
                        .hasShadowBg(true)
                        .asCustom(
                            VoiceChoiceDialog(
                                this,
                                config,
                                this
                            )
                        ).show()
                }
                return
            }
        }
        // Reached only when VoIP and PSTN are not both offered; if neither is offered, nothing
        // happens.
        if (this.meetingControlViewModel.isShowVoip()) {
            this.meetingControlViewModel.enterMeetingWithVoip()
        }
        if (this.meetingControlViewModel.isShowPstn()) {
            val config = VoiceChoiceDialog.Config()
            config.setShowNoSelect(false)
            // VoIP was handled above, so this dialog offers only PSTN options.
            config.setShowVoip(false)
            GNetPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasShadowBg(true)
                .asCustom(
                    VoiceChoiceDialog(
                        this,
                        config,
                        this
                    )).show()
        }
    }


    internal fun sendAsk(data: HandAskData) {
        showLoading()
        // The loading indicator is hidden only when the request's callback runs.
        handUpViewModel.sendAskMedia(data) {
            hideLoading()
        }
    }

    private fun setFrameRate() {
        //当android版本大于6.0 && 当有多个刷新率时，先让刷新率集合从小到大排序，然后取首个设置参数值。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val info = window.windowManager?.defaultDisplay
            val supportedModes = info?.supportedModes
            if (supportedModes?.size!! > 1) {
                // Ascending order by refresh rate makes first() the lowest rate mode.
                supportedModes?.sortBy { it.refreshRate }
            }
            val attributes = window.attributes
            attributes.preferredDisplayModeId = supportedModes?.first()?.modeId!!
            window.attributes = attributes
        }
    }

    internal fun showBar() {
        if (this.commentToolBarStatus == 1) {
            return
        }
        // A running show animation means the bar is already appearing; restarting would jump it.
        if (animators[2].isRunning) {
            return
        }
        // Cancel the pending auto-hide so it cannot hide the bar just shown; delayHideBar()
        // schedules a new one.
        this.hideBarJob?.cancel()
        // These indices require animators to hold at least 16 entries.
        animators[2].start()
        animators[3].start()
        animators[5].start()
        animators[7].start()
        animators[9].start()
        animators[13].start()
        animators[14].start()
        animators[15].start()
        if (!ConfigService.isBarrageOn) {
            this.mSubtitleView.startUpAnim()
        }
        this.mSubtitleView.hideEdit()
        this.mSubtitleTipView.startDownAnim()
        delayHideBar()
        onBarVisibleChanged(true)
    }


    private fun showCallInMenu() {
        val phone = this.meetingControlViewModel.getCallInPhoneNum()
        // An empty call-in number shows no menu.
        if (phone.isNotEmpty()) {
            val callInPhoneStrs = ArrayList<String>()
            val callInPhoneStr = getString(R.string.gnet_calling) + " " + phone
            callInPhoneStrs.add(callInPhoneStr)
            val dialog =
                BottomListDialog(this, callInPhoneStrs)
                    .apply {
                        setMenuChoseCallBack {
                            // The menu has a single entry, so any choice dials that number.
                            showCallPhoneDialog(phone)
                        }
                    }
            GNetPopup.Builder(this).hasStatusBar(false).hasShadowBg(true).asCustom(dialog).show()
        }
    }

}
