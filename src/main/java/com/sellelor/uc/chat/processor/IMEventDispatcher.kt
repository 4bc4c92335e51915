/*
 * Receives IM SDK messages and connection-status changes, turns each incoming IMMessage into a
 * Message, and hands it to one consumer chosen by its appId. registerListeners and
 * unregisterListeners attach and detach this object for every appId in appIds, while
 * registerChatListener and unregisterChatListener do the same through addCallback for AppChat
 * only. Connection state is kept in two volatile timestamps: a NotConnected status records
 * disconnectTime, and the next Connected status uses it to decide whether per-session caches are
 * cleared and a reconnect broadcast is sent.
 */
package com.sellelor.uc.chat.processor

import android.content.Intent
import com.sellelor.imlib.mgr.listener.IMMessageListener
import com.sellelor.imlib.mgr.listener.NetStatus
import com.sellelor.imlib.mgr.listener.NetStatusListener
import com.sellelor.imlib.msg.IMMessage
import com.sellelor.imlib.thrift.AppId
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.BroadcastHelper
import com.sellelor.uc.base.util.ImServiceFacade
import com.sellelor.uc.biz.conf.ConferenceManager2
import com.sellelor.uc.biz.conf.LocationCache
import com.sellelor.uc.biz.msgmgr.Message
import com.sellelor.uc.biz.msgmgr.SessionMgr
import com.sellelor.uc.biz.settings.UserSessionManager

object IMEventDispatcher : IMMessageListener, NetStatusListener {
    /**
     * Offline start time taken from SessionMgr on NotConnected. It stays nonzero until
     * resetDisconnectTime is called, so every Connected status before that reset repeats the cache
     * clearing and the broadcast.
     */
    @Volatile
    private var disconnectTime = 0L
    /**
     * Wall-clock time of the latest Connected status. Java reads it through a static getter, and
     * only onReceive(NetStatus) writes it.
     */
    @Volatile
    @JvmStatic
    var lastConnectTime = 0L
        private set
    private val TAG = IMEventDispatcher::class.java.simpleName
    /**
     * Apps this object is registered for. AppFiletransfer appears here but has no branch in
     * dispatchMessage, so its messages reach no consumer.
     */
    private val appIds = arrayOf(AppId.AppChat, AppId.AppNotify, AppId.AppAck, AppId.AppMeeting, AppId.AppOrganization,
            AppId.AppPresence, AppId.AppAddressBook, AppId.AppAudio, AppId.AppFiletransfer, AppId.AppCalendar,
            AppId.AppTimeNews, AppId.AppAPI, AppId.AppSync, AppId.AppThirdparty, AppId.AppRoomManagement)

    @JvmStatic
    fun processMessage(msg: Message?) {
        if (msg == null) {
            LogUtil.w(TAG, "processMessage->Invalid param of msg null")
            return
        }
        // 客户端自己处理消息状态
        msg.state = (if (msg.isFromSelf) 4 else 3).toByte()
        LogUtil.d(TAG, "processPushMsg->uc msg: %s", msg)
        // Consumer exceptions are caught and logged so they never propagate back into the listener
        // callback that delivered the message.
        try {
            dispatchMessage(msg)
        } catch (e: Exception) {
            LogUtil.e(TAG, "processMessage->exception:", e)
        }
    }

    /**
     * 注册网络状态监听器
     */
    @JvmStatic
    fun registerChatListener() {
        ImServiceFacade.addCallback(AppId.AppChat, this)
    }

    /**
     * 注册消息监听器
     */
    @JvmStatic
    fun registerListeners() {
        for (appId in appIds) {
            ImServiceFacade.addListener(appId, this)
        }
    }

    @JvmStatic
    fun resetDisconnectTime() {
        disconnectTime = 0
    }

    /**
     * 移除消息监听器
     */
    @JvmStatic
    fun unregisterListeners() {
        for (appId in appIds) {
            ImServiceFacade.removeListener(appId, this)
        }
    }

