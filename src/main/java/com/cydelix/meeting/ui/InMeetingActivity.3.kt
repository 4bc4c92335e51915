package com.cydelix.meeting.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.common.widget.layout.DragLayout
import com.cydelix.TangSdkApp
import com.cydelix.common.dialog.VoiceChoiceDialog
import com.cydelix.common.permission.IFloatWindowCallback
import com.cydelix.components.GNetArrowTip
import com.cydelix.meeting.team.bean.TeamJoinResult
import com.cydelix.meeting.team.ui.TeamSelectDialog
import com.cydelix.meeting.team.view.TeamView
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.device.VideoDeviceManager
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.Job

/**
 * 会议中activity
 */
class InMeetingActivity : BaseSkinCompactActivity(),VoiceChoiceDialog.VoiceChoiceCallBack, OnMessageListener {

    @BindViewModel
    lateinit var meetingControlViewModel: MeetingControlViewModel

    @BindViewModel
    lateinit var teamViewModel: MeetingTeamViewModel

    private var arrowTip: GNetArrowTip? = null
    internal var commentToolDialog: BasePopupView? = null
    internal var liveRecordTip: GNetArrowTip? = null
    internal var teamConfirmDialog: BasePopupView? = null
    private var teamSelectDialog: TeamSelectDialog? = null
    internal var isBarShowing = true
    private var commentToolBarStatus = 2

    private var hideBarJob: Job? = null  //延迟隐藏工具栏的job
    private var isFromTeam = false  //是否是从分组页面进入的会议

    private val animators = ArrayList<Animator>()

