/*
 * Breakout-group action menu: inflates its layout from the base constructor and forwards clicks on
 * the invite-host, mute-team, join-group and back buttons to actionCallBack. The owner sets each
 * button's visibility through the show methods, and hiding all four hides the whole menu.
 * setTeamMuted sets the mute button's state and label, and onOrientationChanged moves the
 * join-group button.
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
 * 分组隔空操作菜单
 */
class SplitTeamActionLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AbsTeamActionLayout(context, attrs, defStyleAttr) {
  /**
   * Looked up on each click, so clicks before it is assigned are ignored, and it can be replaced
   * at any time.
   */
  var actionCallBack: SplitTeamActionCallBack? = null

  // Getter without backing field: read by the superclass constructor before this class is initialised
  override val layoutId: Int
    get() = R.layout.gnet_layout_split_team_action

  /**
   * Runs inside the base constructor, so only view lookups and listener setup belong here; this
   * class's own properties are not yet initialised.
   */
  override fun initView() {
    findViewById<TextView>(R.id.gnet_team_invite_host).setOnClickListener { view: View ->
      actionCallBack?.inviteHost(view)
    }
    findViewById<TextView>(R.id.gnet_split_team_mute).setOnClickListener { view: View ->
      actionCallBack?.muteTeam(view)
    }
    findViewById<TextView>(R.id.gnet_split_team_join_group).setOnClickListener { view: View ->
      actionCallBack?.joinNewTeam(view)
    }
    findViewById<TextView>(R.id.gnet_split_team_back).setOnClickListener { view: View ->
      actionCallBack?.goMainTeam(view)
    }
  }

  /**
   * 横竖屏切换
   */
  fun onOrientationChanged(isPortrait: Boolean) {
    val marginTop = DensityUtils.dp2px(context, 20f)
    val marginBottom = DensityUtils.dp2px(context, 40f)
    // Only the join-group button moves; assigning layoutParams back makes the view request a new
    // layout with the changed margin.
    findViewById<TextView>(R.id.gnet_split_team_join_group).apply {
      (layoutParams as ConstraintLayout.LayoutParams).apply {
        // Top margin: 40dp in landscape, 20dp in portrait, in pixels.
        topMargin = (if (!isPortrait) marginBottom else marginTop).toInt()
      }.let { layoutParams = it }
    }
  }

  /**
   * These four buttons decide whether the menu itself is shown; a button left out of this list
   * would not keep the menu visible.
   */
  override fun referenceViews() = listOf(
    findViewById<TextView>(R.id.gnet_team_invite_host),
    findViewById<TextView>(R.id.gnet_split_team_mute),
    findViewById<TextView>(R.id.gnet_split_team_join_group),
    findViewById<TextView>(R.id.gnet_split_team_back)
  )

  fun setTeamMuted(muted: Boolean) {
    findViewById<TextView>(R.id.gnet_split_team_mute).isSelected = muted
    // The selected state follows muted, and the text offers the opposite action, for example
    // muted=true shows the unmute-all string.
    if (muted) {
      findViewById<TextView>(R.id.gnet_split_team_mute).text = context?.getString(R.string.gnet_user_unmute_all)
    } else findViewById<TextView>(R.id.gnet_split_team_mute).text = context?.getString(R.string.gnet_user_mute_all)
  }

  fun showGoBack(isShow: Boolean) {
    changeViewVisibility(findViewById<TextView>(R.id.gnet_split_team_back), isShow)
  }

  fun showInviteHost(isShow: Boolean) {
    changeViewVisibility(findViewById<TextView>(R.id.gnet_team_invite_host), isShow)
  }

  fun showJoinNewTeam(isShow: Boolean) {
    changeViewVisibility(findViewById<TextView>(R.id.gnet_split_team_join_group), isShow)
  }

  fun showTeamMute(isShow: Boolean) {
    changeViewVisibility(findViewById<TextView>(R.id.gnet_split_team_mute), isShow)
  }

  interface SplitTeamActionCallBack {
    /**
     * 切换主会
     */
    fun goMainTeam(view: View)

    /**
     * 加入新的分组讨论组
     */
    fun joinNewTeam(view: View)

    /**
     * 全组成员静音
     */
    fun muteTeam(view: View)

    /**
     * 邀请主持人回到分组
     */
    fun inviteHost(view: View)
  }
}
