/*
 * Wraps the NIM client so one user can log in, enter one chat room, and exchange text and custom
 * messages there and over point-to-point sessions. The constructor configures the SDK. init()
 * stores the session parameters, initializes the SDK, logs in and registers status observers. When
 * the online status reaches LOGINED, the message observers are registered and the room is entered.
 * Incoming messages become MessageInfo objects that are fanned out to every registered
 * MessengerCallback. Chat-room status tracks network breaks so that missed room history can be
 * pulled after reconnecting and so that sends are refused meanwhile. release() logs out,
 * unregisters all five observers and clears the room and login state.
 */
package com.sellelor.sdk.messenger.nim

import android.annotation.SuppressLint
import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.sellelor.sdk.messenger.IMessenger
import com.sellelor.sdk.messenger.MessageInfo
import com.sellelor.sdk.messenger.MessengerCallback
import com.sellelor.sdk.messenger.MessengerParam
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.OnlineClient
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/**
 * The lint suppression covers keeping the constructor's Context in a property for the whole life
 * of this object.
 */
@SuppressLint("StaticFieldLeak")
class CustomMessenger(val context: Context) : IMessenger {
    companion object {
        const val TAG = "CustomMessenger"
    }

    private var nimInited = false
    /**
     * The chat room id, always used in its decimal string form for entering, pulling history and
     * sending; release() sets it back to 0.
     */
    var roomId = 0L
    /**
     * Written into every outgoing message's remote extension under "role". It is read at send
     * time, so a change made through onRoleChanged affects later messages only.
     */
    private var userRole = 0
    /**
     * Built in init() and handed to login(), so login() must not run before init(); cleared by
     * release().
     */
    private var loginInfo: LoginInfo? = null
    /**
     * Receives every incoming message. A callback added twice is called twice per message.
     */
    private val callbackList = mutableListOf<MessengerCallback>()
    /**
     * Prefix of every point-to-point target account: with "conf1" and a fromSessionId of "u9",
     * messages go to "conf1-u9".
     */
    private var tempConfId = ""
    /**
     * Sent under the "name" key. incomingChatRoomMsg reads the same key to label the sender.
     */
    private var userName: String = ""

    // 网络重连后拉取消息的时间指针
    var netBrokenTime: Long = 0L
    /**
     * Set on chat-room NET_BROKEN and cleared on LOGINED. While it is true, all four send methods
     * return false without sending.
     */
    var isNetBroken = false

    /**
     * Configuration runs at construction, ahead of the NIMClient.initSDK() call in init(). No
     * LoginInfo is passed here, because login is performed explicitly later by login().
     */
    init {
        val sdkOptions = SDKOptions()
        sdkOptions.appKey = "YOUR_NIM_APP_KEY"
        sdkOptions.checkManifestConfig = true
        Log.i(TAG, "current process: ${Thread.currentThread()}, ${Process.myPid()}")
        //init sdk
        NIMClient.config(context, null, sdkOptions)
    }

    //进入聊天室，主要是进入聊天室，收发聊天室消息
    private fun enterChatRoom() {
        // The room id goes in as a string, the same form used by the send methods and by the
        // history pull.
        val data = EnterChatRoomData(roomId.toString())
        val mode = 3
        val enterRequest =
            NIMClient.getService(ChatRoomService::class.java)
                .enterChatRoomEx(data, mode)
        // The outcome is only logged. There is no retry, and the registered callbacks are not told
        // whether entry succeeded.
        enterRequest.setCallback(object : RequestCallback<EnterChatRoomResultData?> {
            override fun onSuccess(result: EnterChatRoomResultData?) {
                Log.i(TAG, "enter chat room success")
            }

            override fun onFailed(code: Int) {
                Log.i(TAG, "enter chat room failed: $code")
            }

            override fun onException(exception: Throwable) {
                Log.e(TAG, "enter chat room exception: $exception", exception)
            }
        })
    }


    //收到点对点消息，按消息类型分发
    private val incomingMessageObserver by lazy {
        // Held lazily so the same instance is registered on LOGINED and unregistered in release().
        // Text messages pass their content and custom messages their attachment string; any other
        // type is logged and dropped.
        Observer<List<IMMessage>> { messages ->
            for (message in messages) {
            when (message.msgType) {
                MsgTypeEnum.text -> {
                    Log.i(
                        TAG,
                        "text message [${message.fromAccount}]: ${message.content}"
                    )
                    onMessageReceived(MessageInfo(message.fromAccount, null, message.content))
                }
                MsgTypeEnum.custom -> {
                    Log.i(
                        TAG, "custom message [${message.fromAccount}]: " + message.attachStr
                    )
                    onCustomMessageReceived(
                        MessageInfo(
                            message.fromAccount, null, message.attachStr
                        )
                    )
                }
                else -> {
                    Log.i(
                        TAG, "chat message type: ${message.msgType}, " + "[${message.fromAccount}]: " +
                                message.attachStr
                    )
                }
            }
            }
        }
    }

