package com.cydelix.meeting.ui

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.base.lifecycle.AppStateCallback
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.impl.ConfirmPopupView
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.cydelix.TangSdkApp
import com.cydelix.chat.view.ChatRoomLayout
import com.cydelix.common.dialog.LoadingDialog
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.components.QsToast
import com.cydelix.meeting.channel.LiveChannelViewModel
import com.cydelix.meeting.dialog.MeetingInfoDialog
import com.cydelix.meeting.handup.HandUpViewModel
import com.cydelix.meeting.pool.PoolContainer
import com.cydelix.meeting.pool.tip.TipsManager
import com.cydelix.meeting.pool.tip.ViewPageTip
import com.cydelix.meeting.subtitle.SubtitleTipView
import com.cydelix.meeting.subtitle.SubtitleView
import com.cydelix.meeting.subtitle.SubtitleViewModel
import com.cydelix.meeting.team.view.TeamView
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.meeting.vm.PoolViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.sdk.PreferredVoiceType
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.util.ScreenObserver
import com.cydelix.service.util.VoiceInspire
import com.cydelix.tangmeeting.R
import com.cydelix.user.ui.UserListFragment
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.gnet_activity_in_meeting.*
import kotlinx.coroutines.Job

class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack, OnMessageListener {

    companion object {

        fun launchFromTeam(mContext: Context) {
            val intent = Intent(mContext, InMeetingActivity::class.java)
            intent.putExtra("isFromTeam", true)
            mContext.startActivity(intent)
        }
    }

    @BindViewModel
    lateinit var handUpViewModel: HandUpViewModel
    @BindViewModel
    lateinit var liveChannelViewModel: LiveChannelViewModel
    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel
    @BindViewModel
    lateinit var subtitleViewModel: SubtitleViewModel
    @BindViewModel
    lateinit var poolViewModel: PoolViewModel
    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel

    /**
     * Request code that startActivityForResult uses for the screen capture intent.
     */
    private val recorderReqCode = 0
    private var mediaProjectionManager: MediaProjectionManager? = null

    private var isFirstSelectVoice = true
    private var currentJob: Job? = null
    private var hideBarJob: Job? = null
    /**
     * Set once by releaseResources and never cleared, which makes teardown one-shot.
     */
    private var hasReleased = false
    /**
     * Decides whether releaseResources also detaches the view model observers.
     */
    private var stopped = false
    private var voiceType: Int? = null

    var mTopBarPortraitHeight = 0
    var statusBarHeight = 0

