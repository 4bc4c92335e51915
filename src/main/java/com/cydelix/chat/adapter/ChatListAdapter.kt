/*
 * Holds chat messages in display order and feeds them to a RecyclerView. It picks a sent or
 * received row layout per message, or always the received layout in the waiting-room-all mode.
 * Full loads and single appends redraw every row and scroll to the last item. Older pages are put
 * in front, and the view scrolls to the end of that page. Scrolling and the scroll callback go
 * through a ChatRecyclerViewHelper that is handed the RecyclerView on attach.
 */
package com.cydelix.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.tangmeeting.R
import java.util.LinkedList

/**
 * 聊天内容RecycleView适配器
 */
class ChatListAdapter(var type: TYPE = TYPE.NORMAL) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_SEND = 0 //自己
        const val VIEW_TYPE_RECV = 1 //对方
        const val VIEW_TYPE_NONE = 2 //无数据

        interface DataScrollCallBack {
            fun onDataChanged(position: Int) {}
        }
    }

    enum class TYPE {
        NORMAL, //正常会议 私聊 群聊
        WAITINGROOM_ALL,  //等候室 全体消息
        WAITINGROOM_PRIVATE, //等候室 私聊消息
    }

    /**
     * Pages passed to loadMore are inserted at index 0, while appended messages go to the end.
     */
    private val mDatas = LinkedList<GNetChatMessage>()

    private val recyclerViewHelper = ChatRecyclerViewHelper()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewHelper.onAdapterAttached(recyclerView)
    }

    /**
     * 添加一天消息
     */
    fun appendData(bean: GNetChatMessage) {
        mDatas.add(bean)
        notifyDataSetChanged()
        scrollToEnd()
    }

    /**
     * Out-of-range positions give null. For example, the first row asks for position -1 as its
     * previous message and gets null.
     */
    fun getItem(position: Int): GNetChatMessage? {
        return if (position < 0 || position > itemCount - 1) {
            null
        } else {
            mDatas[position]
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * VIEW_TYPE_NONE only comes back for positions outside the list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position < mDatas.size) {
            if (mDatas[position].isSend) VIEW_TYPE_SEND else VIEW_TYPE_RECV
        } else {
            VIEW_TYPE_NONE
        }
    }

    fun initData(list: List<GNetChatMessage>) {
        mDatas.clear()
        mDatas.addAll(list)
        notifyDataSetChanged()
        scrollToEnd()
    }

    /**
     * Example: prepending 20 messages scrolls to index 19, the last message of the new page, which
     * sits just above the rows shown before. An empty list passes -1.
     */
    fun loadMore(list: List<GNetChatMessage>) {
        mDatas.addAll(0, list)
        notifyDataSetChanged()
        recyclerViewHelper.scrollTo(list.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // WAITINGROOM_ALL ignores viewType and always uses the received layout. VIEW_TYPE_NONE
        // falls back to the send layout.
        return when (type) {
            TYPE.WAITINGROOM_ALL -> { //等候室 接收端
                val inflater = LayoutInflater.from(parent.context).inflate(R.layout.gnet_chat_receive_item, parent, false)
                ViewHolderRecv(inflater)
            }
            else -> when (viewType) {
                VIEW_TYPE_SEND -> { //正常会议 发送端
                    val inflater = LayoutInflater.from(parent.context).inflate(R.layout.gnet_chat_send_item, parent, false)
                    ViewHolderSend(inflater)
                }
                VIEW_TYPE_RECV -> { //正常会议 接收端
                    val inflater = LayoutInflater.from(parent.context).inflate(R.layout.gnet_chat_receive_item, parent, false)
                    ViewHolderRecv(inflater)
                }
                else -> {
                    val inflater = LayoutInflater.from(parent.context).inflate(R.layout.gnet_chat_send_item, parent, false)
                    ViewHolderSend(inflater)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires every holder made in onCreateViewHolder to be a BaseChatViewHolder.
        // The previous and current messages are looked up by the holder's layoutPosition, not by
        // the position argument.
        val viewHolder = holder as BaseChatViewHolder
        val layoutPosition = viewHolder.layoutPosition
        val before = getItem(layoutPosition - 1)
        val current = getItem(layoutPosition)
        viewHolder.bindData(before, current)
    }

    /**
     * With an empty list this passes -1 to the helper.
     */
    fun scrollToEnd() {
        recyclerViewHelper.scrollTo(itemCount - 1)
    }

    fun setDataScrollCallBack(dataScrollCallBack: DataScrollCallBack) {
        recyclerViewHelper.setDataScrollCallBack(dataScrollCallBack)
    }
}
