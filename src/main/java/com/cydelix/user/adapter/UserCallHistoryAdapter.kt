/*
 * Shows invitees in a RecyclerView with a check mark each, and keeps the selected invitees as a
 * set of keys apart from the list itself. Tapping a row deselects it, or selects it when
 * isOverLimit returns false, and reports the change through the add or remove callback. setUsers
 * replaces the list and drops selections whose keys are gone. updateUsers changes a selection from
 * outside without invoking the callbacks.
 */
package com.cydelix.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 选择用户适配器
 */
class UserCallHistoryAdapter constructor(
        val isOverLimit: () -> Boolean,
        val add: (MeetingInviteeInfoResp.MeetingInvitee) -> Unit,
        val remove: (MeetingInviteeInfoResp.MeetingInvitee) -> Unit
) :
        RecyclerView.Adapter<UserCallHistoryAdapter.UserCallVH>(), View.OnClickListener {

    /**
     * The order of this list defines the adapter positions.
     */
    internal val users = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()

    // 参会人名单
    private val callList: MutableSet<String> = mutableSetOf()

    /**
     * Returns the selected invitees in list order; sorting the copied keys does not change that
     * order.
     */
    val callItems get() = mutableListOf<String>().apply { addAll(callList); sort() }.let { list -> users.filter { it.getKey() in list } }

    /**
     * Returns null for any position outside the list, such as -1.
     */
    fun getItem(position: Int): MeetingInviteeInfoResp.MeetingInvitee? {
        if (position < 0 || position >= users.size) return null
        return users[position]
    }

    override fun getItemCount() = users.size

    /**
     * Returns the index of the first invitee with this key, or -1 when none matches.
     */
    fun getPositionByKey(key: String): Int {
        users.forEachIndexed { index, item -> if (item.getKey() == key) return index }
        return -1
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        (v?.tag as? UserCallVH)?.run vh@{
            val p = this@vh.layoutPosition
            val user = getItem(p)!!
            // Deselecting is always allowed; selecting is skipped with no change when isOverLimit
            // returns true.
            if (user.getKey() in callList) {
                callList.remove(user.getKey())
                this@vh.callChk.isChecked = false
                remove(users[p])
            } else if (!isOverLimit()) {
                callList.add(user.getKey())
                this@vh.callChk.isChecked = true
                add(users[p])
            }
        }
        // The click is reported to the tracking helper whether or not the selection changed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setUsers(users: List<MeetingInviteeInfoResp.MeetingInvitee>) {
        this.users.clear()
        this.users.addAll(users)
        // Only keys missing from the new list are dropped, so invitees present before and after
        // stay checked.
        callList.run {
            callList.filter {
                users.none { user ->
                    user.getKey() == it
                }
            }.let { removeAll(it) }

        }
        notifyDataSetChanged()
    }

    fun updateUsers(item: MeetingInviteeInfoResp.MeetingInvitee, isAdd: Boolean) {
        // Invitees not in the list are ignored, and the add and remove callbacks are not invoked
        // here.
        users.any { it.getKey() == item.getKey() }.takeIf { it == true }?.run {
            val index = getPositionByKey(item.getKey())
            if (isAdd) {
                callList.add( item.getKey())
            } else {
                callList.remove( item.getKey())
            }
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: UserCallVH, position: Int) {
        // Binds using the holder's layoutPosition rather than the position argument.
        getItem(holder.layoutPosition)?.run {
            holder.callChk.isChecked = getKey() in callList

            holder.nameTxt.text = name
            // Builds a GNetUser from the invitee's fields because the avatar helper takes that
            // type.
            UserAvatarHelper.updateUserAvatar(GNetUser().also {
                it.umsUserId = userIdPar
                it.mobile=mobile
                it.userName = name
                it.imagePath = imagePath
                it.userType = getUserType()
            }, holder.avatarLayout)
        }
        holder.itemView.run {
            // The holder is stored as the tag so onClick can find its position; the adapter itself
            // is the shared click listener.
            tag = holder
            setOnClickListener(this@UserCallHistoryAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserCallVH(
            LayoutInflater.from(parent.context).inflate(R.layout.gnet_user_call_history_item, parent, false)
    )


    /**
     * Looks up the check mark, avatar and name views once per inflated row.
     */
    class UserCallVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val callChk :  CheckedTextView = itemView.findViewById(R.id.gnet_user_call_history_item_chk)
        val avatarLayout : UserAvatarLayout= itemView.findViewById(R.id.gnet_user_call_history_item_avatar)
        val nameTxt : TextView= itemView.findViewById(R.id.gnet_user_call_history_item_name)
    }
}
