/*
 * Lists meeting invitees who have not joined. `setData` stores a copy of the list and redraws
 * every row. Each row's action text carries its invitee as the view tag and this adapter as click
 * listener. `onClick` reads the tag back and hands it to `userCallClickCallBack`.
 */
package com.cydelix.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp.MeetingInvitee
import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class UserUnJoinListAdapter : RecyclerView.Adapter<UserUnJoinVH>(), View.OnClickListener {

    private var mData: List<MeetingInvitee>? = null

    var userCallClickCallBack: OnUserCallClickCallBack? = null

    fun getData(): List<MeetingInvitee>? {
        return mData
    }

    fun getItem(position: Int): MeetingInvitee? {
        // Returns null for any index outside the list, e.g. with 3 items only positions 0 to 2
        // yield an invitee.
        return if (null == mData || position < 0 || position > mData!!.size - 1) {
            null
        } else mData!![position]
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Clicks whose tag is not an invitee, such as a null item bound from `getItem`, are not
        // forwarded.
        val tag = v?.tag
        if (tag is MeetingInvitee) {
            userCallClickCallBack?.onUserCallClick(tag)
        }
        // The tracking call runs for every click, whether or not a callback fired.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setData(data: List<MeetingInvitee>?) {
        // Copies into a fresh list so later changes to the caller's list do not alter rows; null
        // data becomes an empty list and a count of 0.
        val mutableData = mutableListOf<MeetingInvitee>()
        data?.let { mutableData.addAll(it) }
        mData = mutableData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserUnJoinVH, pos: Int) {
        // Reads the item by `holder.layoutPosition` rather than the `pos` argument.
        val user = getItem(holder.layoutPosition)
        holder.bindData(user)
        holder.actionTv.tag = user
        holder.actionTv.setOnClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserUnJoinVH {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.gnet_user_unjoin_list_item, parent, false)
        return UserUnJoinVH(itemView)
    }

    interface OnUserCallClickCallBack {
        fun onUserCallClick(user: MeetingInvitee)
    }
}
