/*
 * Shows one chat conversation. openChat puts a user id and an allow-chat flag into the Intent
 * extras, and initData hands them to the view model and asks for the first page of messages.
 * dataObserver sends each view-model result where it belongs: the title, the adapter, the
 * marketing tip or the action bar. It also closes the screen on quit, on a waiting-room signal or
 * on event 0. Pulling to refresh asks for older messages, using the adapter's item count as the
 * offset. The activity registers as a customer-service message listener in initListener and
 * unregisters in onDestroy.
 */
package com.cydelix.chat.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.popup.util.KeyboardUtils
import com.sellelor.common.utils.DateUtil
import com.sellelor.skin.SkinManager
import com.cydelix.TangSdkApp
import com.cydelix.chat.adapter.ChatListAdapter
import com.cydelix.chat.bean.MarketMessage
import com.cydelix.chat.bean.MeetingChatListResult
import com.cydelix.chat.view.ChatActionBar
import com.cydelix.chat.view.MarketingTipLayout
import com.cydelix.chat.vm.ChatViewModel
import com.cydelix.components.QsToast
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.tangmeeting.R
import com.cydelix.tangmeeting.util.SystemUtils
import kotlinx.android.synthetic.main.gnet_activity_chat.*
import java.util.Date

class ChatActivity : BaseSkinCompactActivity(), OnMessageListener {

    private var chatListAdapter: ChatListAdapter? = null
    /**
     * Runs on every soft-keyboard height change, closing included, so the newest message stays in
     * view.
     */
    private val autoSrcroll2EndListener = object : KeyboardUtils.OnSoftInputChangedListener {
        override fun onSoftInputChanged(height: Int) {
            chatListAdapter?.scrollToEnd()
        }
    }
    /**
     * Lazy, so the instance registered in initListener is the same one removed in onDestroy.
     */
    private val popupView by lazy { BottomPopupView(this) }

