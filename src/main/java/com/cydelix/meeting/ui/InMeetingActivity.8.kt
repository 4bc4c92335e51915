package com.cydelix.meeting.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.widget.layout.DragLayout
import com.cydelix.call.CallActivity
import com.cydelix.call.CallPhoneDialog
import com.cydelix.common.bean.CallResult
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.components.QsToast
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.comment.CommentToolBar
import com.cydelix.meeting.dialog.HandUpDialog
import com.cydelix.meeting.dialog.ToolMoreDialog
import com.cydelix.meeting.handup.HandUpViewModel
import com.cydelix.meeting.rollcall.RollCallDialog
import com.cydelix.meeting.subtitle.SubtitleViewModel
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.view.RecordStatusView
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.sdk.device.VideoDeviceManager
import com.cydelix.service.ConfigService
import com.cydelix.service.PoolSyncService
import com.cydelix.service.ServiceManager
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.MeetingStatus

/**
 * Hosts the in-meeting UI and wires the view-model LiveData to toolbar, dialog and pool updates.
 * It also serves as the VoiceChoiceDialog callback.
 */
class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack, OnMessageListener {

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so mContext should be an Activity.
         */
        fun launchFromTeam(mContext: Context) {
            val intent = Intent(mContext, InMeetingActivity::class.java)
            intent.putExtra("isFromTeam", true)
            mContext.startActivity(intent)
        }
    }

    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel

    @BindViewModel
    lateinit var subtitleViewModel: SubtitleViewModel

    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel

    @BindViewModel
    lateinit var handUpViewModel: HandUpViewModel

    internal var toolMoreDialog: ToolMoreDialog? = null
    internal var handUpDialog: HandUpDialog? = null
    internal var rollCallDialog: RollCallDialog? = null
    internal var commentToolDialog: BasePopupView? = null

    private var callPhoneDialog: CallPhoneDialog? = null
    /**
     * Request code passed with the CallActivity launch at 621.
     */
    private val callReqCode = 0
    internal var phoneNum: String? = null

    internal var isBarShowing = false //会议栏是否正在显示

    private var isSyncOpen = false
    private var isQuit = false
    private var isPstnConnect = false //通过电话呼入， 静音之后自动退会

    private var isPstnChange = false

    private var shareSelectDialog: BottomListDialog? = null
    private var commentToolBarStatus = 0 //互动栏当前状态
    private var meetingToolBarStatus = 0 //会议栏当前状态

    internal var isUserStopVoice = false
    internal var isNeedQuitWhenHungUp = false //当PSTN自动静音时，挂断会议退出
    /**
     * Once set, this suppresses the sync-closed and free-mode toasts and the whiteboard handling.
     */
    private var hasReleased = false

    private lateinit var interactionCallback: InteractionHelper.InteractionCallback
    internal var imgRes: Int = 0


    /**
     * are some data observers
     */
    override fun dataObserver() {
        LogUtil.i("InMeeting", "dataObserver()")
        // A false value cancels any pending hand-up.
        meetingControlViewModel.handupChange.observe(this,
            Observer { mute ->
                if (!(mute)) {
                    handUpViewModel.cancelHandUp()
                }
            })

        meetingControlViewModel.robShareStatusResult.observe(this,
            robShareStatusObserver(this))


        meetingControlViewModel.speakingChange.observe(this, Observer<List<GNetUser>> { userList ->
            run {
                // Empty names are skipped but still advance index, so the separator test compares
                // against the full list size. Example: speakers A, B, C give "A、B、C".
                val speakingList = poolContainer.onVoiceInspire(userList)

                val sb = StringBuffer()
                var index = 0
                for (userName in speakingList) {
                    val name = userName.userName
                    if (!name.isNullOrEmpty()) {
                        sb.append(name)
                        if (index < speakingList.size - 1) {
                            sb.append("、")
                        }
                    }
                    index++
                }

                // The speaking list appears only when meetingToolBarStatus is 1 and at least one
                // name was collected. Otherwise the view is hidden and its text cleared.
                if (meetingToolBarStatus == 1 && sb.toString().length > 0) {
                    val textView = findViewById<TextView>(R.id.speaking_list_text)
                    textView.visibility = View.VISIBLE
                    val text = findViewById<TextView>(R.id.speaking_list_text)
                    text.text = sb.toString()
                } else {
                    val text = findViewById<TextView>(R.id.speaking_list_text)
                    text.visibility = View.GONE

                    val view = findViewById<TextView>(R.id.speaking_list_text)
                    view.text = ""
                }
            }
        })

        meetingControlViewModel.meetingMsgChange.observe(this, Observer { bean ->
            run {
                LogUtil.i("InMeeting", bean?.toString() ?: "message change is null")
                // The user red dot is on when any one of the four flags is set, and the view model
                // is kept in step.
                if (bean.hasInvitee || bean.hasCsTip || bean.hasUserAdd || bean.hasPvChatMsg) {
                    //改变红点状态
                    val meetingToolBar = findViewById<MeetingToolBar>(R.id.meeting_toolBar)
                    meetingToolBar.showUserDot(true)
                    meetingControlViewModel.setShowUserRedDot(true)
                } else {
                    val meetingToolBar = findViewById<MeetingToolBar>(R.id.meeting_toolBar)
                    meetingToolBar.showUserDot(false)
                    meetingControlViewModel.setShowUserRedDot(false)
                }
                updateToolMoreDialog()
            }
        })

        meetingControlViewModel.toolMoreMsgResult.observe(this, Observer { bean ->
            run {
                LogUtil.i("InMeeting", bean?.toString() ?: "tool more dialog message is null")
                if (bean.hasChatMsg || bean.hasWaitingRoomMsg) {
                    //改变红点状态
                    val meetingToolBar = findViewById<MeetingToolBar>(R.id.meeting_toolBar)
                    meetingToolBar.showMoreDot(true)
                } else {
                    val meetingToolBar = findViewById<MeetingToolBar>(R.id.meeting_toolBar)
                    meetingToolBar.showMoreDot(false)
                }
                updateToolMoreDialog()
            }
        })

        meetingControlViewModel.recordTimeChange.observe(this, Observer { time ->
            run {
                // The record time is pushed only while the more-tools dialog is showing.
                toolMoreDialog?.let {
                    if (it.isShow()) {
                        it.updateRecordTime(time)
                    }
                }
            }
        })

        // Registered with observeForever, so releaseResources runs on the pre-quit signal even
        // while the activity is stopped and would not receive observe(this) updates.
        meetingControlViewModel.meetingQuitBefore.observeForever(Observer<Boolean> {
            run {
                LogUtil.i("InMeeting", "onBeforeMeetingQuit()")
                releaseResources()
            }
        })

        meetingControlViewModel.meetingQuitChange.observe(this, Observer<QuitReason> { quitReason ->
            run {
                LogUtil.i("InMeeting", "onMeetingQuit()")
                closePage()
            }
        })

        // A successful call marks PSTN as connected and arms quit-on-hang-up, so a later voice
        // state of 0 leaves the meeting. A failed call exits the meeting unless isPstnChange is
        // set, in which case only a toast with the number and code is shown.
        meetingControlViewModel.callResult.observe(this, Observer<CallResult> { result ->
            run {
                if (result.success) {
                    isPstnConnect = true
                    isNeedQuitWhenHungUp = true
                    phoneNum?.let {
                        meetingControlViewModel.savePhoneNumber(it)
                    }
                    callPhoneDialog?.let {
                        it.dismiss()
                    }
                    //自动静音提醒
                    if (!meetingControlViewModel.autoMuteSelf()) {
                        showToast(getString(R.string.gnet_pstn_used))
                    }
                } else {
                    if (isPstnChange) {
                        showToast(getString(R.string.gnet_dialing_failed, result.phoneNum, result.code.toString()))
                        callPhoneDialog?.let {
                            it.dismiss()
                        }
                    } else {
                        meetingControlViewModel.exitMeeting()
                    }

                }
            }
        })

        meetingControlViewModel.voiceControlResult.observe(this, Observer { state ->
            run {
                // No voice state is applied while the meeting is disconnecting, including the -1
                // dialog.
                if (meetingControlViewModel.isDisconnecting()) {
                    return@Observer
                }
                // Only -1 and 0 carry extra behaviour. 3, 6 and every other value simply forward
                // the state to the toolbar.
                when (state) {
                    -1L -> {
                        run {
                            VoiceChoiceDialog.Config().run {
                                this.setShowNoSelect(false)
                                // This activity is passed as the VoiceChoiceCallBack, so the
                                // dialog's result comes back through the interface implemented by
                                // this class.
                                GNetPopup.Builder(this@InMeetingActivity)
                                    .isDestroyOnDismiss(true)
                                    .hasStatusBar(false)
                                    .hasShadowBg(true)
                                    .asCustom(VoiceChoiceDialog(this@InMeetingActivity, this, this@InMeetingActivity))
                                    .show()
                            }
                        }
                    }
                    3L -> {
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setVoiceState(state)
                    }
                    6L -> {
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setVoiceState(state)
                    }
                    0L -> {
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setVoiceState(state)
                        //判断PSTN是否为静音模式，如果是主动退会
                        if (isPstnConnect && isNeedQuitWhenHungUp) {
                            meetingControlViewModel.exitMeeting()
                            return@Observer
                        }
                        // One-shot flag: it is cleared here so the open-voice tip shows once per
                        // user-initiated stop.
                        if (isUserStopVoice) {
                            isUserStopVoice = false
                            showOpenVoiceTip()
                        }
                        // Read before cancelHandUp(), so the toast reflects whether this user was
                        // speaking before the cancel.
                        val speaking = handUpViewModel.isMySelfSpeaking()

                        if (handUpViewModel.isMySelfHandUp() || speaking) {
                            handUpViewModel.cancelHandUp()
                            if (speaking) {
                                showToast(getString(R.string.gnet_meeting_handup_break_voice))
                            }
                        }
                    }

                    else -> {
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setVoiceState(state)
                    }
                }
            }
        })

        // observeForever, so share state changes update the toolbar and pool sync even while the
        // activity is in the background.
        meetingControlViewModel.shareControlResult.observeForever(Observer {
            run {
                if (shareSelectDialog != null && shareSelectDialog?.isShow() == true) {
                    shareSelectDialog?.dismiss()
                }
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setShareState(it)
                // PoolSyncService is created lazily by reflection when absent from the service
                // map, so it needs a public no-arg constructor. The same pattern repeats at 554,
                // 575 and 662 before each syncMasterPool call.
                if (ServiceManager.getServiceMap()[PoolSyncService::class.java] == null) {
                    ServiceManager.getServiceMap()
                        .put(PoolSyncService::class.java, PoolSyncService::class.java.newInstance())
                }
                (ServiceManager.getServiceMap()[PoolSyncService::class.java] as PoolSyncService).syncMasterPool(poolContainer)
                // Clearing the share-by-self flag after bringing the activity forward keeps state
                // 3 from doing it again on later emissions.
                if (it == 3L && meetingControlViewModel.isShareBySelf()) {
                    bringActivityToFront()
                    meetingControlViewModel.setShareBySelf(false)
                }
                // State 2 hides subtitles and states 0, 1 and 3 restore them, in both cases only
                // if subtitles are switched on. Any other value leaves the subtitle view
                // unchanged.
                if (it == 2L) {
                    if (subtitleViewModel.isSubtitleOpen()) {
                        mSubtitleView.disableSubtitle()
                    }
                } else if (it == 1L || it == 0L || it == 3L) {
                    if (subtitleViewModel.isSubtitleOpen()) {
                        mSubtitleView.enableSubtitle()
                    }
                }
            }
        })

        meetingControlViewModel.roleChanged.observe(this, Observer { role ->
            run {
                updateToolMoreDialog()
                teamViewModel.initTeam(needLoding = false, clear = false)
            }
        })

        meetingControlViewModel.redEnvelopeConfig.observe(this, Observer { status ->
            updateToolMoreDialog()
        })

        meetingControlViewModel.waitingRoomSwitch.observe(this, Observer { status ->
            updateToolMoreDialog()
        })

        meetingControlViewModel.speakerData.observe(this, Observer { user ->
            run {
                //当前居于评论模式
                if (commentToolBarStatus == 1) {
                    // When in comment mode, a click on the comment button is simulated to leave
                    // that mode before the dialog is dismissed.
                    findViewById<CommentToolBar>(R.id.commentToolBar).findViewById<View>(R.id.comment_btn).performClick()
                    commentToolDialog?.dismiss()
                }
            }
        })

        meetingControlViewModel.videoControlResult.observe(this, Observer { state ->
            run {
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setVideoState(state)
                //判断是否有多个摄像头
                val count = VideoDeviceManager.getInstance().Count()
                // The switch-camera button shows only for video state 1 with at least two cameras.
                // For example, a count of 2 shows it and a count of 1 hides it.
                findViewById<ImageView>(R.id.gnet_meeting_bar_switch_camera).visibility =
                    if (state == 1L && count > 1) View.VISIBLE else View.GONE
            }
        })

        meetingControlViewModel.meetingRecordChange.observe(this, Observer { isStart ->
            run {
                // A record start shows the badge only while the bar is hidden. A record stop keeps
                // it visible as a live badge when live is on and enabled.
                if (isStart) {
                    if (!isBarShowing) {
                        findViewById<RecordStatusView>(R.id.gnet_meeting_record_status)
                            .show(isLiveEnable(), isBarShowing)
                    }
                } else {
                    if (ConfigService.isLive() && isLiveEnable()) {
                        findViewById<RecordStatusView>(R.id.gnet_meeting_record_status)
                            .show(live = true, barIsVisible = isBarShowing)
                    } else {
                        findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).hide()
                    }

                }
            }
        })

        // observeForever, so disconnect and error handling also runs while the activity is
        // stopped.
        meetingControlViewModel.meetingStatusChange.observeForever(Observer { status ->
            run {
                when (status) {
                    MeetingStatus.STATUS_DISCONNECTED -> {
                        LogUtil.w("InMeeting", "meetting statusChanged:DisConnect")
                        // On disconnect the pool is drawn unavailable and fling is disabled.
                        // meetingReadyChange undoes both at 409/413 when the meeting becomes ready
                        // again.
                        if (!isQuit) {
                            updateTipWarning(true)
                            poolContainer.drawAvailable("0")
                            poolContainer.enableFling(false)
                        }
                    }

                    MeetingStatus.STATUS_CONNECTED -> {
                        LogUtil.w("InMeeting", "meetting statusChanged:Connected")
                    }

                    MeetingStatus.STATUS_USER_ERROR -> {
                        LogUtil.w("InMeeting", "meetting statusChanged:UserError")
                        // Resources are released before the error tip is shown. "100" marks a user
                        // error and "200" a meeting error for showMeetingErrorTip.
                        releaseResources()
                        showMeetingErrorTip("100")
                    }

                    MeetingStatus.STATUS_MEETING_ERROR -> {
                        LogUtil.w("InMeeting", "meetting statusChanged:MeetingError")
                        releaseResources()
                        showMeetingErrorTip("200")
                    }
                    MeetingStatus.STATUS_STARTED -> {
                        LogUtil.w("InMeeting", "meetting statusChanged:Started")
                    }
                    MeetingStatus.STATUS_STOPED -> {
                        LogUtil.w("InMeeting", "meetting statusChanged:Stoped")
                    }
                    MeetingStatus.STATUS_CONNECTING -> {
                        LogUtil.w("InMeeting", "meetting statusChanged:Connecting")
                    }
                }
            }
        })


        // Counterpart to the disconnect branch: hides the warning, refreshes the toolbar, redraws
        // the comment layer if comment mode is active, then re-enables fling.
        meetingControlViewModel.meetingReadyChange.observeForever(Observer { isReady ->
            run {
                if (isReady) {
                    findViewById<TextView>(R.id.tip_warning).visibility = View.GONE
                    meetingControlViewModel.updateMeetingToolBarStatus()
                    if (meetingControlViewModel.isHasComment()) {
                        if (commentToolBarStatus == 1) {
                            poolContainer.drawAvailable("1")
                            updateCommentTool(ConfigService.getCommentToolBean())
                        }
                    }
                    poolContainer.enableFling(true)
                }
            }
        })

        meetingControlViewModel.videoReadyChange.observeForever(Observer {
            if (it)
                checkAutoOpenVideo()
        })
        /**
         * 有可能用户就绪  要检查下自动打开视频
         * 服务器控制自动开启视频  收到视频就绪状态 有 also 用户就绪状态 有 多次调用检查自动打开视频接口
         */
        meetingControlViewModel.userReadyResult.observeForever(Observer {
            // Unlike the video-ready observer, this calls checkAutoOpenVideo on every emission
            // regardless of value.
            checkAutoOpenVideo()
        })

        meetingControlViewModel.syncStatusChange.observe(this, Observer { change ->
            run {
                if (change.isSync) {
                    if (!isBarShowing && ConfigService.canShowSyncTip()) {
                        findViewById<View>(R.id.gnet_syn_tag).visibility = View.VISIBLE
                    }
                    // isSyncOpen limits the open toast and the dialog dismissal to the off-to-on
                    // transition. Repeated "sync on" updates only refresh the tag.
                    if (!isSyncOpen) {
                        isSyncOpen = true
                        if (change.showToast) {
                            MeetingControlViewModel.syncToastCount++
                            QsToast.show(this@InMeetingActivity, getString(R.string.gnet_sync_open))
                        }
                        toolMoreDialog?.let {
                            if (it.isShow()) {
                                it.dismiss()
                            }
                        }
                    }
                } else {
                    if (isSyncOpen) {
                        isSyncOpen = false
                        findViewById<View>(R.id.gnet_syn_tag).visibility = View.GONE
                        // The sync-closed toast is suppressed after release.
                        if (!hasReleased && change.showToast) {
                            QsToast.show(this@InMeetingActivity, getString(R.string.gnet_sync_close))
                        }
                    }
                }
                // The market timer and the sync tag never show together, and both stay hidden
                // while the meeting bar is visible.
                if (isBarShowing) {
                    findViewById<View>(R.id.gnet_market_timer).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.gnet_market_timer).visibility =
                        if (findViewById<View>(R.id.gnet_syn_tag).visibility != View.VISIBLE) View.VISIBLE else View.GONE
                }

            }
        })

        meetingControlViewModel.poolModeChange.observe(this, Observer { modeChange ->
            run {
                // No pool mode toasts are shown in cloud mode.
                if (ConfigService.isCloud()) {
                    LogUtil.i("InMeeting", "pool mode change dont toast when is cloud")
                } else {
                    // A data-to-free switch takes precedence over the modeType checks below.
                    if (modeChange.oldMode != null && modeChange.newMode != null && modeChange.oldMode!!.isDataMode && modeChange.newMode!!.isFreeMode) {
                        showToast(getString(R.string.gnet_pool_mode_change_to_video))
                    } else {
                        // Type 0 toasts unless in sync mode or released, and type 3 shows nothing.
                        // Type 4 toasts only when oldMode exists with a different type. newMode!!
                        // holds there because the match on 4 implies newMode is non-null.
                        when (modeChange.newMode?.modeType) {
                            0 -> {
                                if (!meetingControlViewModel.isSyncMode() && !hasReleased) {
                                    showToast(getString(R.string.gnet_pool_mode_change_to_free))
                                }
                            }
                            3 -> {
                                if (!meetingControlViewModel.isSyncMode()) {
                                    if (hasReleased) {
                                    }
                                }
                            }
                            4 -> {
                                if (modeChange.oldMode != null && modeChange.oldMode!!.modeType != modeChange.newMode!!.modeType) {
                                    if (!hasReleased) {
                                        if (!meetingControlViewModel.isSyncMode()) {
                                            showToast(getString(R.string.gnet_pool_mode_change_to_data))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        meetingControlViewModel.rollCallData.observe(this,
            rollCallDataObserver(this))

        // Type 0 reports success and 1 failure, and both dismiss the dialog. Type 2 only dismisses
        // it.
        meetingControlViewModel.rollCallResult.observe(this, Observer { type ->
            run {
                when (type) {
                    0 -> {
                        rollCallDialog?.dismiss()
                        showToast(getString(R.string.gnet_meeting_roll_call_success))
                    }
                    1 -> {
                        rollCallDialog?.dismiss()
                        showToast(getString(R.string.gnet_meeting_roll_call_failed))
                    }
                    2 -> {
                        rollCallDialog?.dismiss()
                    }
                }
            }
        })

        meetingControlViewModel.muteAllChanged.observe(this, Observer { mute ->
            run {
                if (!mute) {
                    if (meetingControlViewModel.isShowMuteTip()) {
                        showToast(getString(R.string.gnet_meeting_all_unmuted_hint))
                    }
                } else {
                    // Every toast here is gated by isShowMuteTip(), but checkAllMuteStatus() runs
                    // on each change.
                    if (ConfigService.isSelfMainSpeaker || ConfigService.isSelfMaster) {
                        if (meetingControlViewModel.isShowMuteTip()) {
                            showToast(R.string.gnet_meeting_all_muted_hint)
                        }
                    } else {
                        if (meetingControlViewModel.canUnMuteBySelf()) {
                            if (meetingControlViewModel.isShowMuteTip()) {
                                showToast(getString(R.string.gnet_mute_and_can_unmute))
                            }
                        } else {
                            if (meetingControlViewModel.isShowMuteTip()) {
                                showToast(getString(R.string.gnet_master_control_handup_tip))
                            }
                        }
                    }
                }
                checkAllMuteStatus()
            }
        })

        meetingControlViewModel.liveStatusResult.observeForever(Observer { liveResult ->
            run {
                // Only the pair's second element drives the live status UI.
                liveResult?.let {
                    updateLiveStatus(it.second)
                    if (ServiceManager.getServiceMap()[PoolSyncService::class.java] == null) {
                        ServiceManager.getServiceMap()
                            .put(PoolSyncService::class.java, PoolSyncService::class.java.newInstance())
                    }
                    (ServiceManager.getServiceMap()[PoolSyncService::class.java] as PoolSyncService).syncMasterPool(poolContainer)
                }

            }
        })

        meetingControlViewModel.liveDurationResult.observeForever(Observer { time ->
            run {
                time?.let {
                    updateLiveDuration(it)
                }
            }
        })

        meetingControlViewModel.liveStarterResult.observeForever(Observer { isStart ->
            run {
                // Any non-null value, true or false, triggers a pool sync.
                isStart?.let {
                    if (ServiceManager.getServiceMap()[PoolSyncService::class.java] == null) {
                        ServiceManager.getServiceMap()
                            .put(PoolSyncService::class.java, PoolSyncService::class.java.newInstance())
                    }
                    (ServiceManager.getServiceMap()[PoolSyncService::class.java] as PoolSyncService).syncMasterPool(poolContainer)
                }
            }
        })

        // State 0 dismisses the hand-up dialog and resets the icon, and 1 shows the in-progress
        // icon. States 2 and 3 show tips without changing the icon.
        handUpViewModel.handUpStateData.observe(this, Observer { state ->
            run {
                when (state) {
                    0 -> {
                        handUpDialog?.dismiss()
                        findViewById<ImageView>(R.id.gnet_meeting_bar_handup).setImageResource(R.drawable.gnet_ic_handup)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.gnet_meeting_bar_handup).setImageResource(R.drawable.gnet_ic_handup_ing)
                    }
                    2 -> {
                        showInviteSpeakingTip(getString(R.string.gnet_meeting_handup_succ))
                    }
                    3 -> {
                        showOpenVoiceTip(true, getString(R.string.gnet_meeting_handup_disable))
                    }
                }
            }
        })

        handUpViewModel.handUpCountData.observe(this, Observer { handUpCount ->
            run {
                //改变举手红点
                if (handUpCount.total - handUpCount.speaking > 0) {
                    findViewById<TextView>(R.id.gnet_handup_red_dot).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.gnet_handup_red_dot).text =
                        (handUpCount.total - handUpCount.speaking).toString()
                } else {
                    findViewById<TextView>(R.id.gnet_handup_red_dot).visibility = View.GONE
                }
            }
        })

        meetingControlViewModel.pstnResult.observe(this, Observer { result ->
            run {
                // PSTN result types: 0 opens CallActivity with callReqCode, 3 shows the call-in
                // menu, 2 the exchange-phone menu, and 1 stores the number and shows the call
                // dialog. Other types do nothing.
                when (result.type) {
                    0 -> {
                        startActivityForResult(Intent(this, CallActivity::class.java), callReqCode)
                    }
                    3 -> {
                        showCallInMenu()
                    }
                    2 -> {
                        showExchangePhoneMenu(false)
                    }
                    1 -> {
                        phoneNum = result.phoneNum
                        phoneNum?.let {
                            showCallPhoneDialog(it)
                        }
                    }
                }
            }
        })

        meetingControlViewModel.headChange.observe(this, Observer { data ->
            if (meetingControlViewModel.showHeadOnTip(data.isConnect)) {
                if (data.isConnect) {
                    showToast(getString(R.string.gnet_phone_connected, data.name))
                }
            }
        })

        // observeForever, so the comment tool is reset or shrunk even in the background, but not
        // after release.
        meetingControlViewModel.whiteboardStatus.observeForever(Observer {
            if (!hasReleased) {
                if (!meetingControlViewModel.isHasComment()) {
                    //如果处于批注模式，则关闭批注模式
                    updateCommentToolBarStatus(2)
                    commentToolDialog?.dismiss()
                    findViewById<DragLayout>(R.id.open_layout).visibility = View.GONE
                    findViewById<DragLayout>(R.id.shrink_layout).visibility = View.GONE
                } else {
                    showCommentShrink()
                }
            }
        })

        meetingControlViewModel.commentOpenResult.observe(this, Observer {
            if (ServiceManager.getServiceMap()[PoolSyncService::class.java] == null) {
                ServiceManager.getServiceMap()
                    .put(PoolSyncService::class.java, PoolSyncService::class.java.newInstance())
            }
            (ServiceManager.getServiceMap()[PoolSyncService::class.java] as PoolSyncService).syncMasterPool(poolContainer)
        })

        meetingControlViewModel.userOperateResult.observe(this, Observer {
            // Type 1 shows a join message, 0 a leave message and -1 hides the text. Other types
            // leave the view unchanged.
            when (it.type) {
                1 -> {
                    findViewById<TextView>(R.id.gnet_user_operate_text).text =
                        getString(R.string.gnet_meeting_who_join_meeting, it.username)
                    findViewById<TextView>(R.id.gnet_user_operate_text).visibility = View.VISIBLE
                }
                0 -> {
                    findViewById<TextView>(R.id.gnet_user_operate_text).text =
                        getString(R.string.gnet_meeting_who_leave_meeting, it.username)
                    findViewById<TextView>(R.id.gnet_user_operate_text).visibility = View.VISIBLE
                }
                -1 -> {
                    findViewById<TextView>(R.id.gnet_user_operate_text).visibility = View.GONE
                }
            }
        })

        meetingControlViewModel.networkWarning.observe(this, Observer {
            showChangeAudioTip()
        })

        meetingControlViewModel.commentControlResult.observe(this, Observer {
            enableCommentTool(it)
        })

        meetingControlViewModel.waterMarkControlResult.observe(this, Observer {
            poolContainer.onWaterMarkChanged(it)
        })

        meetingControlViewModel.barrageOpenResult.observe(this, Observer {
            if (it) {
                mChatRoomLayout.show(isBarShowing)
                mSubtitleView.startUpAnim()
            } else {
                mChatRoomLayout.hide()
                mSubtitleView.startDownAnim()
            }
            // interactionCallback is lateinit, so it must be assigned before this LiveData first
            // emits or the access throws.
            interactionCallback.onCurrentInteractionChanged(imgRes)
        })

        meetingControlViewModel.hostChangeResult.observe(this, Observer { hostMap ->
            if (hostMap != null) {
                //主持人发生改变的时候，更新UI
                if (hostMap.second?.userId == ConfigService.getSelf()?.userId) {
                    findViewById<MeetingToolBar>(R.id.meeting_toolBar)
                        .showLiveLayout(teamViewModel.isShowLiveButton())
                } else {
                    findViewById<MeetingToolBar>(R.id.meeting_toolBar)
                        .showLiveLayout(teamViewModel.isShowLiveButton())
                    if (isLiveLocalEnable()) {
                        meetingControlViewModel.pauseLive()
                    }
                }
            }
        })

        meetingControlViewModel.inWaitingRoomResult.observe(this, Observer {
            if (it) {
                putBackIntoWaitingRoom()
            }
        })

        /**
         *team view model
         */
        teamViewModel.broadcastLiveData.observe(this, Observer { broadcast ->
            showTeamBroadcast(broadcast)
        })

        handUpViewModel.handAskResult.observe(this, handAskResultObserver)

        subtitleViewModel.subtitleOnResult.observe(this, Observer {
            if (it) {
                mSubtitleView.enableSubtitle()
            } else {
                mSubtitleView.disableSubtitle()
            }
        })

        subtitleViewModel.subtitleShowResult.observe(this, Observer {
            // A null value throws here.
            mSubtitleView.updateShow(it!!)
        })

        subtitleViewModel.subtitleHistoryResult.observe(this, Observer {
            // A null value throws here.
            mSubtitleView.updateHistory(it!!)
        })
        LogUtil.i("InMeeting", "dataObserver() end")
    }
}
