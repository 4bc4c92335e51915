package com.cydelix.meeting.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.base.lifecycle.IAppStateListener
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.popup.impl.ConfirmPopupView
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.widget.view.StatusBarView
import com.google.gson.Gson
import com.cydelix.call.CallPhoneDialog
import com.cydelix.chat.view.ChatRoomLayout
import com.cydelix.common.dialog.LoadingDialog
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.components.GNetArrowTip
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.channel.LiveChannelViewModel
import com.cydelix.meeting.dialog.HandUpDialog
import com.cydelix.meeting.dialog.MeetingInfoDialog
import com.cydelix.meeting.dialog.ToolMoreDialog
import com.cydelix.meeting.handup.HandUpViewModel
import com.cydelix.meeting.pool.PoolContainer
import com.cydelix.meeting.pool.tip.ViewPageTip
import com.cydelix.meeting.rollcall.RollCallDialog
import com.cydelix.meeting.subtitle.SubtitleTipView
import com.cydelix.meeting.subtitle.SubtitleView
import com.cydelix.meeting.subtitle.SubtitleViewModel
import com.cydelix.meeting.team.bean.TeamJoinResult
import com.cydelix.meeting.team.ui.TeamSelectDialog
import com.cydelix.meeting.team.view.TeamView
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.meeting.vm.PoolViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.Job

