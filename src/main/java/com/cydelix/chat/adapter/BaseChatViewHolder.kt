/*
 * Binds one chat message into a recycled list row. It sets the date and sender, then shows either
 * the send time and avatar or, for some live or cloud-work messages, a role label. Red-packet
 * messages swap the text view for a packet card. The card is cleared first, filled from a stored
 * record read on an IO coroutine, and applied on the main thread. The holder remembers the message
 * it last bound, so a late lookup for a reused row is dropped. On API 23 and later, when a
 * feedback module exists, selecting text shows a menu with a report action.
 */
package com.cydelix.chat.adapter

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.chat.emoji.EmojiManager
import com.cydelix.chat.utils.StringEscapeUtil
import com.cydelix.chat.view.CommonDateLineText
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.db.bean.BeanRedPacketMessage
import com.cydelix.db.dao.DaoRedPacketMessage
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.role.RoleHelper
import com.cydelix.modules.Modules
import com.cydelix.service.ConfigService
import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BaseChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var fromNameTV: TextView
    var avatarLayout: UserAvatarLayout
    var msgContentTV: TextView
    var msgTimeTv: TextView
    var msgDateTv: CommonDateLineText

    /**
     * Created on first use, so holders that never bind a packet message never fetch the DAO
     * instance.
     */
    private val daoRedPacketMessage: DaoRedPacketMessage by lazy { DaoRedPacketMessage.getInstance() }

    /**
     * This is compared by reference in the packet callback. If the row was rebound to another
     * message before the lookup finished, the stale record is not drawn.
     */
    private var boundMessage: GNetChatMessage? = null

    var packetLayout: ConstraintLayout
    var packetImg: AppCompatImageView
    var wishingText: AppCompatTextView
    var packetStatusText: AppCompatTextView

    /**
     * Views are looked up once per holder, so every inflated layout must contain all these ids,
     * with the three packet views inside msg_packet_layout.
     */
    init {
        fromNameTV = itemView.findViewById(R.id.chat_from_name_tv)
        avatarLayout = itemView.findViewById(R.id.chat_user_avatar)
        msgContentTV = itemView.findViewById(R.id.chat_msg_content_tv)
        msgTimeTv = itemView.findViewById(R.id.chat_from_time_tv)
        msgDateTv = itemView.findViewById(R.id.common_time_line_view)

        packetLayout = itemView.findViewById(R.id.msg_packet_layout)
        packetImg = packetLayout.findViewById(R.id.packet)
        wishingText = packetLayout.findViewById(R.id.wishing)
        packetStatusText = packetLayout.findViewById(R.id.packet_status)
    }

    /**
     * The last message is not read here. A null current returns before any view is touched, so the
     * row keeps whatever it showed before.
     */
    open fun bindData(last: GNetChatMessage?, cuurent: GNetChatMessage?) {
        if (cuurent == null) {
            return
        }
        boundMessage = cuurent
        msgDateTv.setText(cuurent.msgDate)
        val context = msgContentTV.context
        // ActionMode.Callback2 needs API 23. The custom selection menu is only installed when a
        // feedback module is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Modules.feedback() != null) {
                val pop = createPop()
                msgContentTV.customSelectionActionModeCallback = pop
            }
        }
        // The content is unescaped before emoji conversion, so escaped entities do not reach the
        // emoji parser.
        val content = StringEscapeUtil.unescapeHtml(cuurent.msgContent)
        fromNameTV.text = cuurent.senderName

        // In a live or cloud-work meeting, a message with receiverId 0 hides the avatar and shows
        // the sender's role label where the time would go.
        if (isLiveOrCloudWork() && cuurent.receiverId == 0L) {
            avatarLayout.visibility = View.GONE
            msgTimeTv.text = getRoleName(cuurent)
        } else {
            msgTimeTv.text = cuurent.msgTime
            avatarLayout.visibility = View.VISIBLE
            UserAvatarHelper.updateAvatar(cuurent.userAvatar, cuurent.senderName, avatarLayout)
        }

        // Packet rows hide the text view. The packet's look and click handler are set only once
        // the stored record loads. If no record is found, the packet views stay cleared.
        if (isPacket(cuurent)) {
            packetLayout.visibility = View.VISIBLE
            msgContentTV.visibility = View.GONE
            // A recycled holder may still carry the previous packet's listener, backgrounds and
            // texts, so these are reset before the lookup.
            packetLayout.setOnClickListener(null)
            packetLayout.isClickable = false
            packetLayout.background = null
            packetImg.background = null
            wishingText.text = ""
            packetStatusText.text = ""

            // Load the red packet in the background, then update the views on the main thread
            GlobalScope.launch(Dispatchers.IO) {
                val packet = getRedPacket(cuurent.redPacketOrderNo)
                packet?.let {
                    MainScope().launch {
                        if (boundMessage !== cuurent) return@launch
                        // Received or failed packets get the disabled drawables and dimmed text.
                        // All other packets get full opacity.
                        if (isReceivedPacket(packet)) {
                            packetLayout.setBackgroundResource(R.drawable.gnet_solid_yellow_disable_bg)
                            packetImg.setBackgroundResource(R.drawable.gnet_disable_packet)
                            wishingText.alpha = 0.5f
                            packetStatusText.text = packetStatusText.context.getString(R.string.gnet_received_red_packet)
                            packetStatusText.alpha = 0.35f
                        } else {
                            packetLayout.setBackgroundResource(R.drawable.gnet_solid_yellow_enable_bg)
                            packetImg.setBackgroundResource(R.drawable.gnet_enable_packet)
                            wishingText.alpha = 1.0f
                            // When red packets are enabled, the status line stays empty. Otherwise
                            // it shows the not-received string.
                            packetStatusText.text = if (ConfigService.isRedPacketEnabled()) "" else packetStatusText.context.getString(R.string.gnet_not_received_red_packet)
                            packetStatusText.alpha = 1.0f
                        }
                        wishingText.text = packet.wishing

                        // Only a row with a loaded record becomes clickable, and the dialog gets
                        // the record captured for this message.
                        packetLayout.isClickable = true
                        packetLayout.isEnabled = true
                        packetLayout.setOnClickListener {
                            InteractionHelper.showRedPacketDialog(packet)
                        }
                    }
                }
            }
        } else {
            packetLayout.visibility = View.GONE
            msgContentTV.visibility = View.VISIBLE
            msgContentTV.text = EmojiManager.getInstance().stringToExpression(context, content)
        }
    }

    /**
     * A null meetingInfo counts as not cloud-work, so only the live flag decides.
     */
    private fun isLiveOrCloudWork(): Boolean {
        return ConfigService.isLive() || ConfigService.meetingInfo?.isCloudWork == true
    }

    /**
     * Example: role 2 gives "(" plus the participant title plus ")". Any role other than 1, 2 or 3
     * gives an empty label.
     */
    private fun getRoleName(cuurent: GNetChatMessage) = when (cuurent.role) {
        1 -> "(${RoleHelper.getHostTitle()})"
        2 -> "(${RoleHelper.getParticipantTitle()})"
        3 -> "(${RoleHelper.getJointHostTitle()})"
        else -> ""
    }

    fun createPop(): ActionMode.Callback2 {
        return object : ActionMode.Callback2() {
            override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
                super.onGetContentRect(mode, view, outRect)
            }

            override fun onCreateActionMode(actionMode: ActionMode, menu: Menu?): Boolean {
                val inflater = actionMode.menuInflater
                inflater.inflate(R.menu.selection_action_menu, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            /**
             * The context is cast to Activity, so this holder's views must come from an Activity
             * context. The method returns false for every item, including report.
             */
            override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.report) {
                    Modules.feedback()?.openReport(msgContentTV.context as Activity)
                    actionMode.finish()
                }
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
    }

    open fun getRedPacket(orderNo: String?): BeanRedPacketMessage? {
        return daoRedPacketMessage.select(orderNo)
    }

    open fun isPacket(cuurent: GNetChatMessage?): Boolean {
        return cuurent?.isRedPacket ?: false
    }

    /**
     * Elvis binds tighter than ||, so this is true when either flag is true. A null packet gives
     * false.
     */
    open fun isReceivedPacket(packet: BeanRedPacketMessage?): Boolean {
        return packet?.isReceived ?: false || packet?.isFail ?: false
    }
}