    /**
     * 移除网络状态监听器
     */
    @JvmStatic
    fun unregisterChatListener() {
        ImServiceFacade.removeCallback(AppId.AppChat, this)
    }

    /**
     * Null messages are ignored; any other is copied into a Message and goes through the same path
     * as direct processMessage callers.
     */
    override fun onReceive(msg: IMMessage?) {
        if (msg != null) {
            val message = convertMessage(msg)
            processMessage(message)
        }
    }

    private fun dispatchMessage(msg: Message) {
        LogUtil.v(TAG, "Start to process message")
        // Maps appId to one singleton consumer; an appId with no branch yields null and the
        // message is silently skipped.
        var msgConsumer: MessageConsumer? = when (msg.appId.toInt()) {
            AppId.AppChat.value -> ChatMsgProcessor.getInstance()
            AppId.AppNotify.value -> SystemMsgProcessor.getInstance()
            AppId.AppAck.value -> AckMessageHandler.getInstance()
            AppId.AppMeeting.value -> ConferenceMessageHandler.getInstance()
            AppId.AppOrganization.value -> EmployeeRightsMessageHandler.getInstance()
            AppId.AppPresence.value -> PassThroughMessageHandler.getInstance()
            AppId.AppAddressBook.value -> AddressBookMessageHandler.getInstance()
            AppId.AppAudio.value -> AudioChatMessageHandler.getInstance()
            AppId.AppCalendar.value -> ConfShareMessageHandler.getInstance()
            AppId.AppTimeNews.value -> TimeNewsMsgProcessor.getInstance()
            AppId.AppAPI.value -> AppMessageHandler.getInstance()
            AppId.AppSync.value -> SyncMsgProcessor.getInstance()
            AppId.AppThirdparty.value -> NoopMsgProcessor.getInstance()
            AppId.AppRoomManagement.value -> RoomManagerMessageHandler.getInstance()
            else -> null
        }
        msgConsumer?.consume(msg)
    }

    override fun onReceive(status: NetStatus) {
        // On reconnect the conference sync time is clamped first. Caches are cleared only if a
        // disconnect was recorded; for example, a disconnectTime of 0 after resetDisconnectTime
        // skips the clearing.
        if (status == NetStatus.Connected) {
            lastConnectTime = System.currentTimeMillis()
            ConferenceManager2.getInstance().clampLastSyncTime()
            if (disconnectTime > 0) {
                LocationCache.getInstance().clear()
                SessionMgr.getInstance().clearReadStates()
                BroadcastHelper.sendLocalBroadcast(Intent("com.sellelor.uc.action.ucasReconnect"))
            }
        } else if (status == NetStatus.NotConnected) {
            disconnectTime = SessionMgr.getInstance().offlineStartTime
        } else if (status == NetStatus.SessionTimeOut) {
            // A session timeout triggers an asynchronous refresh; any other status is ignored.
            UserSessionManager.getInstance().refreshSessionAsync()
        }
    }

    @JvmStatic
    fun convertMessage(msg: IMMessage): Message {
        val message = Message()
        message.id = msg.id
        message.version = msg.version
        message.pri = msg.pri
        message.protocolType = msg.protocolType
        message.protocolId = msg.protocolId
        message.appId = msg.appId
        message.content = msg.content
        message.timestamp = msg.timestamp
        message.conversation = msg.conversation
        message.from = msg.from
        message.to = msg.to
        message.seq = msg.seq
        message.chatSessionId = msg.chatSessionId
        message.state = msg.state
        message.contentLen = msg.contentLen
        message.valid = msg.valid
        message.fieldIds = msg.fieldIds
        message.contentFieldId = msg.contentFieldId
        message.toPrivate = msg.toPrivate
        message.controlPri = msg.controlPri
        message.channelPri = msg.channelPri
        message.groupAtUsers = msg.groupAtUsers
        message.serviceId = msg.serviceId
        return message
    }
}
