/*
 * Holds the views of one waiting-room list row and fills them from a WaitingData entry. bindData
 * is the entry point. It passes the entry's user to the avatar helper, picks a device icon from
 * that user's client type, and writes the user name into the title. All views are looked up once,
 * when the holder is created.
 */
package com.cydelix.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.meeting.waiting.WaitingData
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R

class WaitingControllerVH(itemView: View): RecyclerView.ViewHolder(itemView) {
    var context: Context
    var item: ConstraintLayout
    var avatarLayout: UserAvatarLayout
    var deviceIv: ImageView
    var title: TextView
    var pickView: ImageView

    init {
        context = itemView.context
        item = itemView.findViewById(R.id.item)
        avatarLayout = itemView.findViewById(R.id.avatar)
        deviceIv = itemView.findViewById(R.id.device)
        title = itemView.findViewById(R.id.tv_title)
        pickView = itemView.findViewById(R.id.pickView)
    }

    /**
     * A null user skips both updates, so the avatar and the icon keep whatever they showed before.
     */
    private fun updateAvatar(user: GNetUser?) {
        user?.let { UserAvatarHelper.updateUserAvatar(it, avatarLayout) }
        user?.let { updateTypeAndClient(it) }
    }

    /**
     * Phone dial-in users get no icon. For other users, the first matching client check wins, in
     * this order: box, pad, phone or mini program, then PC or web. An unrecognised client hides
     * the icon.
     */
    private fun updateTypeAndClient(user: GNetUser) {
        when {
            user.isPhoneUser -> {
                //phone dial
                deviceIv.setImageResource(0)
                deviceIv.visibility = View.GONE
            }

            else -> {
                deviceIv.visibility = View.VISIBLE
                when {
                    user.isBox() -> {
                        deviceIv.setImageResource(R.drawable.gnet_ic_user_box)
                    }

                    user.isPad() -> {
                        deviceIv.setImageResource(R.drawable.gnet_ic_user_ipad)
                    }

                    user.isPhone() || user.isMiniProgram() -> {
                        deviceIv.setImageResource(R.drawable.gnet_ic_user_phone)
                    }

                    user.isPC() || user.isWeb() -> {
                        deviceIv.setImageResource(R.drawable.gnet_ic_hardware)
                    }

                    else -> {
                        deviceIv.visibility = View.GONE
                        deviceIv.setImageResource(0)
                    }
                }
            }
        }
    }

    /**
     * A null entry leaves every view untouched. A non-null entry with no user still clears the
     * title to an empty string.
     */
    fun bindData(data: WaitingData?) {
        if (data != null) {
            updateAvatar(data.user)
            title.text = data.user?.userName ?: ""
        }
    }
}