class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack,
    OnMessageListener {

    /**
     * 150 dp in pixels, for example 300 px at density 2.0. It is lazy so the conversion runs on
     * first use, once the activity has a context.
     */
    private val barHeight by lazy { DensityUtils.dp2px(this, 150f) }

    /**
     * 271 dp in pixels, for example 542 px at density 2.0.
     */
    private val bottomBarHeight by lazy { DensityUtils.dp2px(this, 271f) }

    /**
     * First access must come after the content view is set. Otherwise the lookup returns null and
     * lazy caches that null for good.
     */
    private val poolContainer by lazy {
        findViewById<PoolContainer>(R.id.gnet_media_pool)
    }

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

    private val mCsTipbar by lazy { findViewById<View>(R.id.cs_tip) }

    private val mCsHelper by lazy { findViewById<TextView>(R.id.tv_help) }

    private val mCsClose by lazy { findViewById<ImageView>(R.id.iv_guide_close) }

    private val mBottomBar by lazy { findViewById<ConstraintLayout>(R.id.gnet_meeting_bar_bottom) }

    private val mRotateBtn by lazy { findViewById<ImageView>(R.id.gnet_meeting_screen_rate) }

    /**
     * 弹幕view
     */
    private val mChatRoomLayout by lazy {
        findViewById<ChatRoomLayout>(R.id.gnet_live_barrage)
    }

    /**
     * 字幕view
     */
    private val mSubtitleView by lazy {
        findViewById<SubtitleView>(R.id.gnet_meeting_subtitle)
    }

    /**
     * 字幕测试版标识
     */
    private val mSubtitleTipView by lazy {
        findViewById<SubtitleTipView>(R.id.gnet_tip_beta)
    }

    /**
     * 分组讨论布局
     */
    private val mTeamView by lazy {
        findViewById<TeamView>(R.id.gnet_team)
    }

    /**
     * 成员列表
     */
    private val userListFragment by lazy {
        createUserListFragment(this)
    }

    private val gson = Gson()

    /**
     * 会议期间各种页面逻辑的代理类
     */
    private val meetingActivityDelegate by lazy {
        InMeetingActivityDelegate(this)
    }

    private val tipsManager by lazy {
        createTipsManager()
    }

    /**
     * 动画集合
     */
    private val animators: ArrayList<Animator> = ArrayList()

    private var callPhoneDialog: CallPhoneDialog? = null

    internal var countDownTimer: CountDownTimer? = null

    private var currentJob: Job? = null

    private var hideBarJob: Job? = null

    private var floatInteractionAnimation: ValueAnimator? = null

    private var hasReleased = false

    internal var inviteeId: Long = 0

    private var isEndMeeting = false

    private var isFromTeam = false

    internal var isJumpBeauty = false

    private var isLeavingMeeting = false

    private var isPstnConnect = false

    private var isQuit = false

    private var isSyncOpen = false

    internal var isUserStopVoice = false

    internal var liveRecordTip: GNetArrowTip? = null

    private var liveTip: GNetArrowTip? = null

    internal var moreToolDialog: BasePopupView? = null

    private var needShowZoomBtn = false

    internal var rollCallDialog: RollCallDialog? = null

    private var stopped = false

    internal var teamConfirmDialog: BasePopupView? = null

    internal var teamEndDialog: ConfirmPopupView? = null

    private var teamSelectDialog: TeamSelectDialog? = null

    private var voiceType: Int? = null

    private var isCameraOpen = true

    internal var isVoiceOpen = true

    private var isFirstSelectVoice = true

    /**
     * The request codes 17, 18 and 19 must stay distinct so that returned results can be told
     * apart.
     */
    private val callReqCode = 17

    private val recorderReqCode = 18

    private val requestPhoto = 19

    internal var isBarShowing = true

    internal var handUpDialog: HandUpDialog? = null

    private var meetingInfoDialog: MeetingInfoDialog? = null

    private var mediaProjectionManager: MediaProjectionManager? = null

    private var shareSelectDialog: BottomListDialog? = null

    private var isPstnChange = true

    internal var commentToolDialog: BasePopupView? = null

    private var commentToolBarStatus = 2

    private var meetingToolBarStatus = 2

    internal var requireVideoDialog: BasePopupView? = null

    internal var toolMoreDialog: ToolMoreDialog? = null

    internal var phoneNum: String? = null

    internal var isNeedQuitWhenHungUp = true

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the posted runnables can touch views.
     */
    internal var commentHandler = Handler()

    private var arrowTip: GNetArrowTip? = null

    private val loadingDialog by lazy { LoadingDialog(this) }

    private var isFirstResume = true

    internal val showCommentLoading: Runnable = Runnable {
        findViewById<ProgressBar>(R.id.gnet_commet_progress).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.gnet_commet_status_img).visibility = View.GONE
        // Both runnables fire 3000 ms after the spinner appears, so hiding the spinner, the
        // openDeskTopComment(null) call and the reminder toast happen together unless they are
        // removed from commentHandler first.
        commentHandler.postDelayed(hideCommentLoading, 3000)
        commentHandler.postDelayed(hideCommentToast, 3000)
    }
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

    private val interactionCallback = object : InteractionHelper.InteractionCallback {
        override fun onCurrentInteractionChanged(resId: Int) {
            // Outside the main team, interaction changes are ignored completely: imgRes keeps its
            // last value and the floating views stay as they were.
            if (!teamViewModel.isMainTeam()) {
                return
            }
            imgRes = resId
            // With barrage on, the container is hidden, but a positive resId still updates the
            // icon inside it, so it is ready if the container is shown again.
            if (ConfigService.isBarrageOn()) {
                //弹幕开启，隐藏互动图标
                findViewById<FrameLayout>(R.id.float_interaction).visibility = View.GONE
            } else {
                findViewById<FrameLayout>(R.id.float_interaction).visibility = View.VISIBLE
            }
            // When resId is zero or negative, both the container and the icon are hidden,
            // overriding the barrage check above. Only positive IDs are treated as a real icon.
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
    private val teamJoinObserver = Observer<TeamJoinResult> {
        // The observer removes itself before handling the result, so it reacts to one join result
        // only and must be registered again for the next one.
        teamViewModel.teamJoinResult.removeObserver(teamJoinObserver)
        LogUtil.d(TAG, "Toolbar Observer :" + it.isSuccess)
        onJoinResult(it.isSuccess, it.code)

    }

    private var mTopBarPortraitHeight: Int = 0

    private var statusBarHeight: Int = 0

    private val activityStateListener = object : IAppStateListener {
        override fun onBack() {
            // Only a desktop share started by this user triggers the floating view on going to the
            // background.
            if (meetingControlViewModel.isDeskTopShareBySelf()) {
                LogUtil.d(TAG, "is Shareing And App is onBack")
                // Floating the desktop-share view needs API 21 or higher, where MediaProjection is
                // available. On older versions nothing happens when the app goes to the
                // background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    floatDesktop()
            }
        }

        override fun onFront() {
            LogUtil.d(TAG, "App is onFront")
            // This is called on every return to the foreground, whether or not a share is running.
            meetingControlViewModel.hideStopShareFloatView()
        }
    }

    companion object {
        const val TAG = "InMeeting"
        private const val INTENT_IS_VOICE_ON = "isVoiceOpen"
        private const val INTENT_CAMERA_OPEN = "cameraOpen"
        private const val INTENT_IS_FROM_TEAM = "isFromTeam"

        /**
         * 从分组进入会议
         */
        fun launchFromTeam(mContext: Context) {
            // Only the from-team flag is set. The voice and camera extras are absent, so the
            // receiver sees their defaults. Pass an Activity context, because no
            // FLAG_ACTIVITY_NEW_TASK is added and Android requires it when starting from other
            // contexts.
            val intent = Intent(mContext, InMeetingActivity::class.java)
            intent.putExtra(INTENT_IS_FROM_TEAM, true)
            mContext.startActivity(intent)
        }
    }
}
