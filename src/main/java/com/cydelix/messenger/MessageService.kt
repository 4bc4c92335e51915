/*
 * Keeps a single shared messaging hub for a meeting: it owns the messenger instances, relays
 * incoming messages to the registered listeners, and sends outgoing messages through the right
 * messenger. init must run first. In non-live mode one TangMessenger handles every kind of
 * message. In live mode a TangMessenger handles session, custom and waiting-room messages at once,
 * while chat-room messages wait for the custom messenger. That messenger is switched on only after
 * doRetry creates the live user. User callbacks push the local user's role changes into the
 * chat-room messenger, and release tears it all down.
 */
package com.cydelix.messenger

import android.text.TextUtils
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.data.CreateLiveUserReq
import com.cydelix.interact.InteractionHelper
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser

object MessageService {
    private const val TAG = "MessageService"

    /**
     * Each incoming callback below is delivered only to the list that matches its kind, in the
     * order the listeners were added.
     */
    private val messageListeners = mutableListOf<MessageListener>()
    private val waitingRoomMessageListeners = mutableListOf<WaitingRoomMessageListener>()
    private val subtitleMessageListeners = mutableListOf<SubtitleMessageListener>()

    /**
     * Handles chat-room sends and role updates. It stays null in live mode until initLiveMessenger
     * runs with a custom messenger set.
     */
    private var messenger: IMeetingMessenger? = null
    /**
     * Handles session, custom and waiting-room sends. In non-live mode it is the same instance as
     * messenger.
     */
    private var tangMessenger: TangMessenger? = null
    /**
     * Must be set through setCustomMessenger before the live user is created, or live mode never
     * gets a chat-room messenger.
     */
    private var customMessenger: IMeetingMessenger? = null

    private var reconnectAssistant: ReconnectAssistant? = null
    private var userService: UserService? = null

    /**
     * Maps a user to a role code: master gives 1, joint host gives 3, a non-guest in a cloud-work
     * meeting gives 0, and anyone else gives 2. For example, a guest in a cloud-work meeting gets
     * 2.
     */
    private fun getMyRole(user: GNetUser): Int {
        return when {
            user.isRoleMaster -> 1
            user.isJointHost -> 3
            else -> {
                val meetingInfo = ConfigService.meetingInfo
                if (meetingInfo != null && meetingInfo.isCloudWork && !user.isGuest) {
                    0
                } else 2
            }
        }
    }
    /**
     * Called from doRetry once the live user exists. The role is computed from the current self
     * before the messenger is initialised with it.
     */
    private fun initLiveMessenger(param: InitParam) {
        ConfigService.isLiveParamValid = true

        userService?.self?.run {
            param.role = getMyRole(this)
        }

        // If no custom messenger was set, messenger stays null, yet listeners are still told that
        // init succeeded.
        customMessenger?.run {
            this.init(TangSdkApp.appContext, param)
            messenger = this
        }

        for (messageListener in messageListeners) {
            messageListener.onInitSuccess(param.accId)
        }
    }
    /**
     * The retry action is passed as doRetry. This is safe because init runs only after every
     * property of this object has been initialised.
     */
    private fun retryGetInitParam() {

        LogUtil.i(TAG, "retry get init param")
        reconnectAssistant = ReconnectAssistant().apply {

            quicklyReconnect({ LogUtil.i(TAG, "request accid failed") }, doRetry)
        }
    }

