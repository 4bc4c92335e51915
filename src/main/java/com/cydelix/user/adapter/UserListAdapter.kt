/*
 * Feeds a RecyclerView with a mixed list of group rows and user rows, where each group row hosts
 * its own nested UserListAdapter. setData replaces the rows and restores each group's expanded
 * state by uniqueKey. setUser patches one user in place, whether it sits at the top level or
 * inside a group. onClick maps taps back to rows through positions stored in view tags, and holder
 * lookups need bindToRecyclerView first.
 */
package com.cydelix.user.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.utils.LogUtil
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.MeetingUserGroupBean
import com.cydelix.tangmeeting.R
import com.cydelix.user.vm.UserListDiffCallBack
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class UserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Expanded state per group uniqueKey, carried across setData calls so a refresh keeps groups
     * as the user left them.
     */
    private val groupExpandStatus: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * 自动展开分组
     */
    private var autoExpand = false
    /**
     * Rows in display order: MeetingUserGroupBean entries become GROUP rows, everything else ITEM
     * rows.
     */
    private val mData = mutableListOf<Any>()
    /**
     * User ids handed to each UserListVH on bind; replaced only when setData gets a non-null set.
     */
    private val topSet = mutableSetOf<Long>()
    private var bindRecyclerView: RecyclerView? = null
    private var itemClickListener: OnUserItemClickListener? = null
    var isGroup = false

    companion object {
        private const val TAG = "UserListAdapter"
        const val GROUP = 1
        const val ITEM = 2
    }

    /**
     * 由 布局位置 获得 RecyclerView.ViewHolder
     * @param index Int
     * @return ViewHolder?
     */
    private fun getHolder(index: Int): RecyclerView.ViewHolder? {
        // Gives null when nothing is bound or the row is not currently laid out.
        return bindRecyclerView?.findViewHolderForLayoutPosition(index)
    }

    /**
     * 由 数据源 获取 item 数据
     * @param index Int
     * @return Any?
     */
    private fun getItem(index: Int): Any? {
        // Out-of-range indexes give null instead of throwing, e.g. index 5 on a 3-row list.
        return if (index in 0 until itemCount) mData[index] else null
    }

    /**
     * 记录 每个group 展开状态
     * @param index Int
     * @param bean MeetingUserGroupBean
     */
    private fun onGroupExpandStateChanged(index: Int, bean: MeetingUserGroupBean) {
        // The state is saved before redrawing, so the next setData keeps the toggle.
        groupExpandStatus[bean.uniqueKey] = bean.isExpand
        notifyItemChanged(index)
        itemClickListener?.onGroupToggled(bean)
    }

    /**
     * group数据变化时更新item
     * @param user GNetUser
     * @param index Int
     * @param userIndex Int
     */
    private fun updateGroup(user: GNetUser, index: Int, userIndex: Int) {
        // A visible group row patches just the one user in its nested adapter; otherwise the whole
        // group row is marked changed.
        getHolder(index).let {
            if (it is UserGroupVH) {
                it.userAdapter.setUser(user)
            } else {
                notifyItemChanged(index)
            }
        }
    }

    fun bindToRecyclerView(recyclerView: RecyclerView) {
        bindRecyclerView = recyclerView
        bindRecyclerView?.adapter = this
    }

    override fun getItemCount() = mData.size

    override fun getItemId(position: Int): Long {
        return getItem(position).let {
            if (it is GNetUser) {
                it.userId
            } else {
                super.getItemId(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is MeetingUserGroupBean) {
            GROUP
        } else {
            ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The same layout position is stored in tags so onClick can find the row again.
        val item = getItem(holder.layoutPosition)
        holder.itemView.tag = holder.layoutPosition
        if (holder is UserGroupVH) {
            holder.bindData(item as MeetingUserGroupBean, itemClickListener)
            holder.header.tag = holder.layoutPosition
            holder.header.setOnClickListener(this)
        } else if (holder is UserListVH) {
            holder.bindData(item as GNetUser, topSet)
            holder.itemView.setOnClickListener(this)
            holder.videoIv.tag = holder.layoutPosition
            holder.micIv.tag = holder.layoutPosition
            holder.videoIv.setOnClickListener(this)
            holder.micIv.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GROUP -> UserGroupVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.gnet_user_list_item_group,
                    parent,
                    false
                )
            )
            else -> UserListVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.gnet_user_list_item,
                    parent,
                    false
                )
            )
        }
    }

    fun setData(list: List<Any>?, set: Set<Long>? = null) {
        // A null list keeps the current rows, so setData(null, set) only refreshes the top set.
        if (list != null) {
            // Each group takes its saved state, or autoExpand when its key is new; the map is then
            // rebuilt from this list alone. E.g. saved {A=true, B=false} and a new list with A and
            // C give {A=true, C=false}.
            val tempExpandStatus = mutableMapOf<String, Boolean>()
            list.map {
                if (it is MeetingUserGroupBean) {
                    it.apply {
                        this.isExpand = groupExpandStatus[this.uniqueKey] ?: autoExpand
                        tempExpandStatus[this.uniqueKey] = this.isExpand
                    }
                }
            }
            groupExpandStatus.apply {
                clear()
                putAll(tempExpandStatus)
            }
            mData.clear()
            mData.addAll(list)
        }
        set?.let {
            topSet.clear()
            topSet += it
        }
        LogUtil.i(TAG, "setData=[size= ${mData.size}, topSet= $set]")
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: OnUserItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setUser(user: GNetUser) {
        // Rows are searched in order, and the search stops at the first match, whether a direct
        // user row or a user inside a group.
        mData.forEachIndexed { index, any ->
            if (any is GNetUser && any.userId == user.userId) {
                mData[index] = user
                // 有 holder 时直接按 payload 局部刷新
                getHolder(index).let { holder ->
                    val changed = UserListDiffCallBack.getItemChangePayload(user)
                    if (holder != null) {
                        onBindViewHolder(
                            holder,
                            index,
                            listOf<Any?>(changed).filterNotNull().toMutableList()
                        )
                    } else {
                        LogUtil.d(TAG, "setUser: holder is null")
                        // Off-screen rows are only marked changed and get the payload when
                        // rebound.
                        notifyItemChanged(index, changed)
                    }
                }
                return@setUser
            } else if (any is MeetingUserGroupBean) {
                any.users.forEachIndexed { userIndex, groupUser ->
                    if (groupUser.userId == user.userId) {
                        // The group's own list is updated too, so a later full rebind of the group
                        // row keeps the new user.
                        any.users[userIndex] = user
                        updateGroup(user, index, userIndex)
                        return@setUser
                    }
                }
            }
        }
    }

    /**
     * 用户状态变化只处理部分变化
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full bind; otherwise only UserListVH rows are patched, with one
        // updateUserDiff call per Bundle key.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (holder is UserListVH) {
            payloads.map {
                if (it is Bundle) {
                    val item = getItem(holder.layoutPosition)
                    if (item is GNetUser) {
                        it.keySet().forEach { key ->
                            holder.updateUserDiff(key, item)
                        }
                    }
                }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val id = view?.id
        val tagInt = view?.tag
        // Only views tagged with a row position during binding are handled.
        if (tagInt is Int) {
            val item = getItem(tagInt)
            LogUtil.i(TAG, "onClick=[$item]")
            if (item is MeetingUserGroupBean) {
                item.toggle()
                onGroupExpandStateChanged(tagInt, item)
            } else if (item is GNetUser) {
                // The view id tells the video icon, the mic icon and the row itself apart.
                when (id) {
                    R.id.gnet_user_list_item_video -> {
                        itemClickListener?.onCloseUserVideo(item)
                    }
                    R.id.gnet_user_list_item_mic -> {
                        itemClickListener?.onToggleUserMic(item)
                    }
                    else -> {
                        itemClickListener?.onUserSelected(item)
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * onGroupToggled and onToggleUserMic have empty default bodies, so implementers must supply
     * only onUserSelected and onCloseUserVideo.
     */
    interface OnUserItemClickListener {
        fun onUserSelected(user: GNetUser)

        fun onGroupToggled(group: MeetingUserGroupBean) {

        }

        fun onCloseUserVideo(user: GNetUser)

        fun onToggleUserMic(user: GNetUser){

        }
    }
}
