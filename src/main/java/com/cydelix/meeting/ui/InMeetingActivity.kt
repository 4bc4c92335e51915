/*
 * Runs the in-meeting screen: it hosts the media pool, the top and bottom toolbars, annotation
 * tools, hand-raise, desktop share, live and record status, team discussion, subtitles and chat
 * overlays. The bound view models publish state as LiveData; dataObserver and initListener
 * subscribe to it and drive the views, while toolbar clicks call back into
 * meetingControlViewModel. The toolbars appear and disappear through a fixed, index-addressed list
 * of animators and hide again on a 5-second coroutine timer. Arrow tips queue through tipsManager
 * as ShowTipAction objects, each with a guard, an action and a cleanup. Leaving takes one of
 * several paths (minimize, waiting room, exit dialog, quit event); releaseResources runs once, and
 * onDestroy removes every observeForever subscription.
 */
package com.cydelix.meeting.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.media.AudioManager
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cydelix.TangSdkApp
import com.cydelix.barrage.util.LiveBarrageType
import com.cydelix.call.CallActivity
import com.cydelix.call.CallPhoneDialog
import com.cydelix.chat.view.ChatRoomLayout
import com.cydelix.comment.view.CommentJsBridge
import com.cydelix.common.bean.CallResult
import com.cydelix.common.dialog.LoadingDialog
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.common.permission.IFloatWindowCallback
import com.cydelix.common.permission.PermissionManager
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.GNetArrowTip
import com.cydelix.components.QsToast
import com.cydelix.interact.InteractionHelper
import com.cydelix.media.GNetMedia
import com.cydelix.media.MediaHelper
import com.cydelix.media.MediaSelectConfig
import com.cydelix.meeting.channel.LiveChannelViewModel
import com.cydelix.meeting.comment.CommentToolBar
import com.cydelix.meeting.comment.bean.CommentColorBean
import com.cydelix.meeting.comment.bean.CommentToolBean
import com.cydelix.meeting.dialog.CountTimeDialog
import com.cydelix.meeting.dialog.ExitLivingDialog
import com.cydelix.meeting.dialog.ExitMeetingDialog
import com.cydelix.meeting.dialog.HandUpDialog
import com.cydelix.meeting.dialog.MeetingInfoDialog
import com.cydelix.meeting.dialog.ToolMoreDialog
import com.cydelix.meeting.handup.HandAskData
import com.cydelix.meeting.handup.HandUpListActivity
import com.cydelix.meeting.handup.HandUpViewModel
import com.cydelix.meeting.pool.PoolContainer
import com.cydelix.meeting.pool.tip.ShowTipAction
import com.cydelix.meeting.pool.tip.TipsManager
import com.cydelix.meeting.pool.tip.ViewPageTip
import com.cydelix.meeting.rollcall.RollCallDialog
import com.cydelix.meeting.subtitle.SubtitleTipView
import com.cydelix.meeting.subtitle.SubtitleView
import com.cydelix.meeting.subtitle.SubtitleViewModel
import com.cydelix.meeting.team.bean.TeamBroadcastBean
import com.cydelix.meeting.team.bean.TeamJoinResult
import com.cydelix.meeting.team.bean.TeamTimeParam
import com.cydelix.meeting.team.ui.TeamLoadingActivity
import com.cydelix.meeting.team.ui.TeamSelectDialog
import com.cydelix.meeting.team.view.TeamCountDownView
import com.cydelix.meeting.team.view.TeamView
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.view.BroadcastView
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.view.RecordStatusView
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.meeting.vm.PoolViewModel
import com.cydelix.meeting.waiting.WaitingRoomActivity
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.sdk.MeetingReq
import com.cydelix.sdk.PreferredVoiceType
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.device.VideoDeviceManager
import com.cydelix.service.ConfigService
import com.cydelix.service.PoolSyncService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.keeplive.KeepLiveService
import com.cydelix.service.util.ScreenObserver
import com.cydelix.service.util.VoiceInspire
import com.cydelix.tangmeeting.R
import com.cydelix.user.ui.UserListFragment
import com.google.gson.Gson
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.base.lifecycle.AppStateCallback
import com.sellelor.common.base.lifecycle.IAppStateListener
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.enums.PopupAnimation
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.popup.impl.ConfirmPopupView
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmCallBack
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.popup.util.GNetPopupUtils
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.common.utils.netstatus.DLNetManager
import com.sellelor.common.utils.netstatus.annotation.DLNet
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.common.utils.store.DataStore
import com.sellelor.common.widget.layout.DragLayout
import com.sellelor.common.widget.layout.ShadowLayout
import com.sellelor.common.widget.view.StatusBarView
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.DesktopShareParam
import com.tang.meetingsdk.bean.MeetingStatus
import com.tang.meetingsdk.utils.TangLogUtil
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.android.synthetic.main.gnet_activity_inmeeting.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


/**
 * Besides the screen itself, this class serves as the voice-choice dialog callback (voiceType) and
 * as the customer-service message listener (updateStatusBar, showVoiceTip, updateInMeeting). It
 * registers with the customer service in initListener and unregisters in onDestroy.
 */
