/*
 * Reuses UserAvatarLayout and only overrides getLayout to supply the bordered avatar layout
 * resource.
 */
package com.cydelix.components

import android.content.Context
import android.util.AttributeSet

import com.cydelix.tangmeeting.R

class UserAvatarBorderLayout(
    context: Context,
    attrs: AttributeSet?
) : UserAvatarLayout(context, attrs) {

    override fun getLayout(): Int {
        return R.layout.gnet_layout_user_avatar_border
    }

}
