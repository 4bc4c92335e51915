/*
 * Runs a waiting-room chat screen, showing either the shared list for everyone or a private
 * conversation, chosen from intent extras in initArgs. initData asks the view model for the chat
 * partner and the first page of messages, and dataObserver routes each LiveData result to the
 * title, the list adapter or the action bar. setAllowChatStatus sets the input state and hint
 * text, and it runs again whenever membership, controller presence or controller selection
 * changes. Swipe-to-refresh pages in older messages, and picking a controller in another screen
 * resets the controller to the view model's default.
 */
package com.cydelix.chat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.util.KeyboardUtils
import com.sellelor.common.utils.DateUtil
import com.sellelor.skin.widget.SkinCompactRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.cydelix.chat.adapter.ChatListAdapter
import com.cydelix.chat.bean.MeetingChatListResult
import com.cydelix.chat.view.ChatActionBar
import com.cydelix.chat.view.CommonDateLineText
import com.cydelix.chat.vm.WaitingRoomChatViewModel
import com.cydelix.components.QsToast
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.tangmeeting.R
import java.util.Date

class WaitingRoomChatActivity : BaseSkinCompactActivity(), OnMessageListener {
    /**
     * Set in initArgs and read in initView when the adapter is built, so it must be assigned first
     * or the lateinit read throws.
     */
    private lateinit var type: ChatListAdapter.TYPE
    private var chatListAdapter: ChatListAdapter? = null
    private var userId: Long = 0L
    /**
     * Starts true, so initData enables input until an observer reports otherwise.
     */
    private var allowChat = true
    private var isParticipant = false

