/*
 * Binds a sent-message chat row. The base class fills the row first, then the sender label is
 * always replaced with the current user's label.
 */
package com.cydelix.chat.adapter

import android.view.View

import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.tangmeeting.R

internal class ViewHolderSend(itemView: View) : BaseChatViewHolder(itemView) {

    override fun bindData(previousData: GNetChatMessage?, data: GNetChatMessage?) {
        super.bindData(previousData, data)
        fromNameTV.setText(R.string.gnet_chat_me)
    }

    companion object {
        private const val tag = "ViewHolderSend"
    }

}
