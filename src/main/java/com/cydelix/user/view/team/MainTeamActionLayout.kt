/*
 * Main-session action menu: inflates its layout from the base constructor and routes clicks on the
 * invite, mute-all and join-team buttons to actionCallBack. The owner sets each button's
 * visibility, the mute button's label and selected state, and the spacing used for each
 * orientation. The show methods go through changeViewVisibility, so hiding all three buttons hides
 * the whole menu.
 */
package com.cydelix.user.view.team

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.utils.DensityUtils
import com.cydelix.tangmeeting.R

/**
 * 主会场操作菜单
 */
class MainTeamActionLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AbsTeamActionLayout(context, attrs, defStyleAttr) {
  /**
   * Read when a click happens, not when the listeners are attached, so it can be set after
   * construction; while it is null, clicks do nothing.
   */
  var actionCallBack: MainTeamCallActionCallBack? = null

  // Getter without backing field: read by the superclass constructor before this class is initialised
  override val layoutId: Int
    get() = R.layout.gnet_layout_main_team_action

  /**
   * Called from the base init block before this class's property initializers run, so it only
   * looks up views and attaches listeners.
   */
  override fun initView() {
    findViewById<TextView>(R.id.gnet_main_team_invite).setOnClickListener { v ->
      actionCallBack?.inviteUser(v)
    }
    findViewById<TextView>(R.id.gnet_main_team_silent).setOnClickListener { v ->
      actionCallBack?.muteMeeting(v)
    }
    findViewById<TextView>(R.id.gnet_main_team_join_team).setOnClickListener { v ->
      actionCallBack?.joinTeam(v)
    }
  }

  /**
   * 横竖屏切换
   */
  fun onOrientationChanged(isPortrait: Boolean) {
    // Both values convert fixed dp sizes to pixels; portrait uses the 20dp value and landscape the
    // 40dp value for each adjusted button.
    val marginTop = DensityUtils.dp2px(context, 20f)
    val marginBottom = DensityUtils.dp2px(context, 40f)
    findViewById<TextView>(R.id.gnet_main_team_invite).apply {
      (layoutParams as ConstraintLayout.LayoutParams).apply {
        setMarginStart(if (isPortrait) marginTop else marginBottom)
      }.let { layoutParams = it }
    }
    findViewById<TextView>(R.id.gnet_main_team_silent).apply {
      (layoutParams as ConstraintLayout.LayoutParams).apply {
        y = (if (!isPortrait) marginBottom else marginTop).toFloat()
      }.let { layoutParams = it }
    }
  }

  /**
   * Built again by ID lookup on each call; changeViewVisibility uses it to check whether any
   * button is still visible.
   */
  override fun referenceViews() = listOf(
    findViewById<TextView>(R.id.gnet_main_team_invite),
    findViewById<TextView>(R.id.gnet_main_team_silent),
    findViewById<TextView>(R.id.gnet_main_team_join_team)
  )

  fun setMeetingMuted(muted: Boolean) {
    findViewById<TextView>(R.id.gnet_main_team_silent).isSelected = muted
    // The label names the next action: when muted, it shows the unmute-all text, otherwise the
    // mute-all text.
    if (muted) {
      findViewById<TextView>(R.id.gnet_main_team_silent).text = context?.getString(R.string.gnet_user_unmute_all)
    } else findViewById<TextView>(R.id.gnet_main_team_silent).text = context?.getString(R.string.gnet_user_mute_all)
  }

  fun showInvite(isShow: Boolean) {
    changeViewVisibility(findViewById<TextView>(R.id.gnet_main_team_invite), isShow)
  }

  fun showJoinTeam(isShow: Boolean) {
    changeViewVisibility(findViewById<TextView>(R.id.gnet_main_team_join_team), isShow)
  }

  fun showMuteAll(isShow: Boolean) {
    changeViewVisibility(findViewById<TextView>(R.id.gnet_main_team_silent), isShow)
  }

  interface MainTeamCallActionCallBack {
    //呼邀
    fun inviteUser(view: View)

    /**
     * 开启/关闭全体静音
     */
    fun muteMeeting(view: View)

    //锁定会议
    fun lockMeeting(view: View)

    //加入分组讨论组
    fun joinTeam(view: View)

    //退出会议
    fun goUnJoin(view: View)
  }
}