class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack,
    OnMessageListener {
    /**
     * Extra offset, in pixels, that parks the top bar above the screen after its fade-out ends.
     * The hide animators move it only 44dp, so this larger jump keeps it from catching touches
     * while hidden. At density 2 the value is 300 px.
     */
    private val barHeight by lazy { DensityUtils.dp2px(this, 150f) }

    /**
     * Matching offset for the bottom bar, applied in the same fade-out end callback. At density 3
     * it is 813 px.
     */
    private val bottomBarHeight by lazy { DensityUtils.dp2px(this, 271f) }

    /**
     * Lazily looked up and internal, so the helper listener classes built with this activity can
     * reach the pool. Most UI paths (comment tools, rotation, page fetching, pool sync) go through
     * it.
     */
    internal val poolContainer by lazy {
        findViewById<PoolContainer>(R.id.gnet_media_pool)
    }

    /**
     * This class never assigns these view-model fields; the annotation marks them for binding.
     * Because they are lateinit, any read before binding throws
     * UninitializedPropertyAccessException, so no code that touches them may run ahead of that
     * step.
     */
    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel

    @BindViewModel
    internal lateinit var handUpViewModel: HandUpViewModel

    @BindViewModel
    lateinit var poolViewModel: PoolViewModel

    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel

    @BindViewModel
    lateinit var liveChannelViewModel: LiveChannelViewModel

    @BindViewModel
    lateinit var subtitleViewModel: SubtitleViewModel

    private val mExitMeetingBtn by lazy { findViewById<TextView>(R.id.gnet_meeting_bar_exit_meeting) }

    private val mViewPageTip by lazy { findViewById<ViewPageTip>(R.id.gnet_view_page_tip) }

    private val mTopBar by lazy { findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_top) }

    private val mStatusBar by lazy { findViewById<StatusBarView>(R.id.gnet_meeting_status_bar) }

    /**
     * Customer-service tip bar. updateInMeeting shows it, and animators 4 and 5 slide it 48dp up
     * or back down with the toolbars.
     */
    private val mCsTipbar by lazy { findViewById<View>(R.id.cs_tip) }

    private val mCsHelper by lazy { findViewById<TextView>(R.id.tv_help) }

    private val mCsClose by lazy { findViewById<ImageView>(R.id.iv_guide_close) }

    private val mBottomBar by lazy { findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_bottom) }

    /**
     * Rotate button. Its visibility is set by updateRotateBtn and restored from needShowZoomBtn
     * each time the bars reappear.
     */
    private val mRotateBtn by lazy { findViewById<ImageView>(R.id.gnet_meeting_screen_rate) }

    /**
     * 弹幕view
     */
    internal val mChatRoomLayout by lazy {
        findViewById<ChatRoomLayout>(R.id.gnet_live_barrage)
    }

    /**
     * 字幕view
     */
    internal val mSubtitleView by lazy {
        findViewById<SubtitleView>(R.id.gnet_meeting_subtitle)
    }

    /**
     * 字幕测试版标识
     */
    internal val mSubtitleTipView by lazy {
        findViewById<SubtitleTipView>(R.id.gnet_tip_beta)
    }

    /**
     * 分组讨论布局
     */
    internal val mTeamView by lazy {
        findViewById<TeamView>(R.id.gnet_team)
    }

    /**
     * 成员列表
     */
    internal val userListFragment by lazy(UserListFragmentFactory(this))

    /**
     * One shared instance. It turns CommentColorBean and the comment tool settings into JSON
     * strings that the pool and the JS bridge consume.
     */
    private val gson = Gson()

    /**
     * 会议期间各种页面逻辑的代理类
     */
    private val meetingActivityDelegate by lazy {
        InMeetingActivityDelegate(this)
    }

    /**
     * Tip queue. The arrow tips added here are removed when the bars hide; tipsManager.clear()
     * drops pending actions, and releaseResources releases the manager.
     */
    private val tipsManager by lazy(TipsManagerFactory)

    /**
     * 动画集合
     */
    private val animators: ArrayList<Animator> = ArrayList()

    /**
     * Dialog for an outgoing phone call. It is dismissed when the call succeeds, fails while
     * switching, or is cancelled, and onNetStatusChange uses it to show a network tip.
     */
    private var callPhoneDialog: CallPhoneDialog? = null

    internal var countDownTimer: CountDownTimer? = null

    private var currentJob: Job? = null

    private var hideBarJob: Job? = null

    private var floatInteractionAnimation: ValueAnimator? = null

    /**
     * Becomes true in releaseResources or when moving to the waiting room. Many observers check it
     * so they skip UI work after teardown, and onDestroy checks it so it does not exit the meeting
     * a second time.
     */
    private var hasReleased = false

    internal var inviteeId: Long = 0

    /**
     * Set when the exit dialog chose to end the meeting for everyone rather than just leave. The
     * dismiss callback reads it.
     */
    private var isEndMeeting = false

    /**
     * Read from the launch intent. initTeam passes its inverse to teamViewModel.initTeam.
     */
    private var isFromTeam = false

    internal var isJumpBeauty = false

    /**
     * Makes sure the error tip's confirm button calls exitMeeting at most once, even when it is
     * pressed again.
     */
    private var isLeavingMeeting = false

    /**
     * True after a successful phone call. Together with isNeedQuitWhenHungUp it makes a voice
     * state of 0 leave the meeting.
     */
    private var isPstnConnect = false

    /**
     * True once the user confirmed exit in the exit dialog. It suppresses the disconnect warning
     * and the record/sync indicators, and it makes onDestroy skip its own exit.
     */
    private var isQuit = false

    /**
     * Last known sync mode. The sync observer toasts and dismisses the more-tools dialog only when
     * this value flips, not on every event.
     */
    private var isSyncOpen = false

    /**
     * One-shot flag. The voice observer consumes it on state 0 and shows the open-voice tip once.
     */
    internal var isUserStopVoice = false

    internal var liveRecordTip: GNetArrowTip? = null

    private var liveTip: GNetArrowTip? = null

    internal var moreToolDialog: BasePopupView? = null

    /**
     * Kept so that onBarVisibleChanged(true) can restore the rotate button after the bars come
     * back.
     */
    private var needShowZoomBtn = false

    internal var rollCallDialog: RollCallDialog? = null

    /**
     * True between onStop and the next onResume. releaseResources detaches the lifecycle-bound
     * observers only in that window.
     */
    private var stopped = false

    internal var teamConfirmDialog: BasePopupView? = null

    internal var teamEndDialog: ConfirmPopupView? = null

    private var teamSelectDialog: TeamSelectDialog? = null

    private var voiceType: Int? = null

    /**
     * Defaults to true, but initData overwrites it from the intent with a default of false.
     */
    private var isCameraOpen = true

    internal var isVoiceOpen = true

    /**
     * Decides what a PSTN choice does in voiceType: on the first selection it enters with PSTN
     * directly, later it opens the phone menu.
     */
    private var isFirstSelectVoice = true

    /**
     * Request codes for the activities started here: phone entry (17), screen capture (18) and
     * photo pick (19). onActivityResult routes results by these codes, so they must stay distinct.
     */
    private val callReqCode = 17

    private val recorderReqCode = 18

    private val requestPhoto = 19

    /**
     * Flipped only when fade-out animator 0 or fade-in animator 2 ends. While an animation runs,
     * it still reports the previous state.
     */
    internal var isBarShowing = true

    internal var handUpDialog: HandUpDialog? = null

    private var meetingInfoDialog: MeetingInfoDialog? = null

    private var mediaProjectionManager: MediaProjectionManager? = null

    private var shareSelectDialog: BottomListDialog? = null

    /**
     * True when the phone call replaces the meeting audio mid-meeting. In that case a failed or
     * cancelled call only closes the dialog. False means the phone is the only audio route, so
     * failure or cancel leaves the meeting.
     */
    private var isPstnChange = true

    internal var commentToolDialog: BasePopupView? = null

    /**
     * Annotation state. 0 means the shrunk tool button is showing, 1 means drawing is enabled on
     * the pool, 2 means no tool is showing. updateCommentToolBarStatus passes "1" to the pool only
     * for 1, and showBar refuses to run while the value is 1.
     */
    private var commentToolBarStatus = 2

    /**
     * Set to 2 when the bars show and 1 when they hide. The speaking-list banner appears only when
     * it is 1.
     */
    private var meetingToolBarStatus = 2

    internal var requireVideoDialog: BasePopupView? = null

    internal var toolMoreDialog: ToolMoreDialog? = null

    internal var phoneNum: String? = null

    /**
     * Reset to true after each successful call. Together with isPstnConnect it decides whether
     * losing audio (voice state 0) leaves the meeting.
     */
    internal var isNeedQuitWhenHungUp = true

    /**
     * Handler built on the thread that constructs the activity. releaseResources removes all three
     * comment runnables from it.
     */
    internal var commentHandler = Handler()

    private var arrowTip: GNetArrowTip? = null

    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * meetingControlViewModel.onResume runs once, on the first resume that happens inside the main
     * team. If the first resume is not in the main team, the flag stays set and a later resume
     * tries again.
     */
    private var isFirstResume = true

    /**
     * Shows the comment spinner in place of the status icon. After 3000 ms it queues both the
     * restore step and the reminder toast, so the toast appears even if drawing gets enabled in
     * the meantime.
     */
    internal val showCommentLoading: Runnable = Runnable {
        findViewById<ProgressBar>(R.id.gnet_commet_progress).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.gnet_commet_status_img).visibility = View.GONE
        commentHandler.postDelayed(hideCommentLoading, 3000)
        commentHandler.postDelayed(hideCommentToast, 3000)
    }
    /**
     * Restores the status icon and calls openDeskTopComment with null.
     */
    internal val hideCommentLoading: Runnable = Runnable {
        findViewById<ProgressBar>(R.id.gnet_commet_progress).visibility = View.GONE
        findViewById<ImageView>(R.id.gnet_commet_status_img).visibility = View.VISIBLE
        meetingControlViewModel.openDeskTopComment(null)
    }
    internal val hideCommentToast: Runnable = Runnable {
        showToast(getString(R.string.gnet_remind_host_to_open_comment))
    }

    /**
     * 当前互动图标资源
     */
    internal var imgRes = -1

    /**
     * Runs only in the main team. While the barrage is on, the floating container stays hidden. A
     * positive resId sets and shows the icon; zero or a negative value hides both the container
     * and the icon, whatever the barrage state.
     */
    private val interactionCallback = object : InteractionHelper.InteractionCallback {
        override fun onCurrentInteractionChanged(resId: Int) {
            if (!teamViewModel.isMainTeam()) {
                return
            }
            imgRes = resId
            if (ConfigService.isBarrageOn) {
                //弹幕开启，隐藏互动图标
                findViewById<FrameLayout>(R.id.float_interaction).visibility = View.GONE
            } else {
                findViewById<FrameLayout>(R.id.float_interaction).visibility = View.VISIBLE
            }
            if (resId > 0) {
                findViewById<ImageView>(R.id.interaction_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.interaction_icon).setImageResource(resId)
            } else {
                findViewById<FrameLayout>(R.id.float_interaction).visibility = View.GONE
                findViewById<ImageView>(R.id.interaction_icon).visibility = View.GONE
            }
        }
    }

    /**
     * 加入会议
     */
    private val teamJoinObserver = TeamJoinObserver(this)

    /** Removes each observer observeUntilDestroy registered; run in onDestroy. */
    private val foreverObserverRemovals = mutableListOf<() -> Unit>()

    /**
     * observeForever, removed again when this screen is destroyed, so a destroyed screen neither
     * stays reachable from the view models nor reacts to them.
     */
    private fun <T> LiveData<T>.observeUntilDestroy(observer: Observer<T>) {
        observeForever(observer)
        // The closure captures this exact LiveData and observer pair, so onDestroy removes
        // precisely what was added.
        foreverObserverRemovals.add { removeObserver(observer) }
    }

    private var mTopBarPortraitHeight: Int = 0

    private var statusBarHeight: Int = 0

    /**
     * Registered in initListener and removed in both releaseResources and onDestroy. Going to the
     * background while sharing this device's desktop shows the floating stop-share control; coming
     * back to the front hides it.
     */
    private val activityStateListener = object : IAppStateListener {
        override fun onBack() {
            if (meetingControlViewModel.isDeskTopShareBySelf()) {
                LogUtil.d(TAG, "is Shareing And App is onBack")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    floatDesktop()
            }
        }

        override fun onFront() {
            LogUtil.d(TAG, "App is onFront")
            meetingControlViewModel.hideStopShareFloatView()
        }
    }

    /**
     * Intent extra keys. initData reads the same string values as literals, so renaming a constant
     * does not change what is read.
     */
    companion object {
        const val TAG = "InMeeting"
        private const val INTENT_IS_VOICE_ON = "isVoiceOpen"
        private const val INTENT_CAMERA_OPEN = "cameraOpen"
        private const val INTENT_IS_FROM_TEAM = "isFromTeam"

        /**
         * 从分组进入会议
         */
        fun launchFromTeam(mContext: Context) {
            val intent = Intent(mContext, InMeetingActivity::class.java)
            intent.putExtra(INTENT_IS_FROM_TEAM, true)
            mContext.startActivity(intent)
        }
    }

    /**
     * Called when a share this user started ends (share state 3). It does nothing while finishing.
     * moveTaskToFront needs the REORDER_TASKS permission to take effect.
     */
    internal fun bringActivityToFront() {
        LogUtil.i("InMeeting", "onDesktopShareStopped, bring activity to front")
        if (!isFinishing) {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
        }
    }

    /**
     * Releases the view model before finishing. When this is the task root on API 21+,
     * finishAndRemoveTask also drops the task from recents. A team loading screen still open is
     * closed last.
     */
    private fun closePage() {
        meetingControlViewModel.release()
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

    /**
     * Finishes the first live TeamLoadingActivity found, if there is one; otherwise does nothing.
     */
    private fun closeTeamLoading() {
        com.sellelor.common.mvvm.common.ActivityManager.findActivity(TeamLoadingActivity::class.java)?.finish()
    }

    /**
     * Called from initData and again whenever the video-ready or user-ready events fire, so it has
     * to cope with repeated calls. It acts only if the intent asked for the camera. If sharing is
     * allowed and auto-start is on, it starts video once the device is ready; if not, it stops the
     * preview.
     */
    private fun checkAutoOpenVideo() {
        //检测是否支持自动开启视频
        if (isCameraOpen) {
            if (ConfigService.canShareVideo() && meetingControlViewModel.isAutoStartVideo) {
                if (meetingControlViewModel.isVideoReady) {
                    ConfigService.isCameraOn = true
                    meetingControlViewModel.startVideoShare()
                }
            } else {
                meetingControlViewModel.stopVideoPreview()
            }
        }
    }

    /**
     * Both callbacks default to no-ops, so callers pass only the branch they need.
     */
    internal fun checkCamera(
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {}
    ) {
        PermissionManager.checkCameraPermission(this) { isSuccess ->
            if (isSuccess) {
                onGranted.invoke()
            } else {
                onDenied.invoke()
            }
        }
    }

    /**
     * Applies only in a live meeting where the local user is master. It first hides the rotate
     * button. liveScreen 1 locks sensor portrait and disables pool rotation; any other value locks
     * sensor landscape with rotation enabled. With no meeting info, only the hide and the enable
     * happen.
     */
    private fun checkScreenOrientation() {
        if (!ConfigService.isLive() || !meetingControlViewModel.self.isRoleMaster) {
            return
        }
        updateRotateBtn(false)
        poolContainer.disableRotate(false)
        ConfigService.meetingInfo?.also {
            if (it.liveScreen == 1) {
                //设置成竖屏
                changeOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            } else {
                changeOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            }
            poolContainer.disableRotate(it.liveScreen == 1)
        }
    }

    /**
     * Also reached from the pool through the weak-reference delegate.
     */
    private fun changeOrientation(orient: Int) {
        requestedOrientation = orient
        resources.configuration
    }

    /**
     * When all are muted, the unmute entry is set to normal. Otherwise the entry is marked unread
     * once the online count exceeds the service limit, falling back to 30 when there is no
     * service, and only while the service is active. Example: 40 online against a limit of 30 with
     * an active service gives unread.
     */
    private fun checkAllMuteStatus() {
        TangLogUtil.d("is muteAll ${meetingControlViewModel.isAllMuted()}, onlineUserCount: ${meetingControlViewModel.onlineUserCount}, isActiveService: ${TangSdkApp.modules.customerService()?.isActiveService()}")

        if (meetingControlViewModel.isAllMuted()) {
            TangSdkApp.modules.customerService()?.updateMessage(UrlParam.CsSource.unMute.source, UrlParam.CsSource.unMute.sourceName, UrlParam.Status.normal.state)
        } else {
            if (meetingControlViewModel.onlineUserCount > (TangSdkApp.modules.customerService()?.maxUnMuteCount()
                    ?: 30
                )) {
                if (TangSdkApp.modules.customerService()?.isActiveService() == true) {
                    TangSdkApp.modules.customerService()?.updateMessage(UrlParam.CsSource.unMute.source, UrlParam.CsSource.unMute.sourceName, UrlParam.Status.unRead.state)
                }

            }
        }
    }

    /**
     * Cancelling the earlier job first means repeated interactions restart a single 5-second timer
     * instead of stacking several hides.
     */
    internal fun delayHideBar() {
        hideBarJob?.cancel()
        hideBarJob = launch {
            delay(5000)
            hideBar()
        }
    }

    /**
     * The lock state is read when the dialog opens, and confirming applies the opposite. A change
     * made by someone else while the dialog is open is therefore undone.
     */
    internal fun doMeetingLock() {
        val isLocked = meetingControlViewModel.isMeetingLocked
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

    /**
     * Users allowed to see the hand-up list go to that screen. Others get a fresh dialog seeded
     * with the stored ask data, and only if hand-up is enabled. Any older dialog is dismissed
     * first so two never stack. A photo picked for the ask comes back through onActivityResult
     * under requestPhoto.
     */
    private fun doRaiseAndAsk() {
        //有查看举手列表权限时，跳到举手列表页
        if (ConfigService.hasShowHandUpListRole()) {
            startActivity(Intent(this, HandUpListActivity::class.java))
        } else {
            if (handUpViewModel.isHandUpEnabled()) {
                val handAskData = handUpViewModel.getHandAskData()
                handUpDialog?.dismiss()
                handUpDialog = HandUpDialog(this, handAskData, object : HandUpDialog.HandUpDialogCallback {
                    override fun cancelHandUp() {
                        handUpViewModel.cancelHandUp()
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
                            minCompressSize = 5 * 1024
                            requestCode = requestPhoto
                        })
                    }

                    override fun handUp(message: String?, media: GNetMedia?) {
                        // Keeps the hand state captured when the dialog opened and replaces only
                        // the message and media, then sends.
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

                    // Editing is blocked while the hand-up state is 2, the same state that
                    // triggers the invite-to-speak tip.
                    override fun isEditEnabled(): Boolean {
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
     * In landscape the bottom margin jumps straight to 24dp. In portrait it animates from 90dp
     * down to 24dp over 350 ms. Any running float animation is cancelled first so two animators
     * never fight over the same layout params.
     */
    private fun dropFloatInteraction(isPortrait: Boolean = poolContainer.isPortrait()) {
        if (!isPortrait) {
            val margin = DisplayHelper.dp2px(this, 24)
            findViewById<FrameLayout>(R.id.float_interaction).apply {
                val params = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(leftMargin, 0, 0, margin)
                }
                layoutParams = params
            }
            return
        }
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

    /**
     * Enabling brings back the shrunk button only when a comment exists and no tool is showing.
     * Disabling resets the state to 2, which also turns pool drawing off, then closes the dialog
     * and both drag layouts.
     */
    private fun enableCommentTool(isEnable: Boolean) {
        if (isEnable) {
            if (meetingControlViewModel.isHasComment() && commentToolBarStatus == 2) {
                showCommentShrink()
            }
        } else {
            updateCommentToolBarStatus(2) //移除评论窗口
            commentToolDialog?.dismiss()  //关闭dialog
            findViewById<DragLayout>(R.id.open_layout).visibility = View.GONE
            findViewById<DragLayout>(R.id.shrink_layout).visibility = View.GONE
        }
    }

    //并行最小化桌面共享
    private fun floatDesktop() {
        meetingControlViewModel.showShareStopView(
            TangSdkApp.appContext,
            object : IFloatWindowCallback {
                override fun viewClick(context: Context?) {
                    val intent = Intent(context, InMeetingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context?.startActivity(intent)
                    LogUtil.d("InMeeting", "stop share resume to meetting")
                    if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE == 2L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        meetingControlViewModel.stopShareDesktop()
                    }
                    meetingControlViewModel.hideFloatView()
                    meetingControlViewModel.hideStopShareFloatView()

                }

                override fun onWaitingRoom(isDismiss: Boolean) {
                    if (isDismiss) {
                        putBackIntoWaitingRoom()
                    }
                }
            })
    }

    /**
     * Names longer than 10 characters keep their first and last five. Example: "abcdefghijkl" (12
     * characters) becomes "abcde...hijkl". A null name gives "" and names of 10 characters or
     * fewer pass through.
     */
    private fun getLiveUserName(name: String?): String {
        if (name == null) return ""
        if (name.length > 10) {
            val length = name.length
            val start = name.substring(0, 5)
            val end = name.substring(length - 5, length)
            return "$start...$end"
        }
        return name
    }

    //处理悬浮窗的默认逻辑
    internal fun handleFloatView(block: () -> Unit = {}) {
        if (meetingControlViewModel.checkFloatWindowPermission(this)) {  //有权限
            minimize()
            block()
        } else {  //无权限的情况,打开权限设置activity
            val confirmPopupView = GNetPopup.Builder(this).hasStatusBar(false)
                .hasShadowBg(true)
                .asConfirm("", getString(R.string.gnet_system_alert_permission),
                    getString(R.string.gnet_system_alert_permission_close),
                    getString(R.string.gnet_system_alert_permission_open),
                    //确认按钮的回调
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            meetingControlViewModel.requestPermission(this@InMeetingActivity)
                        }

                    }, null, false)
            confirmPopupView?.show()
        }
    }

    /**
     * 隐藏顶部和底部工具栏
     */
    internal fun hideBar() {
        if (!animators[0].isRunning && !animators[2].isRunning) {
            hideBarJob?.cancel()
            animators[0].start()
            animators[1].start()
            animators[4].start()
            animators[6].start()
            animators[8].start()
            animators[10].start()
            animators[11].start()
            animators[12].start()
            if (!ConfigService.isBarrageOn) {
                mSubtitleView.startDownAnim()
            }
            mSubtitleTipView.startUpAnim()
            arrowTip?.let {
                findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(it)
                tipsManager.clear()
                arrowTip = null
            }
            liveRecordTip?.let {
                findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(it)
                tipsManager.clear()
                liveRecordTip = null
            }
            onBarVisibleChanged(false)
        }
    }

    /**
     * All animators last 200 ms. The shared listener is attached only to the two top-bar fades.
     * When the fade-out ends, it sets the hidden flag and pushes both bars fully off screen. When
     * the fade-in starts, it resets their translation and shows the shrunk comment button again if
     * annotation state is 0.
     */
    private fun initAnimations() {
        animators.add(initAnimator(mTopBar, "alpha", 1f, 0f))
        animators.add(initAnimator(mBottomBar, "alpha", 1f, 0f))
        animators.add(initAnimator(mTopBar, "alpha", 0f, 1f))
        animators.add(initAnimator(mBottomBar, "alpha", 0f, 1f))

        animators.add(initAnimator(mCsTipbar, "translationY", 0f, DensityUtils.dp2px(this, -48f).toFloat()))
        animators.add(initAnimator(mCsTipbar, "translationY", DensityUtils.dp2px(this, -48f).toFloat(), 0f))

        animators.add(initAnimator(findViewById(R.id.tip_warning), "translationY", 0f, DensityUtils.dp2px(this, -48f).toFloat()))
        animators.add(initAnimator(findViewById(R.id.tip_warning), "translationY", DensityUtils.dp2px(this, -48f).toFloat(), 0f))

        animators.add(initAnimator(mTeamView, "translationY", 0f, DensityUtils.dp2px(this, -52f).toFloat()))
        animators.add(initAnimator(mTeamView, "translationY", DensityUtils.dp2px(this, -52f).toFloat(), 0f))

        animators.add(initAnimator(mTopBar, "translationY", 0f, DisplayHelper.dp2px(this, -44).toFloat()))
        animators.add(initAnimator(findViewById(R.id.gnet_team_count_down), "translationY", 0f, DisplayHelper.dp2px(this, -52).toFloat()))
        animators.add(initAnimator(mBottomBar, "translationY", 0f, DisplayHelper.dp2px(this, 54).toFloat()))

        animators.add(initAnimator(mTopBar, "translationY", DisplayHelper.dp2px(this, -44).toFloat(), 0f))
        animators.add(initAnimator(findViewById(R.id.gnet_team_count_down), "translationY", DisplayHelper.dp2px(this, -52).toFloat(), 0f))
        animators.add(initAnimator(mBottomBar, "translationY", DisplayHelper.dp2px(this, 54).toFloat(), 0f))

        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animation == animators[0]) {
                    isBarShowing = false
                    mTopBar.setTranslationY(-barHeight.toFloat())
                    mBottomBar.setTranslationY(bottomBarHeight.toFloat())
                } else if (animation == animators[2]) {
                    isBarShowing = true
                }
            }

            override fun onAnimationStart(animator: Animator) {
                if (animator == animators[0]) {
                    if (commentToolBarStatus == 0) {
                        findViewById<DragLayout>(R.id.shrink_layout).visibility = View.GONE
                    }

                } else if (animator == animators[2]) {
                    if (commentToolBarStatus == 0) {
                        findViewById<DragLayout>(R.id.shrink_layout).visibility = View.VISIBLE
                    }

                    mTopBar.setTranslationY(0f)
                    mBottomBar.setTranslationY(0f)

                }
            }
        }
        animators[0].addListener(listener)
        animators[2].addListener(listener)
    }

    private fun initAnimator(view: View, property: String, vararg values: Float): ObjectAnimator {
        val animator: ObjectAnimator
        animator = ObjectAnimator.ofFloat(view, property, *values)
        animator.duration = 200
        return animator
    }

    /**
     * The listener, view callbacks and observers are all set before initTeam, so any result it
     * produces right away reaches them. Join results use observeUntilDestroy so they still arrive
     * while the screen is stopped.
     */
    private fun initTeam() {
        teamViewModel.teamListener = TeamListener(this)
        mTeamView.addTeamListener(object : TeamView.OnTeamCallback {
            override fun onInviteClick() {
                userListFragment.toInviteHost()
            }

            override fun onJoinClick() {
                teamViewModel.clickJoinTeam()
            }
        })
        teamViewModel.teamJoinEnableLiveData.observe(this, Observer {
            // Join visibility changes only in the main team. Hiding the join button also hides the
            // countdown container.
            if (teamViewModel.isMainTeam()) {
                if (it) {
                    mTeamView.showJoin()
                } else {
                    mTeamView.hideJoin()
                    findViewById<FrameLayout>(R.id.gnet_team_count_down).visibility = View.INVISIBLE
                }
            }

        })
        teamViewModel.teamInviteEnableLiveData.observe(this, Observer {
            if (it) {
                mTeamView.showInvite()
            } else {
                mTeamView.hideInvite()
            }
        })
        teamViewModel.teamDismissDialogLiveData.observe(this, Observer {
            LogUtil.i("Team","dismiss team dialog")
            // The dialog is dismissed only while it is attached to a fragment manager;
            // dismissAllowingStateLoss avoids the state-loss exception after onSaveInstanceState.
            if (teamSelectDialog?.fragmentManager != null) {
                teamSelectDialog?.dismissAllowingStateLoss()
            }
            teamConfirmDialog?.dismiss()
        })
        //监听加入分组的结果
        teamViewModel.teamJoinLiveData.observeUntilDestroy(teamJoinObserver)
        teamViewModel.initTeam(!isFromTeam,false)
    }

    /**
     * Called at the end of initView, so a discussion already running when the screen opens shows
     * its countdown.
     */
    private fun initTeamView() {
        if (teamViewModel.isStartTeam()) {
            LogUtil.i("InMeeting", "show team view")
            showTeamCountDown()
        }
    }

    internal fun isLiveEnable(): Boolean {
        return meetingControlViewModel.isLiveEnable()
    }

    internal fun isLiveLocalEnable(): Boolean {
        return meetingControlViewModel.isLiveLocalEnable()
    }

    //判断设备时候支持翻转摄像头
    private fun isNeedSwitchCamera() {
        if (VideoDeviceManager.getInstance().Count() <= 1) {
            findViewById<ImageView>(R.id.gnet_meeting_bar_switch_camera).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.gnet_meeting_bar_switch_camera).visibility = View.VISIBLE
        }
    }

    /**
     * Activity最小化,即后台运行
     */
    private fun minimize() {
        if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE == 2L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            floatDesktop()
        }
        meetingControlViewModel.showFloatView(
            TangSdkApp.appContext,
            object : IFloatWindowCallback {
                override fun viewClick(context: Context?) {
                    val intent = Intent(context, InMeetingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context?.startActivity(intent)
                    meetingControlViewModel.hideFloatView()
                    meetingControlViewModel.hideStopShareFloatView()
                }

                override fun onWaitingRoom(isDismiss: Boolean) {
                    if (isDismiss) {
                        putBackIntoWaitingRoom()
                    }
                }

            })
        poolContainer.release4Minimize()
        meetingControlViewModel.meetingMinimizeStatus = TangInterface.MeetingMinimizeStatus.MIN
        finish()
    }


    /**
     * Showing the bars hides the corner indicators and the speaking banner and raises the floating
     * interaction. Hiding them reopens the barrage and hides the status bar unless the user list
     * is open. Unless the meeting is disconnecting or quitting, it then shows the record or live
     * badge and either the sync tag or the market timer. The pool is told either way.
     */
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
            if (!meetingControlViewModel.isDisconnecting() && !isQuit) {
                if (meetingControlViewModel.recordState) {
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(isLiveEnable(), false)
                    if (isLiveEnable()){
                        showLiveRecordTip()
                    }
                } else if (ConfigService.isLive() && isLiveEnable()) {
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(true, false)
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
     * Does nothing if video is already shared. If camera permission is denied, the inviter is told
     * opening failed.
     */
    private fun openRequiredVideo(tip: String?, fromUser: Int?) {
        if (!meetingControlViewModel.self.isVideoShare()) {
            checkCamera({
                userListFragment.close()
                meetingControlViewModel.openVideoSharePreview(this, tip, fromUser?.toLong())
            }, {
                meetingControlViewModel.inviteOpenVideoFailed(fromUser?.toLong())
            })
        } else {
            LogUtil.i("InMeeting", "host require video, but video is already opened")
        }
    }

    /**
     * If the meeting is minimized, it launches the waiting room, stops any desktop share, hides
     * the float views and finishes. Otherwise it marks the screen released so onDestroy will not
     * exit the meeting, releases the pool for the waiting room, sets minimize status and launches
     * the waiting room before finishing.
     */
    private fun putBackIntoWaitingRoom() {
        if(TangInterface.isMinimized()){
            LogUtil.d("InMeeting", "stop share resume to waitingRoom")
            WaitingRoomActivity.launch(this,true)
            if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE == 2L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                meetingControlViewModel.stopShareDesktop()
            }
            meetingControlViewModel.hideFloatView()
            meetingControlViewModel.hideStopShareFloatView()
            finish()
        }else {
            LogUtil.d("InMeeting", "stop meeting resume to waitingRoom")
            hasReleased = true
            poolContainer.release4WaitingRoom()
            meetingControlViewModel.meetingMinimizeStatus = TangInterface.MeetingMinimizeStatus.MIN
            WaitingRoomActivity.launch(this@InMeetingActivity, true)
            finish()
        }
    }

    /**
     * When called with false, the bottom margin jumps to 24dp. When called with true, it animates
     * from 24dp up to 90dp over 350 ms, mirroring the drop animation. Any running animation is
     * cancelled first.
     */
    private fun riseFloatInteraction(isLandscape: Boolean = poolContainer.isPortrait) {
        if (!isLandscape) {
            findViewById<FrameLayout>(R.id.float_interaction).updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(leftMargin, 0, 0, DisplayHelper.dp2px(this@InMeetingActivity, 24))
            }
            return
        }

        floatInteractionAnimation?.cancel()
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

    /**
     * Dialing starts before the dialog appears. The dialog cannot be dismissed by back press or an
     * outside touch. Cancelling hangs up; whether the dialog merely closes or the meeting is left
     * depends on isPstnChange, set by the caller.
     */
    private fun showCallPhoneDialog(phoneNum: String) {
        this.meetingControlViewModel.call(phoneNum)
        val meetingReq: MeetingReq? = this.meetingControlViewModel.meetingReq
        this.callPhoneDialog = CallPhoneDialog(
            this, phoneNum,
            if (meetingReq != null) meetingReq.name else null,
            if (meetingReq != null) meetingReq.iconUrl else null,
            object : CallPhoneDialog.OnCancelCallBack {
                override fun cancel() {
                    this@InMeetingActivity.meetingControlViewModel.hangUp(phoneNum)
                    if (this@InMeetingActivity.isPstnChange) {
                        val dialog = this@InMeetingActivity.callPhoneDialog
                        dialog?.dismiss()
                    } else {
                        this@InMeetingActivity.meetingControlViewModel.isMeetingQuit = true
                        this@InMeetingActivity.meetingControlViewModel.exitMeeting()
                    }
                }
            })
        val builder = GNetPopup.Builder(this).popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false)
        builder.asCustom(this.callPhoneDialog!!).show()
    }

    /**
     * With auto-VoIP set, the meeting is entered by VoIP at once. When both VoIP and PSTN are
     * offered, the first selection uses VoIP and later ones open a two-option dialog. Otherwise it
     * joins by VoIP if offered, then shows a phone-only dialog if PSTN is offered.
     */
    internal fun selectMeetingVoice(isFirstSelectVoice: Boolean) {
        this.isFirstSelectVoice = isFirstSelectVoice
        if (meetingControlViewModel.isAutoConnectVoipVoice()) {
            // 设为自动连接Voip时直接以Voip入会
            meetingControlViewModel.enterMeetingWithVoip()
            return
        } else if (meetingControlViewModel.isShowVoip()) {
            // 同时显示voip和pstn时
            if (meetingControlViewModel.isShowPstn()) {
                if (this.isFirstSelectVoice) {
                    meetingControlViewModel.enterMeetingWithVoip()
                } else {
                    val config = VoiceChoiceDialog.Config()
                    config.showNoSelect = false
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
        if (this.meetingControlViewModel.isShowVoip()) {
            this.meetingControlViewModel.enterMeetingWithVoip()
        }
        if (this.meetingControlViewModel.isShowPstn()) {
            val config = VoiceChoiceDialog.Config()
            config.showNoSelect = false
            config.showVoip = false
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

    /**
     * The loading popup appears before the upload; SendAskListener receives the result along with
     * the ask being sent.
     */
    internal fun sendAsk(data: HandAskData) {
        showLoading()
        handUpViewModel.sendAskMedia(data, SendAskListener(this, data))
    }

    /**
     * On API 23+, display modes are sorted by ascending refresh rate and the first is requested.
     * Example: modes at 60, 90 and 120 Hz give the 60 Hz mode. sortBy reorders the array in place.
     */
    private fun setFrameRate() {
        //当android版本大于6.0 && 当有多个刷新率时，先让刷新率集合从小到大排序，然后取首个设置参数值。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val info = window.windowManager?.defaultDisplay
            val supportedModes = info?.supportedModes
            if (supportedModes?.size!! > 1) {
                supportedModes?.sortBy { it.refreshRate }
            }
            val attributes = window.attributes
            attributes.preferredDisplayModeId = supportedModes?.first()?.modeId!!
            window.attributes = attributes
        }
    }

    /**
     * Returns early while annotation drawing is on (state 1) or while the fade-in already runs. It
     * starts the fade-in and slide-back animators, moves subtitles up unless the barrage is on,
     * closes the subtitle editor, schedules the auto-hide and updates dependent views.
     */
    internal fun showBar() {
        if (this.commentToolBarStatus == 1) {
            return
        }
        if (animators[2].isRunning) {
            return
        }
        this.hideBarJob?.cancel()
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

    /**
     * Offers a single "calling + number" entry; choosing it dials that number. With an empty
     * number, nothing is shown.
     */
    private fun showCallInMenu() {
        val phone = this.meetingControlViewModel.getCallInPhoneNum()
        if (phone.isNotEmpty()) {
            val callInPhoneStrs = ArrayList<String>()
            val callInPhoneStr = getString(R.string.gnet_calling) + " " + phone
            callInPhoneStrs.add(callInPhoneStr)
            val dialog =
                BottomListDialog(this, callInPhoneStrs)
                    .apply {
                        setMenuChoseCallBack { _, _ ->
                            showCallPhoneDialog(phone)
                        }
                    }
            GNetPopup.Builder(this).hasStatusBar(false).hasShadowBg(true).asCustom(dialog).show()
        }
    }


    /**
     * The tip is queued only when the user is on VoIP and PSTN is available. It opens the bars so
     * the More button is visible, and anchors the arrow to that button, falling back to (0,0) when
     * the position is unknown. beforeEnd removes the tip view.
     */
    private fun showChangeAudioTip() {
        LogUtil.i("InMeeting", "showChangeAudioTip()")
        tipsManager.addAction(object : ShowTipAction(this, 3) {
            override fun action(): Any? {
                val ctx = context ?: return null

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
                return isAudioVoip && hasPstn
            }

            override fun beforeEnd(tip: Any?) {
                if (tip != null && tip is GNetArrowTip) findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(tip)
            }
        })
    }

    /**
     * Requires drawing permission and an existing comment. It sets state 0, shows the shrunk
     * button and places it after layout. In landscape the button sits 40dp from the right and 38dp
     * from the bottom. In portrait it is right-aligned in a centred 345dp column, 110dp above the
     * bottom.
     */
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

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    x = GNetPopupUtils.getWindowWidth(this@InMeetingActivity) - DensityUtils.dp2px(this@InMeetingActivity, 40f) - findViewById<DragLayout>(R.id.shrink_layout).width
                    y = GNetPopupUtils.getWindowHeight(this@InMeetingActivity) - DensityUtils.dp2px(this@InMeetingActivity, 38f) - findViewById<DragLayout>(R.id.shrink_layout).height
                } else
                {
                    // Example: window width 1080 px, density 3 (345dp = 1035 px), button 100 px
                    // wide. Then x = (1080 - 1035) / 2 + 1035 - 100 = 22 + 935 = 957, using
                    // integer division.
                    x = (GNetPopupUtils.getWindowWidth(this@InMeetingActivity) - DensityUtils.dp2px(this@InMeetingActivity, 345f)) / 2 + DensityUtils.dp2px(this@InMeetingActivity, 345f) -
                            findViewById<DragLayout>(R.id.shrink_layout).width
                    y = GNetPopupUtils.getWindowHeight(this@InMeetingActivity) - DensityUtils.dp2px(this@InMeetingActivity, 110f) - findViewById<DragLayout>(R.id.shrink_layout).height
                }
                findViewById<DragLayout>(R.id.shrink_layout).x = x.toFloat()
                findViewById<DragLayout>(R.id.shrink_layout).y = y.toFloat()
                TangLogUtil.d("meeting_toolBar:x=$x\t\ty=$y")
                // The listener removes itself after one placement, so later layouts do not snap a
                // dragged button back.
                findViewById<DragLayout>(R.id.shrink_layout).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        // Posted, so the listener is added after the current layout pass has given the button its
        // width and height.
        findViewById<DragLayout>(R.id.shrink_layout).post {
            findViewById<DragLayout>(R.id.shrink_layout).viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        delayHideBar()
    }

    /**
     * 显示共享出错的提示
     */
    fun showErrorTipDialog() {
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
                val number: String = if (phoneNum.isLocal) {
                    String.format(getString(R.string.gnet_meeting_phone), phoneNum.phoneNum ?: continue)
                }
                else if (phoneNum.isRecent) {
                    phoneNum.phoneNum ?: continue
                }
                else {
                    phoneNum.phoneNum ?: continue
                }
                dataList.add(number)
            }

            val bottomListDialog = BottomListDialog(this@InMeetingActivity, dataList)
            bottomListDialog.setMenuChoseCallBack(object : BottomListDialog.MenuChoseCallBack {
                override fun onMenuChose(item: String?, position: Int) {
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

    /**
     * The listener only records the choice. The real work runs in the dismiss callback, so it
     * happens after the dialog has closed. Live meetings that allow it get the live exit dialog.
     */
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
                // Ending the meeting also stops the live stream. Leaving first pauses a local
                // live, then exits. Both paths clear interaction state. A cancelled dialog just
                // hides the status bar again.
                if (isQuit) {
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
                        LogUtil.i("InMeeting","current user id: ${ConfigService.self?.userId}")
                    }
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
        popupView.dismissWith(callback)
        val popup = builder.asCustom(popupView)
        popup.show()
    }

    /**
     * 邀请发言的提示
     */
    fun showInviteSpeakingTip(tip: String) {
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
        val confId: String = ConfigService.cmdline?.confId ?: ""
        if (liveMeetingId.isNullOrEmpty() || (liveMeetingId != confId)) {
            tipsManager.addAction(object : ShowTipAction(this, 4) {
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

    /**
     * Any previous live tip is removed and the queue cleared, so only the newest live tip can
     * show. The tip appears only while the record status view is visible, and its name is
     * shortened with getLiveUserName.
     */
    private fun showLiveTip() {
        liveTip?.apply {
            if (findViewById<ConstraintLayout>(R.id.gnet_meeting_container).indexOfChild(this) != -1) {
                findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(this)
            }
        }
        tipsManager.clear()
        tipsManager.addAction(object : ShowTipAction(this, 5) {
            override fun action(): Any? {
                val isVis = findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).visibility == View.VISIBLE

                val ctx = context
                if (isVis && ctx != null) {
                    liveTip = GNetArrowTip(ctx)
                    liveTip?.setTipGravity(Gravity.BOTTOM)
                    liveTip?.type = 5
                    val tipStr = getString(R.string.gnet_live_status_tip, getLiveUserName(meetingControlViewModel.liveUser.userName))
                    findViewById<ConstraintLayout>(R.id.gnet_meeting_container).addView(liveTip, liveTip?.provideLiveParam(tipStr))
                    val tipPoint = findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).livePosition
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

    /**
     * 展示会议结束提示
     */
    private fun showMeetingEndTip(str: String?) {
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
        meetingControlViewModel.isMeetingQuit = true
        GNetPopup.Builder(this@InMeetingActivity)
                .hasStatusBar(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asConfirm(getString(R.string.gnet_prompt), getString(R.string.gnet_error_tip_server_common_error), "", getString(R.string.gnet_dialog_sure),
                        object : OnConfirmListener {
                            override fun onConfirm() {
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
    internal fun showMeetingInfoDialog() {
        meetingInfoDialog = MeetingInfoDialog(this, MeetingInfoClickListener(this))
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
        if (!forceOpen && ConfigService.hasShowShareTip()) {
            return
        }
        tipsManager.addAction(object : ShowTipAction(this, 1) {
            override fun beforeAction(): Boolean {
                return forceOpen || ConfigService.isSelfMainSpeaker() && ConfigService.currentMode?.isDataMode() == true
                        && ConfigService.canShareDesktop() && !poolViewModel.containsShare()
            }

            override fun action(): Any? {
                return context?.let {
                    if (!isBarShowing) {
                        showBar()
                    }
                    delayHideBar()
                    ConfigService.setHasShowShareTip()
                    arrowTip = GNetArrowTip(context)
                    findViewById<ConstraintLayout>(R.id.gnet_meeting_container).addView(arrowTip, arrowTip?.provideLayoutParam())
                    val point = findViewById<MeetingToolBar>(R.id.meeting_toolBar).getShareBtnPosition()
                    arrowTip?.updateArrowAnchor(point ?: Point(0, 0))
                    arrowTip?.setTipText(getString(R.string.gnet_meeting_open_share_tip))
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
                    val point = findViewById<MeetingToolBar>(R.id.meeting_toolBar).getVideoBtnPosition()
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
    internal fun showOpenVoiceTip(forceOpen: Boolean = false, msg: String? = null) {
        if (!forceOpen && ConfigService.hasShowVoiceTip()) {
            return
        }
        tipsManager.addAction(object : ShowTipAction(this, 0) {
            override fun beforeAction(): Boolean {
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
                    val point = findViewById<MeetingToolBar>(R.id.meeting_toolBar).getVoiceBtnPosition()
                    arrowTip?.updateArrowAnchor(point ?: Point(0, 0))
                    arrowTip?.setTipText(getString(R.string.gnet_meeting_open_voice_tip))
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
    internal fun showPauseLiveDialog() {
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
    internal fun showRequireVideoDialog(fromUser: Int?, text: String?, confirmText: String?,
                                       confirm: (() -> Unit)? = null, cancel: (() -> Unit)? = null) {
        if (ConfigService.isRequireVideoMustOpen) {
            showToast(getString(R.string.gnet_host_require_video))
            openRequiredVideo(getString(R.string.gnet_video_control_open_by_host), fromUser)
        } else {
            requireVideoDialog?.dismiss()
            requireVideoDialog = GNetPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.gnet_prompt), text,
                            getString(R.string.gnet_later), confirmText,
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    if (confirm == null) {
                                        openRequiredVideo(getString(R.string.gnet_sync_preview_tip), fromUser)
                                    } else {
                                        confirm()
                                    }
                                }
                            }, object : OnCancelListener {
                        override fun onCancel() {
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
                if (position == 0) {
                    //点击桌面共享
                    val shareCheckBean = meetingControlViewModel.checkShare()
                    LogUtil.d("InMeeting", "checkShare" + shareCheckBean.checkShare + " oldUserId=" + shareCheckBean.oldUserId)
                    when {
                        shareCheckBean.checkShare == 0L -> {
                            val oldName = meetingControlViewModel.getUserNameByUserId(shareCheckBean.oldUserId)
                            if (oldName.isNotEmpty()) {
                                showShareTipDialog(oldName)
                            } else {
                                requestDesktopShot()
                            }
                        }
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

    /**
     * A null name becomes "" before the host suffix is added.
     */
    private fun showTeamBroadcast(broadcast: TeamBroadcastBean) {
        val user = broadcast.user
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
        val param = teamViewModel.getTeamSettings()
        LogUtil.i("InMeeting", "team settings: $param")
        if (param.duration > 0 && param.currentTime >= param.teamStartTime) {
            val teamParam = TeamTimeParam(param.teamStartTime, param.currentTime,
                    param.countDown, param.duration, param.notifyTime)
            countDownView.setTimeSetting(teamParam)
            countDownView.setTimerPointCallback(TeamCountDownCallback())
            findViewById<FrameLayout>(R.id.gnet_team_count_down).addView(countDownView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }


    /**
     * The keep-alive service starts only on API 26+, where startForegroundService exists.
     */
    private fun startForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, KeepLiveService::class.java)
            startForegroundService(intent)
        }
    }

    /**
     * When the countdown finishes, it acts only for the host. Status 5 resumes the live stream, 0
     * or 4 starts it, and any other status does nothing.
     */
    internal fun startLive() {
        val countTime = CountTimeDialog(this){
            if (ConfigService.isHost()) {
                val status = meetingControlViewModel.queryLiveStatus()
                LogUtil.i("InMeeting", "on start live, live status: $status")
                if (status == 5L) {
                    meetingControlViewModel.resumeLive(poolContainer)
                } else if (status == 0L || status == 4L) {
                    meetingControlViewModel.startLive(poolContainer)
                }
            }
        }
        val countPopup = GNetPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasStatusBar(true)
            .hasShadowBg(true)
            .isClickThrough(false)
            .dismissOnTouchOutside(false)
            .asCustom(countTime)
        countPopup.show()
    }

    /**
     * Shown on whichever activity is on top, which need not be this one. If the top is not an
     * AppCompatActivity, the field is set but nothing is shown.
     */
    internal fun showTeamSelectDialog() {
        teamSelectDialog = TeamSelectDialog()
        var activity = com.sellelor.common.mvvm.common.ActivityManager.getTopActivity()
        if (activity is AppCompatActivity) {
            teamSelectDialog?.show(activity.supportFragmentManager, "TeamSelectDialog")
        }
    }

    /**
     * Color strings get a '#' prefix before JSON encoding; for example, "FF0000" becomes
     * "#FF0000".
     */
    private fun switchCommentTool(tool: CommentToolBean) {
        poolContainer.useTools(tool.elementLogicalType)
        val colorBean = CommentColorBean("#${tool.strokeColor}", "#${tool.backgroundColor}", 1)
        poolContainer.changeColor(gson.toJson(colorBean))
    }

    /**
     * Landscape always drops the float to 24dp. Portrait raises it while the bars show and drops
     * it with animation otherwise.
     */
    private  fun updateFloatInteraction(newConfig: Configuration){
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            dropFloatInteraction(false)
        }else{
            if(isBarShowing){
                riseFloatInteraction(true)
            }else{
                dropFloatInteraction(true)
            }
        }
    }

    /**
     * Posted to the decor view so the update runs after current work. It is skipped once the
     * screen has been released.
     */
    private fun updateToolMoreDialog(){
        if (hasReleased) return
        window.decorView.post {
            toolMoreDialog?.updateModelData(meetingControlViewModel.moreToolBarConfig)
        }
    }

    /**
     * Portrait shows the status-bar spacer and landscape hides it; other orientation values leave
     * it unchanged.
     */
    private fun updateTopBarHeight(newConfig: Configuration){
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mStatusBar.setVisibility(View.VISIBLE)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mStatusBar.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the "connecting" warning text; the meeting-ready observer hides it again.
     */
    private fun updateTipWarning(visible : Boolean){
        findViewById<TextView>(R.id.tip_warning).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tip_warning).text = getString(R.string.gnet_meeting_network_connecting)
    }

    private fun updateRotateBtn(needShowZoomBtn : Boolean){
        this.needShowZoomBtn = needShowZoomBtn
        if(needShowZoomBtn){
            mRotateBtn.visibility = View.VISIBLE
        }else{
            mRotateBtn.visibility = View.GONE
        }
    }

    /**
     * Sets widths for the tip bar, the warning and the bottom bar: 20dp, 20dp and 10dp narrower
     * than the screen. In landscape the width is taken from getScreenHeight. Example: a value of
     * 1080 px at density 3 gives 1020 px for the tip bar.
     */
    private fun updateBottomBar(newConfig : Configuration){
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            var screenHeight = DisplayHelper.getScreenHeight(this);
            mCsTipbar.layoutParams.width = screenHeight - DensityUtils.dp2px(this,20.0f)
            findViewById<TextView>(R.id.tip_warning).layoutParams.width = screenHeight - DensityUtils.dp2px(this,20.0f)
            findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_bottom).layoutParams.width = screenHeight - DensityUtils.dp2px(this,10.0f)
        } else {
            mCsTipbar.layoutParams.width = DisplayHelper.getScreenWidth(this) - DensityUtils.dp2px(this,20.0f)
            findViewById<TextView>(R.id.tip_warning).layoutParams.width = DisplayHelper.getScreenWidth(this) - DensityUtils.dp2px(this,20.0f)
            findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_bottom).layoutParams.width = DisplayHelper.getScreenWidth(this) - DensityUtils.dp2px(this,10.0f)
        }
        findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_bottom).requestLayout()
    }

     /**
      * Stores the tool, applies its type and colors to the pool, then refreshes the toolbar.
      */
     internal fun updateCommentTool(tool : CommentToolBean){
         meetingControlViewModel.commentTool = tool
         poolContainer.useTools(tool.elementLogicalType)
         val colorBean = CommentColorBean("#${tool.strokeColor}", "#${tool.backgroundColor}", 1)
         poolContainer.changeColor(gson.toJson(colorBean))
         findViewById<CommentToolBar>(R.id.commentToolBar).updateCommentToolBar(tool)
    }

    /**
     * A fresh MainScope job runs 50 ms later and quits if the screen has been released. Status 0/4
     * clears the live state, 5 shows it with the timer paused, and 6/1 shows the live badge; the
     * record badge follows recordState. The toolbar live layout shows only for a live host in the
     * main team.
     */
    private  fun updateLiveStatus(status : Long){
        currentJob = MainScope().launch {
            delay(50)
            if(hasReleased){
                LogUtil.i("InMeeting", "updateLiveStatus(), has released")
                return@launch
            }
            val recordStatus = meetingControlViewModel.recordState
            if (status == 0L || status == 4L){
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
                if(recordStatus){
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(false,isBarShowing)
                }else{
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).hide()
                }
            } else if (status == 5L){
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(true, meetingControlViewModel.liveDuration)
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).pauseCountTime()
                findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(false,isBarShowing)
                if(recordStatus){
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(false,isBarShowing)
                }else{
                    findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).hide()
                }
            } else if (status==6L||status==1L){
                findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).show(true,isBarShowing)
                showLiveRecordTip()
            }

            if (ConfigService.isLive() && ConfigService.isHost() && teamViewModel.isMainTeam()) {
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).showLiveLayout(true)
                if (isLiveLocalEnable()) {
                    if (status == 0L || status == 4L) {
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
                    } else if (status == 5L) {
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(
                            true,
                            meetingControlViewModel.liveDuration
                        )
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).pauseCountTime()
                    } else if (status==6L||status==1L){
                        findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(
                            true,
                            meetingControlViewModel.liveDuration
                        )
                    }
                }else{
                    findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
                }
            } else {
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).showLiveLayout(false)
            }
        }
    }

    /**
     * The duration is shown only for a live host in the main team; otherwise the live layout is
     * cleared and hidden.
     */
    private fun updateLiveDuration(duration : Long){

        var show = ConfigService.isLive() && ConfigService.isHost() && teamViewModel.isMainTeam()
        if(show){
            findViewById<MeetingToolBar>(R.id.meeting_toolBar).showLiveLayout(true)
            findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveDuration(duration, this.isLiveLocalEnable())
        }else{
            findViewById<MeetingToolBar>(R.id.meeting_toolBar).setLiveState(false)
            findViewById<MeetingToolBar>(R.id.meeting_toolBar).showLiveLayout(false)
        }
    }

    /**
     * Stroke and background are set to the same color, then the tool is applied to the pool and
     * the toolbar.
     */
    internal fun updateCommentToolColor(color : String){
        var tool  =  meetingControlViewModel.commentTool
        tool.strokeColor = color
        tool.backgroundColor = color
        meetingControlViewModel.commentTool = tool
        switchCommentTool(tool)
        findViewById<CommentToolBar>(R.id.commentToolBar).updateCommentToolBar(tool)
    }

    /**
     * Leaving the laser pen deletes the laser point on the pool and on the server. An empty type
     * is not applied to the pool, but the toolbar is refreshed with it.
     */
    internal fun updateCommentToolType(type : String){
        var tool  =  meetingControlViewModel.commentTool
        if(tool.elementLogicalType.equals("laser-pen")){
            poolContainer.delLaser()
            meetingControlViewModel.deleteLaserPoint()
        }
        tool.elementLogicalType = type
        if (type.isNotEmpty()) {
            meetingControlViewModel.commentTool = tool
            switchCommentTool(tool)
        }
        findViewById<CommentToolBar>(R.id.commentToolBar).updateCommentToolBar(tool)
    }

    /**
     * Pool drawing is enabled only for state 1; states 0 and 2 both send "0".
     */
    internal fun updateCommentToolBarStatus(status : Int){
        commentToolBarStatus = status
        poolContainer.drawAvailable( if(status == 1) "1" else "0")
    }

    /**
     * showBar already schedules the hide, so the second call restarts the same 5-second timer.
     */
    private fun toggleBar(){
        if (!isBarShowing) {
            showBar()
            delayHideBar()
        } else {
            hideBar()
        }
    }




    /**
     * are some data observers
     */
    override fun dataObserver() {
        LogUtil.i("InMeeting", "dataObserver()")
        // A false value cancels the local hand-up.
        meetingControlViewModel.handupChange.observe(this,
            Observer { mute ->
                if (!(mute)) {
                    handUpViewModel.cancelHandUp()
                }
            })

        meetingControlViewModel.robShareStatusResult.observe(this,
            InMeetingActivityDataObserver2(this))


        // The pool highlights the speakers and returns the list to show. Names are joined with
        // "、", skipping empty ones. Example: [A, B, C] gives "A、B、C". The banner shows only while
        // the bars are hidden (status 1); otherwise it is hidden and cleared.
        meetingControlViewModel.speakingChange.observe(this, Observer<List<GNetUser>> { userList ->
            run {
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

        // Any invitee, CS tip, new user or private message lights the user red dot; the state is
        // mirrored to the view model and the more-tools dialog is refreshed.
        meetingControlViewModel.meetingMsgChange.observe(this, Observer { bean ->
            run {
                LogUtil.i("InMeeting", bean?.toString() ?: "message change is null")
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

        // Chat or waiting-room messages light the More dot.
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

        // The record time is pushed only while the more-tools dialog is open.
        meetingControlViewModel.recordTimeChange.observe(this, Observer { time ->
            run {
                toolMoreDialog?.let {
                    if (it.isShow()) {
                        it.updateRecordTime(time)
                    }
                }
            }
        })

        // observeForever, so teardown runs even while the screen is stopped.
        meetingControlViewModel.meetingQuitBefore.observeUntilDestroy(Observer<Boolean> {
            run {
                LogUtil.i("InMeeting", "onBeforeMeetingQuit()")
                releaseResources()
            }
        })

        // Lifecycle-bound, so a quit that arrives while stopped closes the page only when the
        // screen restarts.
        meetingControlViewModel.meetingQuitChange.observe(this, Observer<QuitReason> { quitReason ->
            run {
                LogUtil.i("InMeeting", "onMeetingQuit()")
                closePage()
            }
        })

        // On success: mark the phone as connected, save the number, close the dialog and warn if
        // self-mute did not happen. On failure: a mid-meeting switch toasts the number and code;
        // otherwise the meeting is left.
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

        // Ignored while disconnecting. -1 opens the audio choice dialog. 0 updates the icon,
        // leaves if a phone line was hung up, shows the voice tip after a self-stop, and cancels
        // hand-up or speaking. All other values only update the icon.
        meetingControlViewModel.voiceControlResult.observe(this, Observer { state ->
            run {
                if (meetingControlViewModel.isDisconnecting()) {
                    return@Observer
                }
                when (state) {
                    -1L -> {
                        run {
                            VoiceChoiceDialog.Config().run {
                                this.showNoSelect = false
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
                        if (isUserStopVoice) {
                            isUserStopVoice = false
                            showOpenVoiceTip()
                        }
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

        // Closes the share menu, updates the share button and re-syncs the master pool, creating
        // PoolSyncService on first use. When a share this user started ends (state 3), the screen
        // comes to the front. Subtitles turn off during state 2 and back on for 0, 1 or 3 if they
        // were open.
        meetingControlViewModel.shareControlResult.observeUntilDestroy(Observer {
            run {
                if (shareSelectDialog != null && shareSelectDialog?.isShow() == true) {
                    shareSelectDialog?.dismiss()
                }
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setShareState(it)
                if (ServiceManager.serviceMap[PoolSyncService::class.java] == null) {
                    ServiceManager.serviceMap
                        .put(PoolSyncService::class.java, PoolSyncService::class.java.newInstance())
                }
                (ServiceManager.serviceMap[PoolSyncService::class.java] as PoolSyncService).syncMasterPool(poolContainer)
                if (it == 3L && meetingControlViewModel.isShareBySelf()) {
                    bringActivityToFront()
                    meetingControlViewModel.setShareBySelf(false)
                }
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

        // A role change refreshes more-tools and reruns team setup.
        meetingControlViewModel.roleChanged.observe(this, Observer { role ->
            run {
                updateToolMoreDialog()
                teamViewModel.initTeam(false, false)
            }
        })

        meetingControlViewModel.redEnvelopeConfig.observe(this, Observer { status ->
            updateToolMoreDialog()
        })

        meetingControlViewModel.waitingRoomSwitch.observe(this, Observer { status ->
            updateToolMoreDialog()
        })

        // In drawing mode the comment button is clicked programmatically to leave it, and the tool
        // dialog closes.
        meetingControlViewModel.speakerData.observe(this, Observer { user ->
            run {
                //当前居于评论模式
                if (commentToolBarStatus == 1) {
                    findViewById<CommentToolBar>(R.id.commentToolBar).findViewById<View>(R.id.comment_btn).performClick()
                    commentToolDialog?.dismiss()
                }
            }
        })

        // The switch-camera button shows only for state 1 with more than one camera.
        meetingControlViewModel.videoControlResult.observe(this, Observer { state ->
            run {
                findViewById<MeetingToolBar>(R.id.meeting_toolBar).setVideoState(state)
                //判断是否有多个摄像头
                val count = VideoDeviceManager.getInstance().Count()
                findViewById<ImageView>(R.id.gnet_meeting_bar_switch_camera).visibility =
                    if (state == 1L && count > 1) View.VISIBLE else View.GONE
            }
        })

        // While the bars are hidden, a start shows the record badge. A stop falls back to the live
        // badge or hides it.
        meetingControlViewModel.meetingRecordChange.observe(this, Observer { isStart ->
            run {
                if (isStart) {
                    if (!isBarShowing) {
                        findViewById<RecordStatusView>(R.id.gnet_meeting_record_status)
                            .show(isLiveEnable(), isBarShowing)
                    }
                } else {
                    if (ConfigService.isLive() && isLiveEnable()) {
                        findViewById<RecordStatusView>(R.id.gnet_meeting_record_status)
                            .show(true, isBarShowing)
                    } else {
                        findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).hide()
                    }

                }
            }
        })

        // Disconnect shows the warning and freezes drawing and paging unless the user is quitting.
        // User or meeting errors release resources and show the error tip. Other states are only
        // logged.
        meetingControlViewModel.meetingStatusChange.observeUntilDestroy(Observer { status ->
            run {
                when (status) {
                    MeetingStatus.STATUS_DISCONNECTED -> {
                        LogUtil.w("InMeeting", "meetting statusChanged:DisConnect")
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


        // Ready clears the warning, refreshes the toolbar, restores drawing in annotation state 1
        // and re-enables paging.
        meetingControlViewModel.meetingReadyChange.observeUntilDestroy(Observer { isReady ->
            run {
                if (isReady) {
                    findViewById<TextView>(R.id.tip_warning).visibility = View.GONE
                    meetingControlViewModel.updateMeetingToolBarStatus()
                    if (meetingControlViewModel.isHasComment()) {
                        if (commentToolBarStatus == 1) {
                            poolContainer.drawAvailable("1")
                            updateCommentTool(ConfigService.commentToolBean)
                        }
                    }
                    poolContainer.enableFling(true)
                }
            }
        })

        // Only true values trigger the check.
        meetingControlViewModel.videoReadyChange.observeUntilDestroy(Observer {
            if (it)
                checkAutoOpenVideo()
        })
        /**
         * 有可能用户就绪  要检查下自动打开视频
         * 服务器控制自动开启视频  收到视频就绪状态 有 also 用户就绪状态 有 多次调用检查自动打开视频接口
         */
        meetingControlViewModel.userReadyResult.observeUntilDestroy(Observer {
            checkAutoOpenVideo()
        })

        // Sync on shows the tag while the bars are hidden (if allowed) and, on the first switch,
        // toasts and closes the dialog. Sync off hides the tag and toasts unless released. The
        // market timer shows only while the bars are hidden and the tag is not visible.
        meetingControlViewModel.syncStatusChange.observe(this, Observer { change ->
            run {
                if (change.isSync) {
                    if (!isBarShowing && ConfigService.canShowSyncTip()) {
                        findViewById<View>(R.id.gnet_syn_tag).visibility = View.VISIBLE
                    }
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
                        if (!hasReleased && change.showToast) {
                            QsToast.show(this@InMeetingActivity, getString(R.string.gnet_sync_close))
                        }
                    }
                }
                if (isBarShowing) {
                    findViewById<View>(R.id.gnet_market_timer).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.gnet_market_timer).visibility =
                        if (findViewById<View>(R.id.gnet_syn_tag).visibility != View.VISIBLE) View.VISIBLE else View.GONE
                }

            }
        })

        // Cloud meetings never toast. A switch from data to free mode toasts. Otherwise mode 0
        // toasts outside sync, and mode 4 toasts when the type actually changed, the screen is not
        // released and sync is off.
        meetingControlViewModel.poolModeChange.observe(this, Observer { modeChange ->
            run {
                if (ConfigService.isCloud()) {
                    LogUtil.i("InMeeting", "pool mode change dont toast when is cloud")
                } else {
                    if (modeChange.oldMode != null && modeChange.newMode != null && modeChange.oldMode!!.isDataMode() && modeChange.newMode!!.isFreeMode()) {
                        showToast(getString(R.string.gnet_pool_mode_change_to_video))
                    } else {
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
            InMeetingActivityDataObserver24(this))

        // 0 and 1 close the dialog and toast success or failure; 2 only closes it.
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

        // Toasts depend on role and self-unmute rights, and only when the view model allows mute
        // tips. The customer-service unmute entry is refreshed afterwards.
        meetingControlViewModel.muteAllChanged.observe(this, Observer { mute ->
            run {
                if (!mute) {
                    if (meetingControlViewModel.isShowMuteTip()) {
                        showToast(getString(R.string.gnet_meeting_all_unmuted_hint))
                    }
                } else {
                    if (ConfigService.isSelfMainSpeaker() || ConfigService.isSelfMaster) {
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

        // The second element of the pair is the status passed to updateLiveStatus. The master pool
        // is then re-synced, creating PoolSyncService on first use.
        meetingControlViewModel.liveStatusResult.observeUntilDestroy(Observer { liveResult ->
            run {
                liveResult?.let {
                    updateLiveStatus(it.second)
                    if (ServiceManager.serviceMap[PoolSyncService::class.java] == null) {
                        ServiceManager.serviceMap
                            .put(PoolSyncService::class.java, PoolSyncService::class.java.newInstance())
                    }
                    (ServiceManager.serviceMap[PoolSyncService::class.java] as PoolSyncService).syncMasterPool(poolContainer)
                }

            }
        })

        // A null duration is ignored.
        meetingControlViewModel.liveDurationResult.observeUntilDestroy(Observer { time ->
            run {
                time?.let {
                    updateLiveDuration(it)
                }
            }
        })

        // Any non-null value re-syncs the master pool.
        meetingControlViewModel.liveStarterResult.observeUntilDestroy(Observer { isStart ->
            run {
                isStart?.let {
                    if (ServiceManager.serviceMap[PoolSyncService::class.java] == null) {
                        ServiceManager.serviceMap
                            .put(PoolSyncService::class.java, PoolSyncService::class.java.newInstance())
                    }
                    (ServiceManager.serviceMap[PoolSyncService::class.java] as PoolSyncService).syncMasterPool(poolContainer)
                }
            }
        })

        // 0 closes the dialog and resets the icon, 1 shows the raised icon, 2 shows the invite
        // tip, 3 forces the voice tip with the disabled text.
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

        // The badge counts hands still waiting. Example: total 5, speaking 2 shows "3". Zero or
        // less hides it.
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

        // 0 opens phone entry, 1 dials the given number, 2 opens the phone menu as the only audio
        // route, 3 shows the call-in menu.
        meetingControlViewModel.pstnResult.observe(this, Observer { result ->
            run {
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

        // The toast appears only for connects that the view model allows.
        meetingControlViewModel.headChange.observe(this, Observer { data ->
            if (meetingControlViewModel.showHeadOnTip(data.isConnect)) {
                if (data.isConnect) {
                    showToast(getString(R.string.gnet_phone_connected, data.name))
                }
            }
        })

        // Without a comment, the annotation tools are closed; with one, the shrunk button is
        // shown. Nothing happens after release.
        meetingControlViewModel.whiteboardStatus.observeUntilDestroy(Observer {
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

        // Every result re-syncs the master pool.
        meetingControlViewModel.commentOpenResult.observe(this, Observer {
            if (ServiceManager.serviceMap[PoolSyncService::class.java] == null) {
                ServiceManager.serviceMap
                    .put(PoolSyncService::class.java, PoolSyncService::class.java.newInstance())
            }
            (ServiceManager.serviceMap[PoolSyncService::class.java] as PoolSyncService).syncMasterPool(poolContainer)
        })

        // 1 shows a join notice, 0 a leave notice, -1 hides it.
        meetingControlViewModel.userOperateResult.observe(this, Observer {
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

        // The barrage toggles the chat overlay and moves subtitles. Replaying imgRes makes the
        // floating interaction icon follow the barrage state.
        meetingControlViewModel.barrageOpenResult.observe(this, Observer {
            if (it) {
                mChatRoomLayout.show(isBarShowing)
                mSubtitleView.startUpAnim()
            } else {
                mChatRoomLayout.hide()
                mSubtitleView.startDownAnim()
            }
            interactionCallback.onCurrentInteractionChanged(imgRes)
        })

        // Both branches refresh the live button. When another user becomes host, a local live
        // stream is paused.
        meetingControlViewModel.hostChangeResult.observe(this, Observer { hostMap ->
            if (hostMap != null) {
                //主持人发生改变的时候，更新UI
                if (hostMap.second?.userId == ConfigService.self?.userId) {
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

        // A shared observer object handles ask results.
        handUpViewModel.handAskResult.observe(this, InMeetingActivityDataObserver44)

        subtitleViewModel.subtitleOnResult.observe(this, Observer {
            if (it) {
                mSubtitleView.enableSubtitle()
            } else {
                mSubtitleView.disableSubtitle()
            }
        })

        // These values must be non-null; !! throws on null.
        subtitleViewModel.subtitleShowResult.observe(this, Observer {
            mSubtitleView.updateShow(it!!)
        })

        subtitleViewModel.subtitleHistoryResult.observe(this, Observer {
            mSubtitleView.updateHistory(it!!)
        })
        LogUtil.i("InMeeting", "dataObserver() end")
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_inmeeting
    }

    override fun initBefore() {
        LogUtil.i("InMeeting", "initBefore()")
        InteractionHelper.addInteractionCallback(interactionCallback)
    }

    /**
     * Prize layouts come from the user list while it shows, otherwise from the media pool. Null if
     * neither has one.
     */
    fun getPrizeLayout(id: Long): Pair<View, View>? {
        return (if (userListFragment.isUserListShowing()) {
            userListFragment.getPrizeLayout(id)
        } else {
            gnet_media_pool?.getPrizeLayout(id)
        })

    }

    override fun hideLoading() {
        if (loadingDialog.isShow()) {
            loadingDialog.dismiss()
        }
    }

    /**
     * The intent extras default to false, so a plain launch starts with voice and camera off. The
     * auto-video check runs after the camera flag is read. The voice-tip listener waits for the
     * toolbar's layout. Team setup comes last.
     */
    override fun initData() {
        LogUtil.i("InMeeting", "initData()")
        TangSdkApp.modules.marketing()?.onMeetingInit(findViewById(R.id.market_time_container))
        meetingControlViewModel.keepLive(PermissionManager.hasAudioPermission(this@InMeetingActivity))
        isVoiceOpen = intent.getBooleanExtra("isVoiceOpen", false)
        isCameraOpen = intent.getBooleanExtra("cameraOpen", false)
        isFromTeam = intent.getBooleanExtra("isFromTeam", false)

        checkAutoOpenVideo()

        val customizedMessageListener = InMeetingActivityCustomizedMessageListener(this)
        meetingControlViewModel.addCustomizedMessageListener(customizedMessageListener, true)

        meetingControlViewModel.updateMeetingToolBarStatus()

        val listener = InMeetingVoiceTipListener(this)
        meeting_toolBar.viewTreeObserver.addOnGlobalLayoutListener(listener)

        isSyncOpen = meetingControlViewModel.isSyncMode()

        initTeam()

        LogUtil.i("InMeeting", "initData() end")
    }


    /**
     * Registers the app-state listener and all toolbar, pool and overlay handlers. Most toolbar
     * handlers restart the auto-hide, ignore clicks while disconnecting and act only when the
     * toolbar allows touch.
     */
    override fun initListener() {
        AppStateCallback.registerListener(activityStateListener)
        LogUtil.i(TAG, "initListener()")
        mChatRoomLayout.setOnClickListener(object : ChatRoomLayout.OnClickListener {
            override fun onCurrentInteractionClicked() {
                InteractionHelper.openCurrentInteraction()
            }

            override fun onPrivateMessageClick() {
                if (meetingControlViewModel.isDisconnecting()) {
                    return
                }
                if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                    userListFragment.slideTop()
                    meetingControlViewModel.onUserListShowed()
                }
            }
        })

        findViewById<CommentToolBar>(R.id.commentToolBar).setOnToolClickListener(InMeetingToolClickListener(this))

        findViewById<ShadowLayout>(R.id.comment_normal_btn).setOnClickListener(CommentButtonClickListener(this))

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar).setOnLiveClick(LiveButtonClickListener(this))

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar)
            .setOnUserClick(object : View.OnClickListener {
                override fun onClick(view: View) {
                    delayHideBar()

                    if (meetingControlViewModel.isDisconnecting()) {
                        return
                    }
                    if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                        userListFragment.slideTop()
                        meetingControlViewModel.onUserListShowed()
                    }


                }
            })

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar)
            .setOnVoiceClick(object : View.OnClickListener {
                // Each audio status maps to one action: none opens audio choice (blocked during a
                // phone call), on mutes, self-muted unmutes, and host-muted unmutes only if
                // self-unmute is allowed, otherwise a toast explains why.
                override fun onClick(view: View) {
                    delayHideBar()
                    if (meetingControlViewModel.isDisconnecting()) {
                        return
                    }
                    if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                        val audioStatus =
                            meetingControlViewModel.userAudioStatus
                        if (audioStatus == GNetUser.AudioStatus.NONE) {
                            if (meetingControlViewModel.isPhoneCalling()) {
                                QsToast.show(
                                    this@InMeetingActivity,
                                    ResUtils.getString(
                                        this@InMeetingActivity,
                                        R.string.gnet_choose_audio_disabled
                                    )
                                )
                            } else {
                                selectMeetingVoice(false)
                            }
                        } else if (audioStatus == GNetUser.AudioStatus.VOIP_ON) {
                            meetingControlViewModel.muteBySelf()
                            QsToast.show(
                                this@InMeetingActivity,
                                ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_mute)
                            )
                        } else if (audioStatus == GNetUser.AudioStatus.VOIP_SELF_MUTE) {
                            meetingControlViewModel.unMuteBySelf()
                            QsToast.show(
                                this@InMeetingActivity,
                                ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_un_mute)
                            )
                        } else if (audioStatus == GNetUser.AudioStatus.PHONE_OPEN) {
                            meetingControlViewModel.muteBySelf()
                            QsToast.show(
                                this@InMeetingActivity,
                                ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_mute)
                            )
                        } else if (audioStatus == GNetUser.AudioStatus.PHONE_SELF_MUTE) {
                            meetingControlViewModel.unMuteBySelf()
                            QsToast.show(
                                this@InMeetingActivity,
                                ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_un_mute)
                            )
                        } else if (audioStatus == GNetUser.AudioStatus.VOIP_MASTER_MUTE || audioStatus == GNetUser.AudioStatus.PHONE_MASTER_MUTE) {
                            if (meetingControlViewModel.canUnMuteBySelf()) {
                                meetingControlViewModel.unMuteBySelf()
                                QsToast.show(
                                    this@InMeetingActivity,
                                    ResUtils.getString(this@InMeetingActivity, R.string.gnet_meeting_audio_un_mute)
                                )
                            } else {
                                QsToast.show(
                                    this@InMeetingActivity,
                                    ResUtils.getString(
                                        this@InMeetingActivity, if (meetingControlViewModel.isAllMuted()) {
                                            R.string.gnet_master_control_handup_tip
                                        } else {
                                            R.string.gnet_not_allowpv_unmute_tip
                                        }
                                    )
                                )
                            }
                        }

                    }

                }
            })

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar).setOnVideoClick(MeetingVideoClickListener(this))

        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar).setOnMoreClick(MoreToolClickListener(this))

        // State 2 stops the share. States 0, 1 and 3 open the share menu unless the parent live
        // channel blocks it or sharing is not allowed.
        this.findViewById<MeetingToolBar>(R.id.meeting_toolBar).setOnShareClick {
            LogUtil.i(
                TAG, "share btn click, state: "
                        + findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE
            )
            delayHideBar()
            if (meetingControlViewModel.isDisconnecting()) {
                return@setOnShareClick
            }
            if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                val state = findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE
                if (state == 2L) {
                    meetingControlViewModel.stopShareDesktop()
                } else if (state == 0L || state == 3L || state == 1L) {
                    if (liveChannelViewModel.hasParentLive() && liveChannelViewModel.isInChannelParent()) {
                        showToast(getString(R.string.gnet_live_channle_share_disable))
                    } else if (ConfigService.canShareDesktop()) {
                        showShareSelectDialog()
                    } else {
                        showToast(getString(R.string.gnet_big_conf_alert_msg2))
                    }
                }
            }
        }

        // The minimize button works only for a logged-in launch; otherwise it is hidden.
        val cmdline = ConfigService.cmdline
        if (cmdline != null && cmdline.isLogin) {
            val miniBtn = findViewById<ImageView>(R.id.gnet_meeting_bar_minimize)
            miniBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (meetingControlViewModel.isDisconnecting()) {
                        return
                    }
                    if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE) {
                        handleFloatView()
                    }
                }
            })
        } else {
            val miniBtn = findViewById<ImageView>(R.id.gnet_meeting_bar_minimize)
            miniBtn.setVisibility(View.GONE)
        }

        findViewById<ImageView>(R.id.gnet_meeting_bar_handup).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                if (meetingControlViewModel.isDisconnecting()) {
                    return
                }
                if (meetingControlViewModel.isCanHandUp()) {
                    doRaiseAndAsk()
                } else {
                    QsToast.show(
                        this@InMeetingActivity,
                        getString(R.string.gent_handup_no_support)
                    )
                }
            }
        })

        // Each list update redraws the pool and then rechecks the annotation tools the same way
        // the whiteboard observer does.
        poolViewModel.mediaViewListLiveData.observe(this) { mediaViewInfoList ->
            poolContainer.showMediaList(mediaViewInfoList)
            if (!hasReleased) {
                if (!meetingControlViewModel.isHasComment()) {
                    updateCommentToolBarStatus(2)
                    if (commentToolDialog != null) {
                        commentToolDialog!!.dismiss()
                    }
                    findViewById<DragLayout>(R.id.open_layout).visibility = View.GONE
                    findViewById<DragLayout>(R.id.shrink_layout).visibility =
                        View.GONE
                } else if (commentToolBarStatus == 2) {
                    showCommentShrink()
                }
            }
        }

        // The paging hint appears at most once ever, because a stored flag records that it was
        // shown.
        poolViewModel.mediaCountLiveData.observe(this) { countChange ->
            if (countChange.newSize > 0) {
                val hasShow = DataStore.get("hasShowViewPageTip", false)
                if (!hasShow && poolViewModel.canLoadNextPage()) {
                    DataStore.put("hasShowViewPageTip", true)
                    mViewPageTip.show()
                }
            }
        }

        poolViewModel.videoConfigChangeLiveData.observe(this) { config ->
            this.poolContainer.onVideoConfigChanged(config)
        }

        // Asking for a page past the last toasts unless sync is on. Sliding down opens the user
        // list.
        poolContainer.setPageListener(object : PoolContainer.PageListener {
            override fun fetchNextPage() {
                if (poolViewModel.isLastPage()) {
                    if (!ConfigService.isSyncOn) {
                        showToast(getString(R.string.gnet_no_more_pages))
                    }
                } else {
                    poolViewModel.fetchNextPage()
                }
            }

            override fun fetchPrevPage() {
                poolViewModel.fetchPrevPage()
            }

            override fun slideDown() {
                showStatusBar()
                userListFragment.slideTop()
                meetingControlViewModel.onUserListShowed()
            }
        })

        poolContainer.setSingleTapListener(object : PoolContainer.SingleTapListener {
            override fun onSingleTap() {
                toggleBar()
            }
        })

        poolContainer.setInMeetingActivityDelegate(meetingActivityDelegate)


        mRotateBtn.setOnClickListener(View.OnClickListener {
            //旋转
            poolContainer.rotateScreen()

        })



        mExitMeetingBtn.setNoDoubleClickListener {
            showExitDialog()
        }


        mCsHelper.setOnClickListener {
            val customerService = TangSdkApp.modules.customerService()
            if (customerService != null) {
                val customerServiceParam =
                    meetingControlViewModel.getCustomerServiceParam()
                customerServiceParam.source = UrlParam.CsSource.unMute.source
                customerServiceParam.sourceName = UrlParam.CsSource.unMute.sourceName
                customerService.openCSUI(this@InMeetingActivity, customerServiceParam)
            }
        }
        mCsClose.setOnClickListener {
        }
        val customerService = TangSdkApp.modules.customerService()
        customerService?.register(this)


        checkAllMuteStatus()
        findViewById<ImageView>(R.id.gnet_meeting_bar_switch_camera)
            .setOnClickListener {
                meetingControlViewModel.toggleCamera()
            }

        // Type 0 toasts only while the user list is open.
        meetingControlViewModel.toastData.observe(this) { toastData ->
            if (toastData.type == 0 && userListFragment.isUserListShowing()) {
                showToast(toastData.msg)
            }

        }
        meetingControlViewModel.freeChatResult.observe(this) { freeResult ->
            if (!freeResult) {
                mChatRoomLayout.hide()
                mSubtitleView.startDownAnim()
            }
        }
        // 0 picks the rolling barrage; null or any other value picks the list.
        meetingControlViewModel.barragePosResult.observe(this) { pos ->
            LogUtil.i(TAG, "barrage pos changed: $pos")
            mChatRoomLayout.changeBarrageType(
                if (pos == null || pos != 0) {
                    LiveBarrageType.BARRAGE_LIST
                } else {
                    LiveBarrageType.BARRAGE_ROLL
                }, true
            )
        }

        findViewById<View>(R.id.gnet_syn_tag)
            .setOnClickListener {
                QsToast.show(
                    this@InMeetingActivity,
                    getString(R.string.gnet_sync_content_displaying)
                )
            }
        LogUtil.i(TAG, "initListener() end")
    }

    /**
     * Without a created conference, the screen finishes with no transition and skips the base
     * window setup.
     */
    override fun initWidows() {
        LogUtil.i("InMeeting", "onCreate()")
        if (!TangInterface.isConferenceCreated) {
            LogUtil.i("InMeeting", "conference is not created, finish()")
            overridePendingTransition(0, 0)
            finish()
            return
        } else {
            super.initWidows()
        }
    }

    /**
     * The animators must exist before showBar, which starts them by index. The user-list fragment
     * is added here, and the first live status is applied after a 50 ms delay.
     */
    override fun initView() {
        LogUtil.i("InMeeting", "initView()")
        findViewById<ConstraintLayout>(R.id.handup).visibility = View.VISIBLE
        DLNetManager.getInstance(application).register(this)
        mediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

        initAnimations()
        showBar()

        val avatarUrl = meetingControlViewModel.meetingReq?.iconUrl
        UserAvatarHelper.blur(avatarUrl, findViewById(R.id.gnet_avatar_blur_bg))

        poolViewModel.bindServiceWithView(poolContainer)

        //如果恢复已经创建Comment 直接显示标记图标状态
        if (meetingControlViewModel.isHasComment()) {
            showCommentShrink()
        }

        if (!isQuit && meetingControlViewModel.isReconnecting){
            updateTipWarning(true)
        }

        // Each init request forces the mark pen, applies it and returns the settings as JSON.
        poolContainer.setJsBridge(object : CommentJsBridge {
            override fun getInitState(isInit: Boolean): String {
                val settings = meetingControlViewModel.commentTool
                settings.elementLogicalType = "mark-pen"
                updateCommentTool(settings)
                return gson.toJson(settings)
            }
        })
        updateBehaviorHeight()

        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.user_list_container, userListFragment)
        fragmentTransaction.commit()

        val ori = resources.configuration
        updateBottomBar(ori)
        updateLiveStatus(meetingControlViewModel.liveStatus)

        findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).setLiveStatusClick { showLiveTip() }

        isNeedSwitchCamera()

        val fl = findViewById<FrameLayout>(R.id.float_interaction)
        fl.setNoDoubleClickListener { }

        initTeamView()
        LogUtil.i("InMeeting", "initView() end")
    }

    /**
     * False unless live is enabled; otherwise true when the given id started the live stream.
     */
    fun isUserStartLive(userId: Long): Boolean {
        return if (!meetingControlViewModel.isLiveEnable()) false else meetingControlViewModel.startLiveUserId == userId
    }

    /**
     * Only RESULT_OK is handled. Capture starts the share unless it is disallowed or the share
     * state is 1, then shows the float and backgrounds the task. A phone entry is cleaned and
     * dialed. A picked photo goes to the open hand-up dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                recorderReqCode -> {
                    if (data != null) {
                        if (!ConfigService.canShareDesktop() || (findViewById<MeetingToolBar>(R.id.meeting_toolBar)).SHARE_STATE == 1L) {
                            showToast(getString(R.string.gnet_big_conf_alert_msg2))
                            return
                        }

                        val projection = mediaProjectionManager?.getMediaProjection(resultCode, data)
                        val param = DesktopShareParam.Builder().context(this).type(1).mediaProjection(projection).build()
                        meetingControlViewModel.startShareDesktop(param)
                        floatDesktop()
                        //通过窗体管理 移动到后台
                        moveTaskToBack(true)
                    }
                }
                callReqCode -> if (data != null && data.hasExtra("PhoneNum")) {
                    phoneNum = data.getStringExtra("PhoneNum")
                    val num = phoneNum
                    if (num != null) {
                        // Example: "(010) 123#4" becomes "010123-4".
                        phoneNum = num.replace("#", "-").replace("(", "").replace(")", "")
                                .replace(" ", "")
                        showCallPhoneDialog(phoneNum!!)
                    }
                }

                requestPhoto -> {
                    val images = MediaHelper.handleSelect(this, data)
                    if (images.size > 0 && handUpDialog?.isShow == true) {
                        handUpDialog?.onImageSelected(images[0])
                    }
                }
            }
        }
    }

    /**
     * The exit dialog opens only when the fragment returns true.
     */
    override fun onBackPressed() {
        if (userListFragment.onBackPressed()) {
            showExitDialog()
        }
    }

    /**
     * Re-places the comment button for states 0 or 1, closing the share menu, then updates the
     * status bar, widths and floating interaction.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.i("InMeeting", "onConfigurationChanged, orientation= " + newConfig.orientation)
        if (commentToolBarStatus == 0 || commentToolBarStatus == 1) {
            shareSelectDialog?.dismiss()
            showCommentShrink()
        }

        updateTopBarHeight(newConfig)
        updateBottomBar(newConfig)
        updateBehaviorHeight()
        updateFloatInteraction(newConfig)
    }

    /**
     * Reopening from the float window resets minimize status, so a later onDestroy treats the exit
     * normally. The foreground service, orientation lock and frame rate follow, and any team
     * loading screen closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (TangInterface.isMinimized()) {
            LogUtil.i("InMeeting", "set minimize false")
            meetingControlViewModel.meetingMinimizeStatus = TangInterface.MeetingMinimizeStatus.NORMAL
        }
        // 开启服务通知系统 Activity 已是「Foreground」状态
        startForegroundService()
        checkScreenOrientation()
        setFrameRate()
        closeTeamLoading()
    }

    /**
     * Leaves the meeting only when not minimized, not quitting and not released, and only when the
     * waiting-room value is false. Removing the observeForever subscriptions last stops callbacks
     * to the destroyed screen.
     */
    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.i("InMeeting", "onDestroy()")
        AppStateCallback.unRegisterListener(activityStateListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DLNetManager.getInstance(application).unRegister(this)
        }

        hideBarJob?.cancel()
        val customerService = TangSdkApp.modules.customerService()
        customerService?.unRegister(this)
        if (!TangInterface.isMinimized() && !isQuit && !hasReleased) {
            meetingControlViewModel.isMeetingQuit = true
            // 在等候室点退出，不需要释放云视频
            if (meetingControlViewModel.inWaitingRoomResult.value == false) {
                meetingControlViewModel.exitMeeting()
            }
        }
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        LogUtil.i("InMeeting", "audio mode: " + audioManager.getMode())

        countDownTimer?.cancel()
        InteractionHelper.removeInteractionCallback(interactionCallback)
        foreverObserverRemovals.forEach { it() }
    }

    /**
     * With no network, the call dialog shows a network tip if it is open.
     */
    @DLNet
    fun onNetStatusChange(status: String) {
        when (status) {
            "NET_UNKNOWN", "NONE" -> {
                LogUtil.d("InMeeting", "onNetStatusChange-->none")
                if (callPhoneDialog?.isShow == true) {
                    callPhoneDialog?.showNetworkTip()
                }
            }
            "NET" -> Log.e("InMeeting", "onNetStatusChange--->net")
            "WIFI" -> LogUtil.d("InMeeting", "onNetStatusChange-->wifi")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.i("InMeeting", "onNewIntent(), $intent")
    }

    /**
     * Mute-all updates pause while the screen is paused but not finishing; onResume reactivates
     * them.
     */
    override fun onPause() {
        LogUtil.i("InMeeting", "onPause()")
        if (!isFinishing) {
            meetingControlViewModel.muteAllChanged.inActive()
        }
        super.onPause()
    }

    /**
     * Returning from beauty settings restarts the preview, and if the pool cannot restart it, the
     * preview stops.
     */
    override fun onResume() {
        LogUtil.i("InMeeting", "onResume()")
        meetingControlViewModel.muteAllChanged.active()

        if (isFirstResume) {
            if (teamViewModel.isMainTeam()) {
                isFirstResume = false
                meetingControlViewModel.onResume()
            }
        }
        if (isJumpBeauty) {
            isJumpBeauty = false
            if (!poolContainer.restartPreview()) {
                meetingControlViewModel.stopVideoPreview()
            }
        }
        super.onResume()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        LogUtil.i("InMeeting", "onStop()")
        stopped = true
    }

    override fun enableImmersionBar(): Boolean = true

    /**
     * Runs once; hasReleased guards it. When stopped, the lifecycle-bound observers are removed at
     * once. It cancels timers and jobs, stops an active share, disables touch, and releases the
     * pool, tips and camera preview.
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
            if (meeting_toolBar.SHARE_STATE == 2L) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    meetingControlViewModel.stopShareDesktop()
                }
            }

            commentHandler.removeCallbacks(showCommentLoading)
            commentHandler.removeCallbacks(hideCommentLoading)
            commentHandler.removeCallbacks(hideCommentToast)
            hideBarJob?.cancel()

            poolContainer.release()
            tipsManager.release()

            if (ConfigService.isCameraOn) {
                //关闭本地预览
                meetingControlViewModel.stopVideoPreview()
            }
            VoiceInspire.release()
        }
    }

    /**
     * Overlay permission comes first. A fraud warning may need confirming before the capture
     * request; the result returns under recorderReqCode.
     */
    fun requestDesktopShot() {
        if (meetingControlViewModel.checkFloatWindowPermission(this)) {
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

    /**
     * VoIP enters at once. PSTN enters directly on the first selection, otherwise opens the phone
     * menu as a mid-meeting switch. Other types do nothing.
     */
    override fun voiceType(type: PreferredVoiceType) {
        when (type) {
            PreferredVoiceType.VOIP -> meetingControlViewModel.enterMeetingWithVoip()
            PreferredVoiceType.PSTN -> if (isFirstSelectVoice) {
                meetingControlViewModel.enterMeetingWithPstn()
            } else {
                showExchangePhoneMenu(true)
            }
            else -> {
            }
        }
    }

    /**
     * The map is keyed by user id. For the local user, the pair's first and second values update
     * prize slots 1 and 2.
     */
    fun updateStarPrize(map: Map<Long, Pair<Int, Int>>) {
        gnet_media_pool?.updateStarPrize(map)
        // Registers the user service on first use before looking up the local user.
        val serviceManager = ServiceManager
        if (serviceManager.serviceMap[UserService::class.java] == null) {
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

    /**
     * The tip bar shows only for new unread messages with customer service enabled. The view model
     * is told whether a new message exists.
     */
    override fun updateInMeeting(type: Int, state: Int, hasNew: Boolean) {
        super.updateInMeeting(type, state, hasNew)
        mCsTipbar.visibility = if (hasNew && state == UrlParam.Status.unRead.state && TangSdkApp.modules.customerServiceEnable()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        meetingControlViewModel.onCsTipChanged(
            TangSdkApp.modules.customerService()?.hasNewInMeeting() ?: false)
    }

    private fun updateBehaviorHeight() {}

    /**
     * Holds only a weak reference for its calls, so after the activity is collected, each call
     * does nothing.
     */
    class InMeetingActivityDelegate(val activity: InMeetingActivity) {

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
