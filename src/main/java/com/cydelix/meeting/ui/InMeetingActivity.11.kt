package com.cydelix.meeting.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.base.lifecycle.AppStateCallback
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.netstatus.DLNetManager
import com.sellelor.common.utils.netstatus.annotation.DLNet
import com.google.gson.Gson
import com.cydelix.TangSdkApp
import com.cydelix.call.CallPhoneDialog
import com.cydelix.comment.view.CommentJsBridge
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.interact.InteractionHelper
import com.cydelix.media.MediaHelper
import com.cydelix.meeting.dialog.HandUpDialog
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.view.RecordStatusView
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.meeting.vm.PoolViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.sdk.TangInterface
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.bean.DesktopShareParam
import com.sellelor.common.utils.setNoDoubleClickListener
import kotlinx.coroutines.Job

/**会议页
 * meetingControlViewModel
 * 1.导航栏相关数据
 * 2.头部信息
 * poolViewModel
 * 1.跟底层AV模块的一些交互
 * 2.点击事件的传递
 */
class InMeetingActivity : BaseSkinCompactActivity(), VoiceChoiceDialog.VoiceChoiceCallBack, OnMessageListener {
    private var hasReleased = false
    private val callReqCode: Int
    private val recorderReqCode: Int
    private val requestPhoto: Int
    internal var phoneNum: String? = null
    internal var isJumpBeauty = false //是否是调用美颜的页面(用来判断SurfaceView是否需要销毁重建)
    private var isQuit = false//是否退出会议

    internal var handUpDialog: HandUpDialog? = null
    private var shareSelectDialog: BottomListDialog? = null
    private var callPhoneDialog: CallPhoneDialog? = null
    internal var countDownTimer: CountDownTimer? = null
    private val gson = Gson()

    private var commentToolBarStatus: Int
    private var isFirstResume: Boolean

    private var hideBarJob : Job? = null

    private var mediaProjectionManager: MediaProjectionManager? = null

    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel
    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel
    @BindViewModel
    lateinit var poolViewModel: PoolViewModel

    private val interactionCallback: InteractionHelper.InteractionCallback
    private val activityStateListener: InMeetingActivityStateListener

    override fun initWidows() {
        LogUtil.i("InMeeting", "onCreate()")
        // Without a created conference the page closes with no transition animation, and
        // super.initWidows() is never run.
        if (!TangInterface.isConferenceCreated()) {
            LogUtil.i("InMeeting", "conference is not created, finish()")
            overridePendingTransition(0, 0)
            finish()
            return
        } else {
            super.initWidows()
        }
    }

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
        if (meetingControlViewModel.isHasComment) {
            showCommentShrink()
        }

        // The reconnect warning is shown only while the meeting is still active, not after a quit.
        if (!isQuit && meetingControlViewModel.isReconnecting){
            updateTipWarning(true)
        }

        poolContainer.jsBridge = object : CommentJsBridge() {
            override fun getInitState(isInit: Boolean): String {
                val settings = meetingControlViewModel.commentTool
                // The initial comment tool is always forced to "mark-pen", whether or not isInit
                // is set.
                settings.elementLogicalType = "mark-pen"
                updateCommentTool(settings)
                return gson.toJson(settings)
            }
        }
        updateBehaviorHeight()

        val fragmentTransaction: FragmentTransaction = supportFragmentManager.b()
        fragmentTransaction.a(R.id.user_list_container, userListFragment)
        fragmentTransaction.d()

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

    fun isUserStartLive(userId: Long): Boolean {
        // Returns false whenever live is disabled, even if the id matches startLiveUserId.
        return if (!meetingControlViewModel.isLiveEnable) false else meetingControlViewModel.startLiveUserId == userId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                recorderReqCode -> {
                    if (data != null) {
                        // Desktop sharing is refused when config disallows it or the toolbar's
                        // SHARE_STATE is already 1; the toast is shown and no projection is
                        // requested from the granted data.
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
                        // Normalises the picked number: "#" becomes "-", brackets and spaces are
                        // dropped, e.g. "(010) 12 34#5" gives "0101234-5".
                        phoneNum = num.replace("#", "-").replace("(", "").replace(")", "")
                                .replace(" ", "")
                        showCallPhoneDialog(phoneNum!!)
                    }
                }

                requestPhoto -> {
                    val images = MediaHelper.handleSelect(this, data)
                    // Only the first selected image is used, and only while the hand-up dialog is
                    // showing; otherwise the selection is ignored.
                    if (images.size > 0 && handUpDialog?.isShow == true) {
                        handUpDialog?.onImageSelected(images[0])
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed() is never called; back only opens the exit dialog, and only when
        // the user list returns true.
        if (userListFragment.onBackPressed()) {
            showExitDialog()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.i("InMeeting", "onConfigurationChanged, orientation= " + newConfig.orientation)
        // Comment toolbar states 0 and 1 drop the share dialog and fall back to the shrunk comment
        // icon after rotation.
        if (commentToolBarStatus == 0 || commentToolBarStatus == 1) {
            shareSelectDialog?.dismiss()
            showCommentShrink()
        }

        updateTopBarHeight(newConfig)
        updateBottomBar(newConfig)
        updateBehaviorHeight()
        updateFloatInteraction(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reopening from a minimized meeting restores the NORMAL status before the rest of setup
        // runs.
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

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.i("InMeeting", "onDestroy()")
        AppStateCallback.unRegisterListener(activityStateListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DLNetManager.getInstance(application).unRegister(this)
        }

        hideBarJob?.cancel()
        val customerService = TangSdkApp.getModules().customerService()
        customerService?.unRegister(this)
        // The meeting is exited only when this close is not a minimize, not an explicit quit and
        // not already released.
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
    }

    @DLNet
    fun onNetStatusChange(status: String) {
        when (status) {
            "NET_UNKNOWN", "NONE" -> {
                LogUtil.d("InMeeting", "onNetStatusChange-->none")
                // The network tip is pushed only to a call dialog that is already showing.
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

    override fun onPause() {
        LogUtil.i("InMeeting", "onPause()")
        // Mute-all updates are paused only when leaving temporarily; a finishing activity does not
        // toggle them.
        if (!isFinishing) {
            meetingControlViewModel.muteAllChanged.inActive()
        }
        super.onPause()
    }

    override fun onResume() {
        LogUtil.i("InMeeting", "onResume()")
        meetingControlViewModel.muteAllChanged.active()

        // The flag is cleared only in the main team, so meetingControlViewModel.onResume() runs
        // once there, and a sub-team resume leaves it pending for a later resume.
        if (isFirstResume) {
            if (teamViewModel.isMainTeam) {
                isFirstResume = false
                meetingControlViewModel.onResume()
            }
        }
        if (isJumpBeauty) {
            isJumpBeauty = false
            // Returning from the beauty page restarts the preview; if that fails the video preview
            // is stopped rather than left broken.
            if (!poolContainer.restartPreview()) {
                meetingControlViewModel.stopVideoPreview()
            }
        }
        super.onResume()
        stopped = false
    }

    private var stopped = false

    override fun onStop() {
        super.onStop()
        LogUtil.i("InMeeting", "onStop()")
        stopped = true
    }

    companion object {

        fun launchFromTeam(mContext: Context) {
            val intent = Intent(mContext, InMeetingActivity::class.java)
            // "isFromTeam" marks that this page was opened from a team view.
            intent.putExtra("isFromTeam", true)
            mContext.startActivity(intent)
        }
    }
}