    private fun enableCommentTool(isEnable: Boolean) {
        if (isEnable) {
            // Status 2 is the value enableCommentTool(false) sets. The shrink view comes back only
            // from that status and only when comments exist.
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
            TangSdkApp.getAppContext(),
            object : IFloatWindowCallback {
                override fun viewClick(context: Context?) {
                    val intent = Intent(context, InMeetingActivity::class.java)
                    // The callback gets the application context here, and starting an activity
                    // from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP brings
                    // back an existing instance instead of stacking a new one on top.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context?.startActivity(intent)
                    LogUtil.d("InMeeting", "stop share resume to meetting")
                    // Returning through this float view ends a running desktop share (state 2)
                    // before both float views are hidden.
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

    private fun getLiveUserName(name: String?): String {
        if (name == null) return ""
        // Names longer than 10 characters keep their first and last 5 characters. For example, the
        // 12 character "abcdefghijkl" becomes "abcde...hijkl". A name of exactly 10 characters
        // stays whole, and null gives "".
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
        // Without the permission, neither minimize nor block runs. The popup only asks for the
        // permission, so the caller's action is dropped.
        if (meetingControlViewModel.checkFloatWindowPermission(this)) {  //有权限
            // minimize() ends by calling finish(), so block runs after this activity is already
            // finishing.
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
        // These indices follow the add order in initAnimations, which must run first. Indices 0
        // and 2 are the top bar fade out and fade in, so a hide is skipped while either is
        // running. The set started here (0, 1, 4, 6, 8, 10, 11, 12) is every hide animator. The
        // show animators 2, 3, 5, 7, 9 and 13 to 15 are not started here.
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
            if (!ConfigService.isBarrageOn()) {
                mSubtitleView.startDownAnim()
            }
            mSubtitleTipView.startUpAnim()
            arrowTip?.let {
                findViewById<ConstraintLayout>(R.id.gnet_meeting_container).removeView(it)
                tipsManager.clear()
                // Clearing the reference makes the tip removal run only once per tip.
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

    private fun initAnimations() {
        // Order matters because hideBar and the listener address these animators by index. Entries
        // 0 to 3 are alpha fades and the rest are translationY slides. Each hide entry has a
        // matching show entry with the values swapped.
        animators.add(initAnimator(mTopBar, "alpha", 1f, 0f))
        animators.add(initAnimator(mBottomBar, "alpha", 1f, 0f))
        animators.add(initAnimator(mTopBar, "alpha", 0f, 1f))
        animators.add(initAnimator(mBottomBar, "alpha", 0f, 1f))

        animators.add(initAnimator(mCsTipbar, "translationY", 0f, DensityUtils.dp2px(this, -48f)))
        animators.add(initAnimator(mCsTipbar, "translationY", DensityUtils.dp2px(this, -48f), 0f))

        animators.add(initAnimator(findViewById(R.id.tip_warning), "translationY", 0f, DensityUtils.dp2px(this, -48f)))
        animators.add(initAnimator(findViewById(R.id.tip_warning), "translationY", DensityUtils.dp2px(this, -48f), 0f))

        animators.add(initAnimator(mTeamView, "translationY", 0f, DensityUtils.dp2px(this, -52f)))
        animators.add(initAnimator(mTeamView, "translationY", DensityUtils.dp2px(this, -52f), 0f))

        animators.add(initAnimator(mTopBar, "translationY", 0f, DisplayHelper.dp2px(this, -44)))
        animators.add(initAnimator(findViewById(R.id.gnet_team_count_down), "translationY", 0f, DisplayHelper.dp2px(this, -52)))
        animators.add(initAnimator(mBottomBar, "translationY", 0f, DisplayHelper.dp2px(this, 54)))

        animators.add(initAnimator(mTopBar, "translationY", DisplayHelper.dp2px(this, -44), 0f))
        animators.add(initAnimator(findViewById(R.id.gnet_team_count_down), "translationY", DisplayHelper.dp2px(this, -52), 0f))
        animators.add(initAnimator(mBottomBar, "translationY", DisplayHelper.dp2px(this, 54), 0f))

        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Only animators 0 and 2 carry this listener, so the top bar fade alone decides
                // isBarShowing for the whole bar group. After fading out, both bars are also moved
                // off screen by their own heights.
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

                    // Clear the off-screen offsets when the fade in starts, otherwise the bars
                    // would fade in while still off screen.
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
        // Every bar animation built here runs for 200 ms.
        animator.duration = 200
        return animator
    }


    private fun initTeam() {
        teamViewModel.setTeamListener { }
        mTeamView.addTeamListener(object : TeamView.OnTeamCallback {
            override fun onInviteClick() {
                userListFragment.toInviteHost()
            }

            override fun onJoinClick() {
                teamViewModel.clickJoinTeam()
            }
        })
        teamViewModel.teamJoinEnableLiveData.observe(this, Observer {
            // Only the main team reacts to join availability.
            if (teamViewModel.isMainTeam()) {
                if (it) {
                    mTeamView.showJoin()
                } else {
                    // Losing join availability also hides the countdown. INVISIBLE keeps its
                    // layout space.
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
            // A dialog that is not currently added has no fragment manager, and dismissing it then
            // would fail. The state-loss variant still dismisses after the activity has saved its
            // state.
            if (teamSelectDialog?.fragmentManager != null) {
                teamSelectDialog?.dismissAllowingStateLoss()
            }
            teamConfirmDialog?.dismiss()
        })
        //监听加入分组的结果
        teamViewModel.teamJoinLiveData.observeForever(teamJoinObserver)
        teamViewModel.initTeam(!isFromTeam,false)
    }


    /**
     * This observer is registered with observeForever in initTeam, so it is not bound to this
     * activity's lifecycle and keeps firing until it is removed explicitly. Only failed joins show
     * a notice.
     */
    private val teamJoinObserver = Observer<TeamJoinResult> {
        if (!it.isSuccess()) {
            showCustomNotify(getString(R.string.gnet_team_join_uninvite))
        }
    }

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
        // With one camera or none, there is nothing to switch to.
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
        // With share state 2 on API 21 and above, the share stop float view is shown in addition
        // to the meeting float view.
        if (findViewById<MeetingToolBar>(R.id.meeting_toolBar).SHARE_STATE == 2L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            floatDesktop()
        }
        meetingControlViewModel.showFloatView(
            TangSdkApp.getAppContext(),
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
        meetingControlViewModel.setMeetingMinimizeStatus(TangInterface.MeetingMinimizeStatus.MIN)
        // Finish only after the float views are requested and the pool is released for minimize.
        finish()
    }

}
