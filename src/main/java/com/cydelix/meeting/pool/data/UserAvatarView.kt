/*
 * Shows a participant as an avatar image, or as the uppercase first letter of their name when
 * there is no avatar URL. Loading starts each time the view is attached to a window.
 */
package com.cydelix.meeting.pool.data

import android.content.Context
import com.cydelix.components.UserAvatarLayout
import com.cydelix.meeting.pool.BaseMediaView
import com.cydelix.tangmeeting.R

open class UserAvatarView(context: Context) : BaseMediaView(context) {
    private lateinit var mAvatarView: UserAvatarLayout

    override fun init(context: Context) {
        super.init(context)
        // mAvatarView is lateinit, so init must run before startLoad.
        mAvatarView = mRootView.findViewById(R.id.gnet_avatar)
    }

    override fun onPullDown() {
    }

    override fun onPullUp() {
    }

    override fun onAttachedToWindow() {
        // The avatar is set before the parent's attach handling runs.
        startLoad()
        super.onAttachedToWindow()
    }

    override fun startLoad() {
        val avatarUrl = this.viewInstance?.avatarUrl
        // This branch requires a non-null viewInstance and a non-empty userName; an empty name
        // makes substring(0, 1) throw.
        if (avatarUrl == null || avatarUrl.isEmpty()) {
            val userName = this.viewInstance!!.userName
            val firstChar = userName.substring(0, 1)
            mAvatarView.setNameAvatar(firstChar.toUpperCase())
        } else {
            mAvatarView.updateAvatar(this.viewInstance!!.avatarUrl, this.viewInstance!!.userName)
        }
    }

    override fun provideContentLayout() = R.layout.gnet_layout_avatar_view
}