    /**
     * Compares string forms, so with roomId 42 only the session id "42" matches. A null session id
     * never matches, because roomId.toString() is never null.
     */
    private fun isRoomChatSession(sessionId: String?): Boolean {
        return TextUtils.equals(sessionId, roomId.toString())
    }

    /**
     * Replaces any remote extension already on the message with a map of the current role and
     * name, the same two keys that incomingChatRoomMsg reads back.
     */
    private fun setMessageExtraInfo(message: IMMessage) {
        val remoteExtentionMap = mutableMapOf<String, Any?>()
        remoteExtentionMap["role"] = userRole
        remoteExtentionMap["name"] = userName
        message.remoteExtension = remoteExtentionMap
    }

    /**
     * Handles both live room messages and history pulled after a reconnect. For text, the sender
     * name comes from the "name" extension, else the sender nick, else "". The role falls back to
     * 0 when it is absent or cannot be cast to Int. Text messages are delivered with an empty
     * first argument, while custom ones carry fromAccount.
     */
    private val incomingChatRoomMsg by lazy {
        Observer<List<ChatRoomMessage>> { messages ->
            for (message in messages) {
                when (message.msgType) {
                    MsgTypeEnum.text -> {
                        Log.i(
                            TAG,
                            "chat text message [${message.fromAccount}]: ${message.content}"
                        )
                        var userName = if (message.remoteExtension != null
                            && message.remoteExtension["name"] != null) {
                            message.remoteExtension["name"] as String
                        } else if (message.chatRoomMessageExtension != null) {
                            message.chatRoomMessageExtension.senderNick
                        } else {
                            ""
                        }

                        var userRole = if (message.remoteExtension != null
                            && message.remoteExtension["role"] != null) {
                            try {
                                message.remoteExtension["role"] as Int
                            } catch (e: Exception) {
                                Log.i(TAG, "occur exception ${e.printStackTrace()}")
                                Log.i(TAG, "role: " + message.remoteExtension["role"])
                                0
                            }
                        } else {
                            0
                        }
                        onChatRoomMessageReceived(MessageInfo("", null, message.content,
                            userName,userRole))
                    }
                    MsgTypeEnum.custom -> {
                        Log.i(
                            TAG, "chat custom message [${message.fromAccount}]: ${message.attachment}"
                        )
                        onChatCustomMessageReceived(
                            MessageInfo(
                                message.fromAccount, null, message.attachStr
                            )
                        )
                    }
                    else -> {
                        Log.i(
                            TAG, "chat message type: ${message.msgType}, " +
                                    "[${message.fromAccount}]: " + message.attachStr
                        )
                    }
                }
            }
        }
    }

    /**
     * When another client of this account is reported online, only the first entry in the list is
     * kicked. A null or empty list does nothing.
     */
    private val clientsObserver: Observer<List<OnlineClient>> by lazy {
        Observer {
            if (it != null && it.isNotEmpty()) {
                val clientType = it[0].clientType
                Log.i(TAG, "online client: $clientType")
                NIMClient.getService(AuthService::class.java).kickOtherClient(it[0])
                    .setCallback(object : RequestCallback<Void> {
                        override fun onSuccess(param: Void?) {
                            Log.i(TAG, "kick out success")
                        }

                        override fun onFailed(code: Int) {
                            Log.i(TAG, "kick out fail: $code")
                        }

                        override fun onException(exception: Throwable) {
                            Log.e(TAG, "kick out fail: $exception", exception)
                        }
                    })
            }
        }
    }