    /**
     * Read by initData, initListener and dataObserver; any access before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @BindViewModel
    lateinit var chatViewModel: ChatViewModel

    companion object {
        const val CHAT_USER = "chatUser"
        const val CHAT_ENABLED = "allowChat"

        /**
         * initData reads these extras back with defaults of 0L for the user and true for chat
         * allowed.
         */
        fun openChat(context: Context, chatUser: Long, chatEnable: Boolean) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(CHAT_USER, chatUser)
            intent.putExtra(CHAT_ENABLED, chatEnable)
            context.startActivity(intent)
        }
    }

    /**
     * 判断当前是否是群聊
     */
    fun isPublicChat(): Boolean {
        // A session id of 0 counts as group chat; any other value is a private session.
        return chatViewModel.getSessionId() == 0L
    }

    override fun showToast(strRes: Int) {
        showToast(getString(strRes))
    }

    override fun showToast(msg: String) {
        QsToast.showLastShort(this, msg)
    }

    private fun checkRegisterTip() {
        // Called from onResume, so the tip reflects any change made while the user was away, such
        // as in the browser opened by goRegister.
        gnet_chat_register_group.visibility = if (chatViewModel.shouldShowRegister()) View.VISIBLE else View.GONE
    }

    private fun goRegister() {
        SystemUtils.goBrowser(this, chatViewModel.getRegisterUrl())
    }

    //跳转到客服系统
    @Suppress("DEPRECATION")
    private fun goConfHelper() {
        // Does nothing when no customer-service module exists. source and sourceName fall back to
        // the in-meeting defaults when the module returns null.
        TangSdkApp.modules.customerService()?.let { impl ->
            val customerServiceParam = chatViewModel.getCustomerServiceParam()
            customerServiceParam.run {
                source = TangSdkApp.modules.customerService()?.getSource(UrlParam.CsSource.inMeeting.source)
                        ?: UrlParam.CsSource.inMeeting.source
                sourceName = TangSdkApp.modules.customerService()?.getSourceName(UrlParam.CsSource.inMeeting.sourceName)
                        ?: UrlParam.CsSource.inMeeting.sourceName
            }
            impl.openCSUI(this, customerServiceParam)
        }
    }

    override fun initData() {
        val chatUserId = intent.getLongExtra(CHAT_USER, 0L)
        // With no extra, chat starts enabled.
        val chatAllowed = intent.getBooleanExtra(CHAT_ENABLED, true)
        chatViewModel.initChatUser(this, chatUserId)
        // Offset 0 requests the newest page. The reply arrives through chatMessageListResult, not
        // as a return value.
        chatViewModel.getMessageList(0L)
        // The initial state never uses the conference-maximum message; only confMaxResult event 1
        // does.
        setAllowChatStatus(chatAllowed, false)
    }

    override fun initListener() {
        TangSdkApp.modules.customerService()?.register(this)
        gnet_chat_register_tip.setOnClickListener { goRegister() }
        gnet_chat_action_bar.setActionListener(object : ChatActionBar.ChatActionListener {
            override fun onSend(msgContent: String) {
                sendMessage(msgContent)
            }
        })
        gnet_chat_market_tip.setMarketActionCallBack(object : MarketingTipLayout.MarketActionCallBack {
            override fun forDetail() {

            }

            override fun onClosed() {

            }

        })
        gnet_chat_srl.setOnRefreshListener { loadMore() }
        gnet_chat_bar_back.setOnClickListener { onBackPressed() }
        gnet_chat_bar_helper.setOnClickListener { goConfHelper() }
        // Paired with removeLayoutChangeListener in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(window, popupView, autoSrcroll2EndListener)
    }

    override fun initView() {
        gnet_chat_action_bar.bindSmileyPanel(gnet_chat_smiley)
        gnet_chat_rv.layoutManager = LinearLayoutManager(this)
        chatListAdapter = ChatListAdapter()
        chatListAdapter?.setDataScrollCallBack(object : ChatListAdapter.Companion.DataScrollCallBack {
            override fun onDataChanged(index: Int) {
                updateSticky(index)
            }

        })
        // Starts as today's date; updateSticky replaces it with an item's msgDate as the visible
        // data changes.
        gnet_chat_date.text = DateUtil.getDateTime("yyyy-MM-dd", Date())
        gnet_chat_rv.adapter = chatListAdapter
        gnet_chat_bar_helper.visibility = if (TangSdkApp.modules.customerServiceEnable()) View.VISIBLE else View.GONE
        // The dot needs both a pending in-meeting message and an enabled service; updateInMeeting
        // recomputes it later.
        gnet_chat_bar_helper_dot.visibility = if (TangSdkApp.modules.customerService()?.hasNewInMeeting() == true &&
                TangSdkApp.modules.customerServiceEnable()) View.VISIBLE else View.GONE
        hideStatusWhenLandscape2()
    }

    private fun hideStatusWhenLandscape2() {
        // Makes the root layout keep room for the system bars.
        chatLayout.fitsSystemWindows = true

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Dark status-bar text in day mode, light in night mode.
            immersionBar?.statusBarDarkFont(!SkinManager.instance.isNightMode)
                    ?.transparentStatusBar()
                    ?.keyboardEnable(true)
                    ?.init()
        } else {
            immersionBar?.statusBarDarkFont(!SkinManager.instance.isNightMode)
                    ?.transparentStatusBar()
                    ?.keyboardEnable(true)
                    ?.init()
        }
    }

    private fun loadMore() {
        // Uses the number of loaded items as the offset, for example 20 shown items gives
        // getMessageList(20). Without an adapter it falls back to 0.
        chatViewModel.getMessageList(chatListAdapter?.itemCount?.toLong() ?: 0L)
    }

    override fun finish() {
        KeyboardUtils.hideSoftInput(window.decorView)
        super.finish()
    }

    private fun sendMessage(message: String) {
        // The input is cleared only when the view model accepts the message, so text that fails to
        // send stays for another try.
        if (chatViewModel.sendMessage(message)) {
            gnet_chat_action_bar.setMessage("")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_chat
    }

    override fun enableImmersionBar(): Boolean {
        return true
    }

    private fun setAllowChatStatus(allowChat: Boolean, isConfMax: Boolean = false) {
        // An empty reason when allowed. Otherwise the conference-maximum text if isConfMax is
        // true, else the forbidden-by-host text.
        gnet_chat_action_bar.setChatEnabled(allowChat, if (allowChat) "" else if (isConfMax) getString(R.string.gnet_chat_forbidden_conf_max) else getString(R.string.gnet_chat_forbidden_by_host))
    }

    private fun updateMarketContent(marketMessage: MarketMessage) {
        gnet_chat_market_tip.show()
        // imgUrl and words may be null when content is missing; the tip is shown either way.
        chatViewModel.loadMarketIcon(gnet_chat_market_tip.getMarketIcon(), marketMessage.content?.imgUrl)
        gnet_chat_market_tip.setMarketContent(marketMessage.content?.words)
    }

    private fun updateSticky(index: Int) {
        chatListAdapter?.getItem(index)?.let {
            gnet_chat_date.text = it.msgDate
        }
    }

    private fun onMessageListReceived(meetingChatListResult: MeetingChatListResult) {
        // The refresh spinner stops for every reply, first page or older page.
        gnet_chat_srl.isRefreshing = false
        // loadType 1 replaces the whole list; any other value goes to loadMore as an older page.
        if (meetingChatListResult.loadType == 1) {
            chatListAdapter?.initData(meetingChatListResult.chatList)
        } else {
            chatListAdapter?.loadMore(meetingChatListResult.chatList)
        }
    }


    override fun dataObserver() {
        chatViewModel.chatUserResult.observe(this, Observer {
            gnet_chat_bar_title.text = it
        })
        chatViewModel.marketResult.observe(this, Observer {
            updateMarketContent(it)
        })
        chatViewModel.chatMessageResult.observe(this, Observer {
            // A single live message is appended to the end.
            chatListAdapter?.appendData(it)
        })
        chatViewModel.chatMessageListResult.observe(this, Observer {
            onMessageListReceived(it)
        })
        chatViewModel.quitResult.observe(this, Observer {
            finish()
        })
        chatViewModel.confMaxResult.observe(this, Observer {
            // Event 0 closes the screen, 1 and 2 set the chat state with the conference-maximum or
            // host reason, and other values are ignored.
            when (it.event) {
                0 -> {
                    finish()
                }
                1 -> {
                    setAllowChatStatus(it.allowChat, true)
                }
                2 -> {
                    setAllowChatStatus(it.allowChat, false)
                }
            }
        })
        chatViewModel.inWaitingRoomResult.observe(this, Observer {
            // Only a true value closes the screen; false leaves it open.
            if (it) {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.removeLayoutChangeListener(window.decorView, popupView)
        TangSdkApp.modules.customerService()?.unRegister(this)

    }

    override fun onResume() {
        super.onResume()
        checkRegisterTip()
    }

    override fun updateInMeeting(unReadCount: Int, messageType: Int, isInMeeting: Boolean) {
        super.updateInMeeting(unReadCount, messageType, isInMeeting)
        // Unlike initView, this uses the isInMeeting argument instead of asking the module for
        // hasNewInMeeting.
        gnet_chat_bar_helper_dot.visibility = if (isInMeeting && TangSdkApp.modules.customerServiceEnable()) View.VISIBLE else View.GONE
    }

    fun updateRedPacketStatus() {
        // Redraws every row without changing the list data.
        chatListAdapter?.notifyDataSetChanged()
    }
}
