/*
 * Shows one collapsible group row of the user list: a header with a rotating indicator and title,
 * above a nested list of that group's users. The constructor wires the views and one inner
 * UserListAdapter, which is reused for the life of the holder. Each call to bindData then
 * refreshes the title, the indicator and the inner rows from a MeetingUserGroupBean.
 */
package com.cydelix.user.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.service.bean.Group
import com.cydelix.service.bean.MeetingUserGroupBean
import com.cydelix.tangmeeting.R
import com.cydelix.user.view.EllipsisTextView

class UserGroupVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var header: ViewGroup
    lateinit var indicator: ImageView
    lateinit var nameTv: EllipsisTextView
    lateinit var userRecyclerView: RecyclerView
    lateinit var userAdapter: UserListAdapter

    init {
        itemView.findViewById<View>(R.id.gnet_user_list_item_group_header).apply {
            header = this as ViewGroup
        }
        itemView.findViewById<View>(R.id.gnet_user_list_item_group_indicator).apply {
            indicator = this as ImageView
        }
        itemView.findViewById<View>(R.id.gnet_user_list_item_group_title).apply {
            nameTv = this as EllipsisTextView
        }
        itemView.findViewById<View>(R.id.gnet_user_list_item_group_recycler).apply {
            userRecyclerView = this as RecyclerView
        }
        // The nested list lays out vertically and takes no part in nested scrolling.
        userRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        userRecyclerView.isNestedScrollingEnabled = false
        // The inner adapter attaches itself to the inner RecyclerView; the outer adapter reaches
        // it through userAdapter to push single-user updates.
        userAdapter = UserListAdapter().apply {
            this.isGroup = true
        }
        userAdapter.bindToRecyclerView(userRecyclerView)
    }

    fun bindData(bean: MeetingUserGroupBean?, listener: UserListAdapter.OnUserItemClickListener?) {
        // A null bean leaves the holder showing whatever it bound last.
        bean ?: return
        userAdapter.setItemClickListener(listener)
        // Only Group.Common rows use their own groupname; every other group shows the shared
        // no-group title. Both add the user count, e.g. three users give （3）.
        if (bean.group == Group.Common) {
            nameTv.setup(bean.groupname, "（${bean.users.size}）")
        } else {
            nameTv.setup(nameTv.resources.getString(R.string.gnet_user_nogroup_title), "（${bean.users.size}）")
        }
        // The indicator turns 90 degrees when the group is expanded and sits at 0 when collapsed.
        indicator.rotation = if (bean.isExpand) 90f else 0f
        // A collapsed group binds an empty list, so the inner list shows no rows; no set is
        // passed, so the inner top set stays as it was.
        val subData = mutableListOf<Any>()
        if (bean.isExpand)
            subData.addAll(bean.users)
        userAdapter.setData(subData)
    }
}
