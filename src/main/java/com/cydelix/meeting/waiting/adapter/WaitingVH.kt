package com.cydelix.meeting.waiting.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.meeting.waiting.WaitingData
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R

class WaitingVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var context: Context = itemView.context

    var item: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.item)!!

    var avatarLayout = itemView.findViewById<UserAvatarLayout>(R.id.avatar)!!

    var deviceIv = itemView.findViewById<ImageView>(R.id.device)!!

    var title = itemView.findViewById<TextView>(R.id.tv_title)!!

    var unRead = itemView.findViewById<TextView>(R.id.unRead)!!

    var outBtn = itemView.findViewById<TextView>(R.id.out)!!

    var joinBtn = itemView.findViewById<TextView>(R.id.join)!!

    var loading = itemView.findViewById<TextView>(R.id.loading)!!

    var btnGroup = itemView.findViewById<Group>(R.id.btnGroup)!!

    private fun updateAvatar(user: GNetUser?) {
        user?.let {
            UserAvatarHelper.updateUserAvatar(it, avatarLayout)
        }
        user?.let {
            updateTypeAndClient(it)
        }
    }

    private fun updateTypeAndClient(user: GNetUser) {
        if (user.isPhoneUser) {
            deviceIv.setImageResource(0)
            deviceIv.visibility = View.GONE
        } else {
            deviceIv.visibility = View.VISIBLE
            when {
                user.isBox() -> deviceIv.setImageResource(R.drawable.gnet_ic_user_box)
                user.isPad() -> deviceIv.setImageResource(R.drawable.gnet_ic_user_ipad)
                user.isPhone() || user.isMiniProgram() -> deviceIv.setImageResource(R.drawable.gnet_ic_user_phone)
                user.isPC() || user.isWeb() -> deviceIv.setImageResource(R.drawable.gnet_ic_hardware)
                else -> {
                    deviceIv.visibility = View.GONE
                    deviceIv.setImageResource(0)
                }
            }
        }
    }


    fun bindData(data: WaitingData?) {
        data?.let {
            updateAvatar(it.user)
            title.text = it.user?.userName ?: ""
            updateUnRead(it.unReadCount)
        }
    }

    fun updateUnRead(unReadCount: Int) {
        unRead.visibility = if (unReadCount > 0) View.VISIBLE else View.GONE
        unRead.text = if (unReadCount > 99) "99+" else unReadCount.toString()
    }

}