    /**
     * Example: NET_BROKEN at time 1000 stores 1000, and a second NET_BROKEN at 2000 keeps 1000. On
     * LOGINED, up to 100 newer messages from 1000 are requested and fed through
     * incomingChatRoomMsg as if they were live. If the pull fails, 1000 is restored unless a later
     * break has already stored its own time.
     */
    private val chatRoomStatusObserver: Observer<ChatRoomStatusChangeData> by lazy {
        Observer { data ->
            Log.i(TAG, "room status: ${data.status}")
            when (data.status) {
                StatusCode.LOGINED -> {
                    // 聊天室消息拉取
                    isNetBroken = false
                    // netBrokenTime 为断开的时间，保存下来，用于下面拉取消息的接口
                    if (netBrokenTime > 0) {
                        // The break time is copied before the request because netBrokenTime is
                        // reset just below, before the asynchronous callbacks run.
                        val brokenAt = netBrokenTime
                        NIMClient.getService(ChatRoomService::class.java)
                            .pullMessageHistoryEx(roomId.toString(), netBrokenTime,
                                100, QueryDirectionEnum.QUERY_NEW)
                            .setCallback(object : RequestCallback<List<ChatRoomMessage>> {
                                override fun onSuccess(param: List<ChatRoomMessage>) {
                                    Log.i(TAG, "pull message, size: ${param.size}")
                                    if (param.isNotEmpty()) {
                                        incomingChatRoomMsg.onEvent(param)
                                    }
                                }
                                override fun onFailed(code: Int) {
                                    Log.i(TAG, "pull message failed, code: $code")
                                    if (netBrokenTime == 0L) netBrokenTime = brokenAt
                                }
                                override fun onException(exception: Throwable?) {
                                    Log.e(TAG, "pull message exception: $exception", exception)
                                    if (netBrokenTime == 0L) netBrokenTime = brokenAt
                                }
                            })
                        // Cleared right after issuing the pull, so a break that happens while the
                        // pull is pending records a fresh time. The failure handlers only restore
                        // brokenAt while the value is still 0.
                        netBrokenTime = 0
                    }
                }
                StatusCode.NET_BROKEN -> {
                    // 上次未拉取成功的断开时间保留，下次从那里拉取
                    if (netBrokenTime == 0L) netBrokenTime = System.currentTimeMillis()
                    isNetBroken = true
                }
                // UNLOGIN and any status not listed here leave the flags unchanged.
                StatusCode.UNLOGIN -> {
                }
            }
        }
    }