    // Creates the live user; on success stores it and initialises the live messenger.
    private val doRetry: suspend () -> Boolean = {
        var result = false
        val cmdLine = ConfigService.cmdline
        val self = ConfigService.self
        val userName : String = self?.userName ?: ""
        val userHuid = cmdLine?.huid?.toLong() ?: 0L
        if (cmdLine == null) false
        else {
            // The huid defaults to 0 and the user name to an empty string when the command line or
            // self has none.
            val createLiveUserReq = CreateLiveUserReq(userHuid,cmdLine.cid, cmdLine.confId, cmdLine.userId, name = userName)
            try {
                val createLiveUserRsp = ServiceManager.apiService().createLiveUser(createLiveUserReq)
                if (createLiveUserRsp.isSuccess) {

                    val user = createLiveUserRsp.result
                    // Nothing is stored unless the response succeeds and the returned user passes
                    // valid(). In that case result stays false.
                    if (user != null && user.valid()) {
                        ConfigService.liveUser = user
                        result = true
                        initLiveMessenger(
                            InitParam(
                                isLive = true,
                                appKey = user.appKey,
                                token = user.token,
                                accId = user.accId,
                                roomId = user.roomId,
                                tempConfId = ConfigService.cmdline?.confId ?: ""
                            )
                        )
                        // Runs after the live messenger is initialised, so the interaction config
                        // sees the new live user.
                        InteractionHelper.updateConfig()
                    }
                }
            } catch (e: Exception) {
                // A failed request leaves result false, so the block reports failure instead of
                // throwing.
                e.printStackTrace()
            }
            // Gives true only when a valid live user was stored.
            result
        }
    }

    /**
     * Only changes that involve the local user trigger onRoleChanged. On a host swap, both the old
     * and the new user are checked.
     */
    private val userServiceCallBack = object : UserService.UserServiceCallBack {
        override fun onHostChanged(oldUser: GNetUser?, newUser: GNetUser?) {
            oldUser?.run {
                if (this.isMySelf) onRoleChanged(this)
            }
            newUser?.run {
                if (this.isMySelf) onRoleChanged(this)
            }
        }
        override fun onJointHostChanged(user: GNetUser, isAdd: Boolean) {
            if (user.isMySelf) onRoleChanged(user)

        }
    }

    fun addMessageListener(messageListener: MessageListener) {
        messageListeners.add(messageListener)
    }
    fun addSubtitleListener(subtitleMessageListener: SubtitleMessageListener) {
        subtitleMessageListeners.add(subtitleMessageListener)
    }
    /**
     * The userService is kept for role lookups and name lookups on incoming messages.
     */
    fun init(initParam: InitParam, userService: UserService) {
        this.userService = userService

        if (initParam.isLive) {
            userService.addUserCallback(userServiceCallBack)
            // Starts the live-user request. Chat-room sends return false until it succeeds.
            retryGetInitParam()

            tangMessenger = TangMessenger()
            tangMessenger!!.init(TangSdkApp.appContext, initParam)

        } else {
            // One instance serves as both messenger and tangMessenger, which release later relies
            // on to avoid releasing it twice.
            messenger = TangMessenger()
            tangMessenger = messenger as TangMessenger
            messenger!!.init(TangSdkApp.appContext, initParam)

            for (messageListener in messageListeners) {
                messageListener.onInitSuccess("")
            }
        }
    }
    fun onChatRoomCustomMessageReceived(from: String, message: String) {
        LogUtil.i(TAG, "onCustomMessageReceived : $from")
        for (listener in messageListeners) {
            listener.onChatCustomMessageReceived(from, message)
        }
    }

    fun onChatRoomMessageReceived(
        from: String,
        name: String,
        type: Int,
        message: String
    ) {
        LogUtil.i(TAG, "onMessageReceived, from : $from")

        var newName = name
        var newType = type
        // The empty check avoids calling toLong on "". Only numeric sender ids are looked up to
        // replace the name and type.
        if (from != "" && TextUtils.isDigitsOnly(from)) {
            val user = userService?.findUser(from.toLong())
            if (user != null) {
                newName = user.userName ?: ""
                // This mapping differs from getMyRole: a cloud-work guest gets 2 and every other
                // non-host gets 0.
                newType = if (user.isRoleMaster) {
                    1
                } else if (user.isJointHost) {
                    3
                } else {
                    val meetingInfo = ConfigService.meetingInfo
                    if (meetingInfo != null && meetingInfo.isCloudWork && user.isGuest) {
                        2
                    } else 0
                }
            }
        }

        for (messageListener in messageListeners) {
            messageListener.onChatRoomMessageReceived(from, newName, newType, message)
        }
    }