    /**
     * Resolved on first access and then cached.
     */
    private val barHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.gnet_meeting_top_bar_height) }
    private val bottomBarHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.gnet_meeting_bottom_bar_height) }
    /**
     * The view lookups must happen after the layout is set. Before that, findViewById returns null
     * and the non-null type throws; lazy does not cache a failed initializer, so a later access
     * retries the lookup.
     */
    private val poolContainer: PoolContainer by lazy { findViewById<PoolContainer>(R.id.gnet_media_pool) }
    private val mExitMeetingBtn: View by lazy { findViewById<View>(R.id.gnet_exit_meeting_btn) }
    private val mViewPageTip: ViewPageTip by lazy { findViewById<ViewPageTip>(R.id.gnet_view_page_tip) }
    private val mTopBar: View by lazy { findViewById<View>(R.id.gnet_meeting_top_bar) }
    private val mStatusBar: View by lazy { findViewById<View>(R.id.gnet_status_bar) }
    private val mCsTipbar: View by lazy { findViewById<View>(R.id.gnet_cs_tipbar) }
    private val mCsHelper: View by lazy { findViewById<View>(R.id.gnet_cs_helper) }
    private val mCsClose: View by lazy { findViewById<View>(R.id.gnet_cs_close) }
    private val mBottomBar: View by lazy { findViewById<View>(R.id.gnet_meeting_bottom_bar) }
    private val mRotateBtn: ImageView by lazy { findViewById<ImageView>(R.id.gnet_rotate_btn) }
    private val mChatRoomLayout: ChatRoomLayout by lazy { findViewById<ChatRoomLayout>(R.id.gnet_chat_room_layout) }
    private val mSubtitleView: SubtitleView by lazy { findViewById<SubtitleView>(R.id.gnet_subtitle_view) }
    private val mSubtitleTipView: SubtitleTipView by lazy { findViewById<SubtitleTipView>(R.id.gnet_subtitle_tip_view) }
    private val mTeamView: TeamView by lazy { findViewById<TeamView>(R.id.gnet_team_view) }
    private val meetingActivityDelegate: InMeetingActivityDelegate by lazy { InMeetingActivityDelegate(this) }
    private val tipsManager: TipsManager by lazy { TipsManager(this) }
    private var commentHandler = Handler(Looper.getMainLooper())
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Kept as fields so that releaseResources can remove these exact instances from
     * commentHandler.
     */
    private val showCommentLoading = Runnable { showLoading() }
    private val hideCommentLoading = Runnable { loadingDialog.dismiss() }
    private val hideCommentToast = Runnable { loadingDialog.dismiss() }
    private val userListFragment: UserListFragment by lazy { UserListFragment() }

    override fun enableImmersionBar(): Boolean = true

    /**
     * Runs its body at most once, since hasReleased is set before any teardown step; repeat calls
     * do nothing. LiveData observers and the user list fragment are released only when stopped is
     * already true.
     */
    fun releaseResources() {
        if (!hasReleased) {
            if (stopped) {
                meetingControlViewModel.muteAllChanged.removeObservers(this)
                meetingControlViewModel.meetingStatusChange.removeObservers(this)
                meetingControlViewModel.liveStarterResult.removeObservers(this)
                meetingControlViewModel.liveStatusResult.removeObservers(this)
                meetingControlViewModel.userReadyResult.removeObservers(this)
                meetingControlViewModel.videoReadyChange.removeObservers(this)
                meetingControlViewModel.meetingReadyChange.removeObservers(this)
                meetingControlViewModel.shareControlResult.removeObservers(this)
                meetingControlViewModel.handupChange.removeObservers(this)
                meetingControlViewModel.meetingMsgChange.removeObservers(this)
                meetingControlViewModel.inWaitingRoomResult.removeObservers(this)
                meetingControlViewModel.toolMoreMsgResult.removeObservers(this)
                poolViewModel.mediaViewListLiveData.removeObservers(this)
                poolViewModel.mediaCountLiveData.removeObservers(this)
                poolViewModel.videoConfigChangeLiveData.removeObservers(this)
                userListFragment.release()
            }
            hasReleased = true

            currentJob?.cancel()
            meetingInfoDialog?.dismiss()
            teamEndDialog?.dismiss()
            countDownTimer?.cancel()
            meetingControlViewModel.hideStopShareFloatView()
            AppStateCallback.unRegisterListener(activityStateListener)
            ScreenObserver.release()
            meeting_toolBar.TOUCH_ENABLE = false
            // The share is stopped only on API 21 and above, because MediaProjection does not
            // exist on earlier platform versions.
            if (meeting_toolBar.SHARE_STATE == 2L) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    meetingControlViewModel.stopShareDesktop()
                }
            }

            // The handler is bound to the main looper and can outlive this screen, so pending
            // loading runnables are removed here; otherwise a dialog could be shown or dismissed
            // after release.
            commentHandler.removeCallbacks(showCommentLoading)
            commentHandler.removeCallbacks(hideCommentLoading)
            commentHandler.removeCallbacks(hideCommentToast)
            hideBarJob?.cancel()

            poolContainer.release()
            tipsManager.release()

            if (ConfigService.isCameraOn()) {
                //关闭本地预览
                meetingControlViewModel.stopVideoPreview()
            }
            VoiceInspire.release()
        }
    }

    fun requestDesktopShot() {
        // Screen capture is requested only once the float window permission is granted; otherwise
        // the user is asked to grant it, and capture is not started from that path.
        if (meetingControlViewModel.checkFloatWindowPermission(this)) {
            // When the fraud tip applies, capture starts only after the user confirms the warning.
            if (meetingControlViewModel.getFraudInfo()?.showFraudTip() == true) {
                GNetPopup.Builder(this).hasStatusBar(false).hasShadowBg(true)
                    .asConfirm(
                        "", getString(R.string.gnet_system_alert_fraud), "",
                        getString(R.string.gnet_alert_dialog_sure),
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                startActivityForResult(
                                    mediaProjectionManager?.createScreenCaptureIntent(), recorderReqCode)
                            }
                        },
                        null,
                        true
                    )?.show()
            } else {
                startActivityForResult(mediaProjectionManager?.createScreenCaptureIntent(), recorderReqCode)
            }
        } else {
            GNetPopup.Builder(this).hasStatusBar(false).hasShadowBg(true)
                .asConfirm(
                    "", getString(R.string.gnet_system_alert_permission),
                    getString(R.string.gnet_system_alert_permission_close),
                    getString(R.string.gnet_system_alert_permission_open),
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            meetingControlViewModel.requestPermission(this@InMeetingActivity)
                        }
                    },
                    null,
                    false
                )?.show()
        }
    }

    override fun showToast(msg: String) = QsToast.showLastShort(this, msg)

    override fun showToast(strRes: Int) {
        showToast(getString(strRes))
    }

    override fun showLoading() {
        GNetPopup.Builder(this).hasShadowBg(false).asCustom(loadingDialog).show()
    }

    override fun voiceType(type: PreferredVoiceType?) {
        when (type) {
            PreferredVoiceType.VOIP -> meetingControlViewModel.enterMeetingWithVoip()
            // The first PSTN choice enters the meeting directly; later PSTN choices open the phone
            // exchange menu instead. A null or other type is ignored.
            PreferredVoiceType.PSTN -> if (isFirstSelectVoice) {
                meetingControlViewModel.enterMeetingWithPstn()
            } else {
                showExchangePhoneMenu(true)
            }
            else -> {
            }
        }
    }

    private var meetingInfoDialog: MeetingInfoDialog? = null

    private var countDownTimer: CountDownTimer? = null
    private var teamEndDialog: ConfirmPopupView? = null

    /**
     * Map keys are user ids, and each pair holds two prize counts. For example, with {42 -> (3,
     * 1)} and self id 42, prize 1 is set to 3 and prize 2 to 1. If the local user is not in the
     * map, the user list stays unchanged.
     */
    fun updateStarPrize(map: Map<Long, Pair<Int, Int>>) {
        gnet_media_pool?.updateStarPrize(map)
        // Registers the user service on first use before looking up the local user.
        val serviceManager = ServiceManager
        if (serviceManager.serviceMap[UserService::class.java] == null) {
            // newInstance uses reflection, so UserService needs an accessible no-argument
            // constructor.
            serviceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        val userService = serviceManager.serviceMap[UserService::class.java] as UserService
        val pair = map[userService.self.userId]
        if (pair != null) {
            userListFragment.updatePrize(1, pair.first)
            userListFragment.updatePrize(2, pair.second)
        }
    }

    override fun updateStatusBar() {
        showStatusBar()
    }

    override fun showVoiceTip(show: Boolean) {
        if (show) {
            showOpenVoiceTip()
        }
    }

    override fun updateInMeeting(type: Int, state: Int, hasNew: Boolean) {
        super.updateInMeeting(type, state, hasNew)
        // Shown only when all three hold: there is a new message, its state is unread, and
        // customer service is enabled.
        mCsTipbar.visibility = if (hasNew && state == UrlParam.Status.unRead.state && TangSdkApp.modules.customerServiceEnable()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        meetingControlViewModel.onCsTipChanged(
            TangSdkApp.modules.customerService()?.hasNewInMeeting() ?: false)
    }

    /**
     * Only onResume reacts. releaseResources unregisters this listener.
     */
    private val activityStateListener = object : AppStateCallback.AppStateListener {
        override fun onResume() {
            updateBehaviorHeight()
        }

        override fun onPause() {
            // do nothing
        }

        override fun onStop(manual: Boolean) {
            // do nothing
        }

        override fun onLaunch(manual: Boolean, hasRecents: Boolean) {
            // do nothing
        }
    }

    private fun updateBehaviorHeight() {}

    class InMeetingActivityDelegate(val activity: InMeetingActivity) {

        /**
         * Each call checks the weak reference and skips the call if it has been cleared.
         */
        private val reference = WeakReference<InMeetingActivity>(activity)

        fun changeOrientation(orientation: Int) {
            reference.get()?.changeOrientation(orientation)
        }

        fun updateRotateBtn(needShowZoomBtn: Boolean) {
            reference.get()?.updateRotateBtn(needShowZoomBtn)
        }

        fun handlePoolOperation() {
            reference.get()?.meetingControlViewModel?.handleOperation(1)
        }
    }

}