    //初始化聊天室sdk登录
    private fun login() {
        Log.i(TAG, "do login()")
        NIMClient.getService(AuthService::class.java).login(loginInfo)
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onFailed(code: Int) {
                    Log.i(TAG, "login onFailed : $code")
                }

                override fun onSuccess(param: LoginInfo) {
                    Log.i(TAG, "login onSuccess : " + NIMClient.getStatus())
                }

                override fun onException(e: Throwable?) {
                    Log.e(TAG, "login onException ", e)
                }
            })

        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(
            onlineStatusObserver, true
        )
    }

    /**
     * Every LOGINED event registers both message observers again and enters the room again.
     * Because the instances are lazy singletons, the same observer objects are reused each time.
     */
    private val onlineStatusObserver: Observer<StatusCode> by lazy {
        Observer {
            Log.i(TAG, "online status: $it")
            if (it == StatusCode.LOGINED) {
                NIMClient.getService(MsgServiceObserve::class.java)
                    .observeReceiveMessage(incomingMessageObserver, true)
                NIMClient.getService(ChatRoomServiceObserver::class.java)
                    .observeReceiveMessage(incomingChatRoomMsg, true)
                enterChatRoom()
            }
        }
    }

    /**
     * Subscribes to other-client reports and chat-room status. init() calls it after login(), and
     * release() removes both subscriptions.
     */
    private fun observeEvent() {
        Log.i(TAG, "observeEvent(), context=${this.context}")
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOtherClients(clientsObserver, true)
        NIMClient.getService(ChatRoomServiceObserver::class.java)
            .observeOnlineStatus(chatRoomStatusObserver, true)
    }

    /**
     * The parameters are stored first because login() and the send methods read them. initSDK
     * comes before any service use. The custom attachment parser is registered before login so
     * that incoming custom messages can be parsed. The token is masked in the log.
     */
    override fun init(context: Context, param: MessengerParam) {
        Log.i(
            TAG,
            "CustomMessenger init: appkey=${param.appKey}, token=***, " +
                    "accid=${param.accId}, roomId=${param.roomId}, role=${param.role}"
        )
        tempConfId = param.tempConfId
        roomId = param.roomId
        userRole = param.role
        userName = param.selfName
        loginInfo = LoginInfo(param.accId, param.token, param.appKey)
        NIMClient.initSDK()
        NIMClient.getService(MsgService::class.java)
                .registerCustomAttachmentParser(CustomAttachParser())
        login()
        observeEvent()
    }

    /**
     * This and the next three overrides forward to every registered callback in registration
     * order; the incoming observers are what call them.
     */
    override fun onChatCustomMessageReceived(message: MessageInfo) {
        callbackList.forEach {
            it.onChatCustomMessageReceived(message)
        }
    }

    override fun onChatRoomMessageReceived(message: MessageInfo) {
        callbackList.forEach {
            it.onChatRoomMessageReceived(message)
        }
    }

    override fun onCustomMessageReceived(message: MessageInfo) {
        callbackList.forEach {
            it.onCustomMessageReceived(message)
        }
    }

    override fun onMessageReceived(message: MessageInfo) {
        callbackList.forEach {
            it.onMessageReceived(message)
        }
    }

    override fun onRoleChanged(userRole: Int) {
        this.userRole = userRole
    }

    /**
     * No duplicate check is made, so the same callback can be listed more than once.
     */
    override fun registerMessengerCallback(callback: MessengerCallback) {
        callbackList.add(callback)
    }

    /**
     * The unregistration calls pass false with the same lazy instances that were registered.
     * userRole, userName, isNetBroken and the callback list are not reset.
     */
    override fun release() {
        nimInited = false
        Log.i(TAG, "nim logout")
        NIMClient.getService(AuthService::class.java).logout()
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, false)
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOtherClients(clientsObserver, false)
        NIMClient.getService(ChatRoomServiceObserver::class.java)
            .observeOnlineStatus(chatRoomStatusObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(incomingMessageObserver, false)
        NIMClient.getService(ChatRoomServiceObserver::class.java)
            .observeReceiveMessage(incomingChatRoomMsg, false)
        roomId = 0
        netBrokenTime = 0
        loginInfo = null
        tempConfId = ""
    }

    /**
     * Returns true once the message is handed to the SDK, not when it is delivered; the delivery
     * result goes to CustomRequestCallback. The seq is the current millisecond, so two sends
     * within the same millisecond share a seq.
     */
    override fun sendChatRoomCustomMessage(messageInfo: MessageInfo):Boolean {
        if (isNetBroken) return false
        val seq = System.currentTimeMillis()
        Log.i(TAG, "send chat room custom message: ${messageInfo.message}, seq:$seq")
        val customMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
            roomId.toString(), DefaultCustomAttachment(messageInfo.message)
        )
        setMessageExtraInfo(customMessage)
        NIMClient.getService(ChatRoomService::class.java).sendMessage(customMessage, true)
            .setCallback(CustomRequestCallback(seq))
        return true
    }

    /**
     * Same flow as the custom variant, but builds a plain text room message carrying the caller's
     * text and this user's role and name.
     */
    override fun sendChatRoomMessage(messageInfo: MessageInfo):Boolean {
        if (isNetBroken) return false
        val seq = System.currentTimeMillis()
        Log.i(TAG, "send chat room message: ${messageInfo.message}, seq:$seq")
        val textMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId.toString(),
                messageInfo.message)
        setMessageExtraInfo(textMessage)
        NIMClient.getService(ChatRoomService::class.java).sendMessage(textMessage, true)
    .setCallback(CustomRequestCallback(seq))
        return true
    }

    /**
     * Sent point to point to tempConfId plus "-" plus fromSessionId. After release() clears
     * tempConfId, a session "u9" would be addressed as "-u9".
     */
    override fun sendCustomMessage(messageInfo: MessageInfo):Boolean {
        if (isNetBroken) return false
        val seq = System.currentTimeMillis()
        Log.i(TAG, "send custom message: ${messageInfo.message}, seq:$seq")
        val mdcCustomMessage = MessageBuilder.createCustomMessage(
                tempConfId.plus("-${messageInfo.fromSessionId}"), SessionTypeEnum.P2P,
                DefaultCustomAttachment(messageInfo.message)
        )
        setMessageExtraInfo(mdcCustomMessage)
        NIMClient.getService(MsgService::class.java).sendMessage(mdcCustomMessage, true)
                .setCallback(CustomRequestCallback(seq))
        return true
    }

    /**
     * Plain text counterpart of sendCustomMessage, using the same target account and the same
     * refusal while isNetBroken is true.
     */
    override fun sendMessage(messageInfo: MessageInfo):Boolean {
        if (isNetBroken) return false
        val seq = System.currentTimeMillis()
        Log.i(TAG, "send message: ${messageInfo.message}, seq:$seq")
        val mdcTextMessage = MessageBuilder.createTextMessage(
                tempConfId.plus("-${messageInfo.fromSessionId}"),
                SessionTypeEnum.P2P, messageInfo.message
        )
        setMessageExtraInfo(mdcTextMessage)
        NIMClient.getService(MsgService::class.java).sendMessage(mdcTextMessage, true)
                .setCallback(CustomRequestCallback(seq))
        return true
    }

    /**
     * Removes the first matching occurrence only; nothing happens if the callback was never
     * registered.
     */
    override fun unRegisterMessengerCallback(callback: MessengerCallback) {
        callbackList.remove(callback)
    }
}
