/*
 * Shows one user's tile in the overall view, on top of the DataUserView base. It drives a
 * role/share layout, a voice tip, a blurred avatar background and the avatar border. Both the
 * avatar shape and the panel style of the role/share layout depend on whether the view instance is
 * in FLOAT mode. Role/share details are refreshed from the view instance's user on every config or
 * name update.
 */
package com.cydelix.meeting.pool.overall

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarBorderLayout
import com.cydelix.components.UserRoleShareLayout
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.meeting.pool.data.DataUserView
import com.cydelix.tangmeeting.R

class OverallUserView(context: Context) : DataUserView(context) {
    override fun provideContentLayout(): Int = R.layout.gnet_layout_overall_user

    override fun onToolBarVisibleChanged(visible: Boolean) {
        // The role/share layout is hidden while the toolbar is visible and shown again when it
        // hides, and a missing view is skipped.
        if (visible) {
            findViewById<UserRoleShareLayout>(R.id.gnet_pool_role_share)?.visibility = View.GONE
        } else {
            findViewById<UserRoleShareLayout>(R.id.gnet_pool_role_share)?.visibility = View.VISIBLE
        }
    }

    override fun voiceInspire(flag: Boolean) {
        // INVISIBLE keeps the tip's space in the layout, so hiding it does not shift its siblings.
        findViewById<View>(R.id.gnet_voice_tip)?.visibility = if (flag) View.VISIBLE else View.INVISIBLE
    }

    // view mode 5 is the floating window mode
    private fun isFloatMode() = viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT

    override fun updatePrize(prize: Int, topFlag: Int) {
        findViewById<UserRoleShareLayout>(R.id.gnet_pool_role_share)?.updatePrize(prize, topFlag)
    }

    override fun startLoad() {
        val url = viewInstance?.avatarUrl
        val blurView = findViewById<ImageView>(R.id.gnet_avatar_blur_bg)
        // The blurred background uses the same avatar URL, which is null when there is no view
        // instance.
        UserAvatarHelper.blur(url, blurView)
        super.startLoad()
    }

    override fun getPrizeLayout(userId: Long): Pair<View, View>? {
        // Only this tile's own user gets the prize layout pair; any other id, or a missing view
        // instance, returns null.
        if (userId == viewInstance?.userId) {
            return findViewById<UserRoleShareLayout>(R.id.gnet_pool_role_share)?.getPrizeLayout()
        }
        return null
    }

    override fun updateConfig() {
        findViewById<UserAvatarBorderLayout>(R.id.gnet_video_holder_avatar).apply {
            // The avatar is circular except in FLOAT mode, and onConfigChanged applies the new
            // shape.
            isCircle = !isFloatMode()
            onConfigChanged()
        }
        // The user is reached through the view instance's userId; with no instance or no user, the
        // role/share update is skipped.
        val shareUser = viewInstance?.run {
            userId.run {
                user
            }
        }
        shareUser?.let {
            findViewById<UserRoleShareLayout>(R.id.gnet_pool_role_share)?.updateRoleShare(it, isPanel = isFloatMode(), hasCameraError = shareUser.hasCameraError)
        }
        super.updateConfig()
    }

    override fun updateName() {
        super.updateName()
        // Same lookup as in updateConfig, so a name change also refreshes the role/share layout.
        val shareUser = viewInstance?.run {
            userId.run {
                user
            }
        }
        shareUser?.let {
            findViewById<UserRoleShareLayout>(R.id.gnet_pool_role_share)?.updateRoleShare(it, isPanel = isFloatMode(), hasCameraError = shareUser.hasCameraError)
        }
    }
}