    fun onCustomMessageReceived(from: String, message: String) {

        LogUtil.i(TAG, "onCustomMessageReceived, [$from]: $message")
        for (listener in messageListeners) {
            listener.onCustomMessageReceived(from, message)
        }
    }

    fun onMessageReceived(from: String, message: String) {
        LogUtil.i(TAG, "onMessageReceived, [$from]")
        for (listener in messageListeners) {
            listener.onMessageReceived(from, message)
        }
    }

    /**
     * Recomputes the role with getMyRole. Nothing happens while messenger is null.
     */
    fun onRoleChanged(newUser: GNetUser) {
        val newType = getMyRole(newUser)
        messenger?.onRoleChanged(newType)
    }

    fun onSubtitleMessageReceived(srcLang: String, userId: String, userName: String, message: String) {
        LogUtil.i(TAG, "onSubtitleMessageReceived : $userId $userName $message")
        for (listener in subtitleMessageListeners) {
            listener.onSubtitleMessageReceived(srcLang, userId, userName, message)
        }
    }

    fun onSubtitleTranslateReceived(dstLang: String, userId: String, userName: String, message: String) {
        LogUtil.i(TAG, "onSubtitleTranslateReceived : $userId $userName $message")
        for (listener in subtitleMessageListeners) {
            listener.onSubtitleTranslateReceived(dstLang, userId, userName, message)
        }
    }

    fun onWaitingRoomMessageReceived(
        from: String,
        name: String,
        id: Long,
        receiverName: String,
        type: Int,
        message: String
    ) {
        LogUtil.i(TAG, "onWaitingRoomMessageReceived : $from")
        for (listener in waitingRoomMessageListeners) {
            listener.onWaitingRoomMessageReceived(from, name, id, receiverName, type, message)
        }
    }
    /**
     * Only message listeners are cleared. Subtitle and waiting-room listeners, and
     * customMessenger, stay registered.
     */
    fun release() {
        userService?.removeUserCallback(userServiceCallBack)
        reconnectAssistant?.release()
        messageListeners.clear()
        // In non-live mode both fields point to the same instance, so it is released once, through
        // messenger.
        if (tangMessenger !== messenger) tangMessenger?.release()
        tangMessenger = null
        messenger?.release()
        messenger = null
    }

    fun removeMessageListener(messageListener: MessageListener) {
        messageListeners.remove(messageListener)
    }
    fun removeSubtitleListener(subtitleMessageListener: SubtitleMessageListener) {
        subtitleMessageListeners.remove(subtitleMessageListener)
    }
    /**
     * Returns false while messenger is null, for example in live mode before the live user exists.
     */
    fun sendChatRoomCustomMessage(message: String): Boolean {
        return messenger?.sendChatRoomCustomMessage("0", message) ?: false
    }

    fun sendChatRoomMessage(message: String): Boolean {
        return messenger?.sendChatRoomMessage("0", message) ?: false
    }

    /**
     * These session-level sends go through tangMessenger, so they work in live mode even before
     * the live user is created.
     */
    fun sendCustomMessage(sessionId: String, message: String): Boolean {
        return tangMessenger?.sendCustomMessage(sessionId, message) ?: false
    }

    fun sendMessage(sessionId: String, message: String): Boolean {
        return tangMessenger?.sendMessage(sessionId, message) ?: false
    }
    fun sendWaitingRoomMessage(sessionId: String, message: String): Boolean {
        return tangMessenger?.sendWaitingRoomMessage(sessionId, message) ?: false
    }

    fun setCustomMessenger(messenger: IMeetingMessenger) {
        customMessenger = messenger
    }


    /**
     * This overload is chosen by argument type and registers a waiting-room listener rather than a
     * message listener.
     */
    fun addMessageListener(waitingRoomMessageListener: WaitingRoomMessageListener) {
        waitingRoomMessageListeners.add(waitingRoomMessageListener)
    }

    fun removeMessageListener(waitingRoomMessageListener: WaitingRoomMessageListener) {
        waitingRoomMessageListeners.remove(waitingRoomMessageListener)
    }
}
