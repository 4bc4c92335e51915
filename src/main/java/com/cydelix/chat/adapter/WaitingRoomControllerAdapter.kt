/*
 * Shows a single-selection list of waiting-room users and reports taps. setData swaps in the whole
 * list and redraws it. Each bind fills the name, avatar and device icon, and shows the pick marker
 * only on the row at selIndex. It also wires a click that moves the selection, redraws every row
 * and passes the tapped user to itemClickListener.
 */
package com.cydelix.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R

class WaitingRoomControllerAdapter(private val context: Context, private val itemClickListener: ((GNetUser) -> Unit)) : RecyclerView.Adapter<WaitingRoomControllerAdapter.GNetUserHolder>() {

    /**
     * Adapter position of the selected row, starting at the first row. setData does not reset it,
     * so a shorter new list can leave no row marked.
     */
    var selIndex = 0
    private var dataList: MutableList<GNetUser> = mutableListOf()
    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(dataList: MutableList<GNetUser>) {
        // The caller's list reference is kept, not copied. Later changes to that list appear only
        // after another notify.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GNetUserHolder, position: Int) {
        val gNetUser = dataList[position]
        // The row label comes from WaitingRoomService.getShowName, not the raw user name.
        holder.title.text = WaitingRoomService.getShowName(context, gNetUser)
        UserAvatarHelper.updateUserAvatar(gNetUser, holder.avatarLayout)
        // This is the same icon choice as in WaitingControllerVH. Phone dial-in users have the
        // icon hidden. Otherwise box, pad, phone or mini program, and PC or web are checked in
        // that order, and anything else hides the icon.
        when {
            gNetUser.isPhoneUser -> {
                //phone dial
                holder.deviceIv.setImageResource(0)
                holder.deviceIv.visibility = View.GONE
            }

            else -> {
                holder.deviceIv.visibility = View.VISIBLE
                when {
                    gNetUser.isBox() -> {
                        holder.deviceIv.setImageResource(R.drawable.gnet_ic_user_box)
                    }

                    gNetUser.isPad() -> {
                        holder.deviceIv.setImageResource(R.drawable.gnet_ic_user_ipad)
                    }

                    gNetUser.isPhone() || gNetUser.isMiniProgram() -> {
                        holder.deviceIv.setImageResource(R.drawable.gnet_ic_user_phone)
                    }

                    gNetUser.isPC() || gNetUser.isWeb() -> {
                        holder.deviceIv.setImageResource(R.drawable.gnet_ic_hardware)
                    }

                    else -> {
                        holder.deviceIv.visibility = View.GONE
                        holder.deviceIv.setImageResource(0)
                    }
                }
            }
        }
        if (position == selIndex){
            holder.pickView.visibility = View.VISIBLE
        } else {
            holder.pickView.visibility = View.GONE
        }
        // The click uses the position this row was bound at. Example: tapping row 2 while selIndex
        // is 0 sets selIndex to 2. notifyDataSetChanged then rebinds every row, so row 0 loses its
        // marker and row 2 gains it.
        holder.item.setOnClickListener {
            selIndex = position
            notifyDataSetChanged()
            itemClickListener.invoke(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GNetUserHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gnet_item_waiting_controller, parent, false)
        return GNetUserHolder(view)
    }

    /**
     * Looks up the same view ids that WaitingControllerVH uses, from the inflated
     * gnet_item_waiting_controller row.
     */
    class GNetUserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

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
    }

}
