/*
 * Shows a loading screen with the user's avatar, a blurred background and a spinning indicator
 * while the user joins or leaves a team. The static join and leave calls drop repeats within 800
 * ms, bring the app's task forward if needed, and start this activity with the load type and, for
 * JOIN, a team id. initArgs turns those extras into loadType and teamId. initData fills the screen
 * and asks MeetingTeamViewModel to join or leave, and the listener set in dataObserver reports the
 * result and closes the screen.
 */
package com.cydelix.meeting.team.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.mvvm.common.ActivityManager as AppActivityManager
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.QsToast
import com.cydelix.components.UserAvatarLayout
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.team.vm.OnTeamListener
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

class TeamLoadingActivity : BaseSkinCompactActivity() {

    /**
     * Each value is the string sent under INTENT_TYPE and compared with loadType; any other string
     * makes initArgs return false.
     */
    enum class TeamLoadType(val value: String) {
        JOIN("join"),
        LEAVE("leave")
    }

    companion object {
        private const val TAG = "TeamLoadingActivity"

        private const val INTENT_TYPE = "load_type"
        private const val INTENT_TEAM_ID = "team_id"

        /**
         * Shared by join and leave, so a leave within 800 ms of a join is dropped too.
         */
        private var lastClickedTimeInMillis: Long = 0
        private const val intervalInMillis: Long = 800

        fun join(mContext: Context, teamId: String?) {
            if (isDoubleClick()) return
            bringToFront {
                mContext.startActivity(Intent(mContext, TeamLoadingActivity::class.java).apply {
                    putExtra(INTENT_TYPE, TeamLoadType.JOIN.value)
                    putExtra(INTENT_TEAM_ID, teamId)
                })
            }
        }

        fun leave(mContext: Context) {
            if (isDoubleClick()) return
            bringToFront {
                mContext.startActivity(Intent(mContext, TeamLoadingActivity::class.java).apply {
                    putExtra(INTENT_TYPE, TeamLoadType.LEAVE.value)
                })
            }
        }

        // Moves the app's task to the front first when it is not in the foreground
        private fun bringToFront(action: () -> Unit) {
            if (isForeground()) {
                action.invoke()
            } else {
                val am = TangSdkApp.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Brings the top activity's task forward, with the home screen, before this
                // activity is started.
                am.moveTaskToFront(AppActivityManager.topActivity!!.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                action.invoke()
            }
        }

        private fun isDoubleClick(): Boolean {
            val currentClickedTimeInMillis = System.currentTimeMillis()
            // Example: a call allowed at 1000 ms makes one at 1500 ms (gap 500) be ignored without
            // moving the stamp, so one at 1900 ms (gap 900) passes.
            if (currentClickedTimeInMillis - lastClickedTimeInMillis >= intervalInMillis) {
                lastClickedTimeInMillis = currentClickedTimeInMillis
                return false
            } else {
                LogUtil.i(TAG, "already prevent double click")
                return true
            }
        }

        private fun isForeground(): Boolean {
            // A null top activity, or one that is not an AppCompatActivity, counts as background.
            return AppActivityManager.topActivity.run {
                if (this is AppCompatActivity) {
                    this.lifecycle.currentState == Lifecycle.State.RESUMED
                } else {
                    false
                }
            }
        }
    }

    @BindViewModel
    lateinit var viewModel: MeetingTeamViewModel

    private val mBgView: ImageView by lazy { findViewById<ImageView>(R.id.gnet_team_bg) }
    private val mLoadingView: ImageView by lazy { findViewById<ImageView>(R.id.gnet_team_loading) }
    private val mAvatarView: UserAvatarLayout by lazy { findViewById<UserAvatarLayout>(R.id.gnet_team_avatar) }
    private val mTvLoadingView: TextView by lazy { findViewById<TextView>(R.id.gnet_tv_loading) }

    private lateinit var loadType: String
    private lateinit var teamId: String

    /**
     * Both result callbacks end with finish(); a failed leave closes silently, and the other three
     * callbacks do nothing.
     */
    override fun dataObserver() {
        viewModel.teamListener = object : OnTeamListener {
            override fun onReadyEnd() {}

            override fun onMustLeave() {}

            override fun onMustJoin(teamId: String) {}

            override fun onJoinResult(success: Boolean) {
                if (success) {
                    // The string resource is a format pattern filled with the name of teamId's
                    // team.
                    val msg = getString(R.string.gnet_team_loading_join_success).format(viewModel.getTeamName(teamId))
                    QsToast.show(this@TeamLoadingActivity, msg)
                } else {
                    val msg = getString(R.string.gnet_team_loading_join_failed).format(viewModel.getTeamName(teamId))
                    QsToast.show(this@TeamLoadingActivity, msg)
                }
                finish()
            }

            override fun onLeaveResult(success: Boolean) {
                if (success) {
                    QsToast.show(this@TeamLoadingActivity, getString(R.string.gnet_action_goto_main_tip))
                }
                finish()
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.gnet_activity_team_loading

    override fun initArgs(bundle: Bundle?): Boolean {
        // True only for LEAVE, or for JOIN with a non-empty team id; a null bundle, missing type
        // or unknown type gives false.
        bundle?.getString(INTENT_TYPE)?.let {
            loadType = it
            when {
                loadType == TeamLoadType.JOIN.value -> {
                    // teamId is assigned only on this JOIN path, so reading it during a LEAVE
                    // would throw for an uninitialized lateinit.
                    teamId = bundle.getString(INTENT_TEAM_ID) ?: ""
                    if (teamId.isNotEmpty().not()) {
                        return false
                    }
                }
                loadType == TeamLoadType.LEAVE.value -> {
                }
                else -> {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun initData() {
        val imagePath = ConfigService.self?.imagePath
        UserAvatarHelper.updateAvatar(
            imagePath,
            ConfigService.self?.userName,
            mAvatarView
        )

        // The blurred background is drawn only when an image path exists.
        imagePath?.let { urlPath ->
            UserAvatarHelper.blur(urlPath, mBgView)
        }

        // Relies on initArgs having accepted the extras, since loadType and, for JOIN, teamId are
        // lateinit.
        if (loadType == TeamLoadType.JOIN.value) {
            val msg = getString(R.string.gnet_team_loading_join).format(viewModel.getTeamName(teamId))
            mTvLoadingView.text = msg
        } else if (loadType == TeamLoadType.LEAVE.value) {
            mTvLoadingView.text = getString(R.string.gnet_team_loading_leave)
        }
        // The team call runs 100 ms later from the view's message queue, after initData returns;
        // its result comes back through the dataObserver listener.
        mTvLoadingView.postDelayed(
            {
                when (loadType) {
                    TeamLoadType.JOIN.value -> {
                        viewModel.joinTeam(teamId)
                    }
                    TeamLoadType.LEAVE.value -> {
                        viewModel.leaveTeam()
                    }
                }
            },
            100
        )
    }

    override fun initView() {
        // Pivot at half width and half height of the view itself, so it spins around its center,
        // one turn per 1500 ms, endlessly at constant speed.
        val rotateAnimation = RotateAnimation(
            0F,
            360F,
            Animation.RELATIVE_TO_SELF,
            0.5F,
            Animation.RELATIVE_TO_SELF,
            0.5F
        )
        rotateAnimation.apply {
            fillAfter = true
            repeatCount = Animation.INFINITE
            duration = 1500
            interpolator = LinearInterpolator()
        }
        mLoadingView.apply {
            animation = rotateAnimation
            animation.start()
        }
    }

    override fun enableImmersionBar(): Boolean = true
}
