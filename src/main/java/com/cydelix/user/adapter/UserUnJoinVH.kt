/*
 * Fills one row for an invitee who has not joined the meeting. `updateAvatar` builds a temporary
 * `GNetUser` from the invitee's fields so the shared avatar helper can draw it. `updateCallState`
 * chooses the status label and the action button's text, color, icon and background. That choice
 * depends on whether the invitee has a mobile number and on the invitee's `callState`. `bindData`
 * runs avatar, name and call state in that order, and does nothing for a null invitee.
 */
package com.cydelix.user.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp.MeetingInvitee
import com.cydelix.service.bean.CallingState
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R

/**
 * 会议中未加入用户列表item ViewHolder
 */
class UserUnJoinVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var context: Context = itemView.context

    var avatarLayout: UserAvatarLayout = itemView.findViewById(R.id.gnet_user_unjoin_item_avatar)

    var nameTv: TextView = itemView.findViewById(R.id.gnet_user_unjoin_item_name)

    var callResultTv: TextView = itemView.findViewById(R.id.gnet_user_unjoin_item_call_result)

    var actionTv: TextView = itemView.findViewById(R.id.gnet_user_unjoin_item_action)

    var actionContainer: View = itemView.findViewById(R.id.gnet_user_unjoin_item_action_container)

    private fun updateAvatar(invitee: MeetingInvitee) {
        // Only the fields the avatar helper may need are copied; the object is discarded after
        // drawing.
        val user = GNetUser().apply {
            umsUserId = invitee.userIdPar
            mobile = invitee.mobile
            userName = invitee.name
            imagePath = invitee.imagePath
            userType = invitee.getUserType()
        }
        UserAvatarHelper.updateUserAvatar(user, avatarLayout)
    }

    private fun updateCallState(invitee: MeetingInvitee) {
        // Each of the four values is assigned exactly once in every branch, which Kotlin enforces
        // for `val`, and they are all applied together at the end.
        val text: String
        val textColor: Int
        val drawableStartRes: Int
        val backgroundRes: Int
        // With a mobile number the result label is shown and the action depends on call state.
        // Without one the label is hidden, the action shows a "no mobile" text, and both icon and
        // background are 0, which clears them.
        if (!TextUtils.isEmpty(invitee.mobile)) {
            when (invitee.callState) {
                // Calling: red hang-up action with a hang-up icon.
                CallingState.CALLING -> {// 外呼中
                    callResultTv.text = context.getString(R.string.gnet_calling_user)
                    textColor = R.color.gnet_common_red_color
                    text = context.getString(R.string.gnet_calling_hangup)
                    drawableStartRes = R.drawable.gnet_ic_call_hang_up
                    backgroundRes = R.drawable.gnet_user_unjoin_call_hangup
                }
                // No answer: green recall action with no icon, and the result label shows the
                // no-answer text.
                CallingState.NOANSWER -> {// 外呼无应答
                    callResultTv.text = context.getString(R.string.gnet_calling_noanswer)
                    textColor = R.color.gnet_common_green_color
                    text = context.getString(R.string.gnet_calling_recall)
                    drawableStartRes = 0
                    backgroundRes = R.drawable.gnet_user_unjoin_call_bg
                }
                else -> {
                    callResultTv.text = ""
                    textColor = R.color.gnet_common_green_color
                    text = context.getString(R.string.gnet_calling)
                    drawableStartRes = R.drawable.gnet_ic_call_hold_on
                    backgroundRes = R.drawable.gnet_user_unjoin_call_bg
                }
            }
            callResultTv.visibility = View.VISIBLE
        } else {
            callResultTv.visibility = View.GONE
            text = context.getString(R.string.gnet_user_mobile_none)
            textColor = R.color.gnet_skin_alpha_70_black
            drawableStartRes = 0
            backgroundRes = 0
        }
        actionContainer.setBackgroundResource(backgroundRes)
        actionTv.text = text
        // `textColor` holds a color resource id, resolved to an actual color only here.
        actionTv.setTextColor(context.resources.getColor(textColor))
        // A 0 start drawable removes any icon left from a recycled row.
        actionTv.setCompoundDrawablesWithIntrinsicBounds(drawableStartRes, 0, 0, 0)
    }

    fun bindData(invitee: MeetingInvitee?) {
        invitee?.apply {
            updateAvatar(this)
            nameTv.text = disPlayName()
            updateCallState(this)
        }
    }
}