    @BindViewModel
    lateinit var chatViewModel: WaitingRoomChatViewModel

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_waiting_room_chat
    }

    override fun initArgs(bundle: Bundle?): Boolean {
        userId = intent.getLongExtra(CHAT_USER, 0)
        isParticipant = intent.getBooleanExtra(CHAT_IS_PARTICIPANT, true)
        // The shared list is used only when no user is given and the caller is not a participant.
        // For example, userId 0 with the participant extra missing takes the default true and
        // gives WAITINGROOM_PRIVATE.
        type = if (userId == 0L && !isParticipant) {
            ChatListAdapter.TYPE.WAITINGROOM_ALL
        } else {
            ChatListAdapter.TYPE.WAITINGROOM_PRIVATE
        }
        return super.initArgs(bundle)
    }

    override fun initData() {
        chatViewModel.initChatUser(this, userId, isParticipant) //设置对方
        chatViewModel.getMessageList(0) // 获取数据
        setAllowChatStatus(allowChat) // 是否允许发言
        // Its result arrives through controllerIsInMeeting, which can override the status set just
        // before.
        chatViewModel.checkController()
    }

    override fun dataObserver() {
        chatViewModel.chatUserResult.observe(this, { user ->
            findViewById<TextView>(R.id.gnet_chat_bar_title).text = user
        })
        chatViewModel.chatMessageResult.observe(this, { message ->
            val ll = chatListAdapter ?: return@observe
            // Messages that arrive before initView creates the adapter are dropped.
            ll.appendData(message)
        })
        chatViewModel.chatMessageListResult.observe(this, { message ->
            onMessageListReceived(message)
        })
        chatViewModel.quitResult.observe(this, { msg ->
            finish()
        })
        chatViewModel.addResult.observe(this, { id ->
            setAllowChatStatus(true)
        })
        chatViewModel.removeResult.observe(this, { id ->
            setAllowChatStatus(false)
        })
        chatViewModel.controllerIsInMeeting.observe(this, { ret ->
            setAllowChatStatus(ret)
        })
        // The emitted value is ignored; input is enabled exactly when a controller is currently
        // set.
        chatViewModel.controller.observe(this, {
            setAllowChatStatus(chatViewModel.controller.value != null)
        })
    }

    /**
     * The action bar is enabled from the parameter, while allowChat keeps the same value for later
     * reads. For the shared list, the hint depends only on participant and co-host state. For a
     * private chat, the hint depends on the flag: allow true for a non-participant gives an empty
     * hint, and allow false for a participant gives hint2.
     */
    private fun setAllowChatStatus(allow: Boolean) {
        // Runs first so the send-to target matches the controller before the hint is set.
        updateParticipantSendOptions()
        allowChat = allow
        val type = this.type
        val notificationText = when {
            type == ChatListAdapter.TYPE.WAITINGROOM_ALL -> {
                when {
                    isParticipant -> {
                        if (chatViewModel.controller.value?.isJointHost == true) {
                            getString(R.string.gnet_chat_waiting_participant_hint_co_host)
                        } else {
                            getString(R.string.gnet_chat_waiting_participant_hint_host)
                        }
                    }
                    else -> {
                        getString(R.string.gnet_chat_waiting_host_hint)
                    }
                }
            }
            allowChat -> {
                when {
                    isParticipant -> {
                        if (chatViewModel.controller.value?.isJointHost == true) {
                            getString(R.string.gnet_chat_waiting_participant_hint_co_host)
                        } else {
                            getString(R.string.gnet_chat_waiting_participant_hint_host)
                        }
                    }
                    else -> {
                        ""
                    }
                }
            }
            isParticipant -> {
                getString(R.string.gnet_chat_waiting_participant_hint2)
            }
            else -> {
                getString(R.string.gnet_chat_waiting_not_in_hint)
            }
        }
        findViewById<ChatActionBar>(R.id.gnet_chat_action_bar).apply {
            setChatEnabled(allow, notificationText)
        }
    }

    private fun updateParticipantSendOptions() {
        // Non-participants never get send-to options changed here.
        if (isParticipant) {
            if (chatViewModel.controller.value != null) {
                findViewById<ChatActionBar>(R.id.gnet_chat_action_bar).showSendtoGroup(
                    WaitingRoomService.getShowName(
                        this,
                        chatViewModel.controller.value!!
                    )
                )
            } else {
                findViewById<ChatActionBar>(R.id.gnet_chat_action_bar).hideSendtoGroup()
            }
        }
    }

    private fun onMessageListReceived(chatListResult: MeetingChatListResult) {
        // Stops the refresh spinner even if the adapter is still null.
        findViewById<SwipeRefreshLayout>(R.id.gnet_chat_srl).isRefreshing = false
        // A loadType of 1 replaces the list; any other value adds the page through loadMore.
        if (chatListResult.loadType == 1) {
            chatListAdapter?.initData(chatListResult.chatList)
        } else {
            chatListAdapter?.loadMore(chatListResult.chatList)

        }
    }

    private fun loadMore() {
        val ll = chatListAdapter
        // The offset is the number of rows already shown, e.g. 20 loaded rows request from 20.
        // Without an adapter it falls back to 0, the same as the first load.
        chatViewModel.getMessageList(ll?.itemCount?.toLong() ?: 0L)
    }

    override fun initListener() {
        findViewById<ChatActionBar>(R.id.gnet_chat_action_bar).setActionListener(object :
            ChatActionBar.ChatActionListener {
            override fun onSend(msgContent: String) {
                sendMessage(msgContent)
            }

            override fun onSendToClick() {
                // The result comes back in onActivityResult.
                WaitingRoomControllerActivity.launchForResult(this@WaitingRoomChatActivity)
            }
        })

        findViewById<SwipeRefreshLayout>(R.id.gnet_chat_srl).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadMore()
            }
        })
        findViewById<ImageView>(R.id.gnet_chat_bar_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun sendMessage(msg: String) {
        // The input is cleared only when the view model accepts the message, so a rejected send
        // keeps the typed text.
        if (chatViewModel.sendMessage(msg)) {
            findViewById<ChatActionBar>(R.id.gnet_chat_action_bar).setMessage("")
        }
    }

    override fun initView() {
        findViewById<ChatActionBar>(R.id.gnet_chat_action_bar).bindSmileyPanel(findViewById(R.id.gnet_chat_smiley))
        findViewById<SkinCompactRecyclerView>(R.id.gnet_chat_rv).run {
            layoutManager = LinearLayoutManager(this@WaitingRoomChatActivity)
            // The adapter reports scroll positions back so the date header can follow the visible
            // message.
            chatListAdapter = ChatListAdapter(type)
            chatListAdapter?.setDataScrollCallBack(object :
                ChatListAdapter.Companion.DataScrollCallBack {
                override fun onDataChanged(position: Int) {
                    updateSticky(position)
                }
            })
            // Shows today's date until updateSticky replaces it with a message's date.
            this@WaitingRoomChatActivity.findViewById<CommonDateLineText>(R.id.gnet_chat_date).setText(
                DateUtil.getDateTime(
                    "yyyy-MM-dd",
                    Date()
                )
            )
            this@WaitingRoomChatActivity.findViewById<SkinCompactRecyclerView>(R.id.gnet_chat_rv).adapter = chatListAdapter
        }
        // Sets the status bar and insets for the starting orientation.
        hideStatusWhenLandscape2()
    }

    private fun updateSticky(position: Int) {
        // Positions with no item leave the header unchanged.
        chatListAdapter?.getItem(position)?.let { chatMessage ->
            findViewById<CommonDateLineText>(R.id.gnet_chat_date).setText(chatMessage.msgDate)
        }
    }

    override fun finish() {
        // Hides the soft keyboard before the window closes, whether finish comes from back, the
        // quit result or elsewhere.
        KeyboardUtils.hideSoftInput(window.decorView)
        super.finish()
    }

    private fun hideStatusWhenLandscape2() {
        // Portrait shows the status bar and lets the layout fit system windows. Landscape hides
        // the bar, drops the insets and turns on keyboard handling in ImmersionBar.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showStatusBar()
            findViewById<ConstraintLayout>(R.id.chatLayout).fitsSystemWindows = true
            ImmersionBar.with(this).init()
        } else {
            hideStatusBar()
            findViewById<ConstraintLayout>(R.id.chatLayout).fitsSystemWindows = false
            ImmersionBar.with(this).keyboardEnable(true).init()
        }
    }

    override fun enableImmersionBar(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs again so a rotation handled without recreating the activity updates the bars.
        hideStatusWhenLandscape2()
    }

    override fun showToast(resId: Int) {
        showToast(getString(resId))
    }

    override fun showToast(msg: String) {
        QsToast.showLastShort(this, msg)
    }

    fun isPublicChat(): Boolean {
        // A session id of 0 counts as the public chat.
        return chatViewModel.getSessionId() == 0L
    }

    companion object {
        const val CHAT_IS_PARTICIPANT = "participant"
        const val CHAT_USER = "chatUser"

        /**
         * isParticipant defaults to false here, so openChat(ctx, 0) opens the shared waiting-room
         * list.
         */
        fun openChat(
            context: Context,
            userId: Long,
            isParticipant: Boolean = false
        ) {
            val intent = Intent(context, WaitingRoomChatActivity::class.java)
            intent.putExtra(CHAT_USER, userId)
            intent.putExtra(CHAT_IS_PARTICIPANT, isParticipant)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // postValue triggers the controller observer, which updates the send-to option and the
            // allowed state.
            chatViewModel.controller.postValue(chatViewModel.getDefaultController())
        }
    }

}
