/*
 * Binds a received-message chat row, adjusting the sender label after the base binding. A message
 * flagged as sent is labelled as from the current user and gets the alternate bubble background. A
 * waiting-room message with a positive receiver id gets a host-style label naming the sender,
 * unless the local user may control the waiting room.
 */
package com.cydelix.chat.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.core.view.ViewCompat

import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.service.ServiceManager
import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.tangmeeting.R

internal class ViewHolderRecv(itemView: View) : BaseChatViewHolder(itemView) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindData(previousData: GNetChatMessage?, data: GNetChatMessage?) {
        super.bindData(previousData, data)
        // Only the first matching branch runs, so a sent message never takes the waiting-room
        // path.
        when {
            data?.isSend == true -> {
                fromNameTV.setText(R.string.gnet_chat_me)
                ViewCompat.setBackground(msgContentTV, msgContentTV.context.resources.getDrawable(R.drawable.gnet_msg_left_bg2))
            }

            data?.isWaitingRoomMsg == 1 && data.receiverId > 0 -> {
                // On first use, the service is created by reflection and registered in the shared
                // map, so the cast below never sees null.
                if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
                    ServiceManager.serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
                }
                val hasControlWaitingRoomPermission = (ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService).hasControlWaitingRoomPermission()
                if (!hasControlWaitingRoomPermission) {
                    val string = msgContentTV.context.getString(R.string.gnet_chat_host_for_you)
                    // The format string takes the sender name, and a null name becomes an empty
                    // argument.
                    fromNameTV.text = java.lang.String.format(string, data.senderName ?: "")
                }
            }
        }

    }

    companion object {
        private const val tag = "ViewHolderRecv"
    }

}
