/*
 * Connects the meeting's config, user and messaging services to one Interaction object, and lets
 * that object reach back into the app's activities, chat, database and services. Setup runs in
 * order: setUserService registers the message listener, init(Interaction) stores the target, and
 * when messaging reports onInitSuccess, init(accId) registers the config and user callbacks and
 * hands conference data, user data and the server URL to the Interaction. After that, incoming
 * messages, host changes, own-name changes and feature switches are forwarded to it, and its
 * requests such as queryUserInfo, updateRedPacketStatus or contactHost are served here. All state
 * lives in this singleton's fields, and release unregisters the callbacks and listeners and clears
 * the observer list.
 */
package com.cydelix.interact

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import com.cydelix.api.API
import com.cydelix.chat.ui.ChatActivity
import com.cydelix.db.bean.BeanRedPacketMessage
import com.cydelix.db.dao.DaoRedPacketMessage
import com.cydelix.meeting.team.TeamService
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.messenger.MessageListener
import com.cydelix.messenger.MessageService
import com.cydelix.service.ChatService
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.UserListReq
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Description: 互动功能助手类
 ***********************************************************************************************/
object InteractionHelper {

    /**
     * Read by the chat-room custom-message filter; while null, such messages are always
     * dispatched.
     */
    private var teamService: TeamService? = null
    /**
     * Needed before init(accId) runs: without it the user callback is not registered, and the user
     * name, phone and email fall back to empty or stored values.
     */
    private var userService: UserService? = null
    /**
     * Every forward below uses a safe call, so until init(Interaction) sets this, events and calls
     * are silently dropped.
     */
    private var interaction: Interaction? = null
    /**
     * Observers notified by onCurrentInteractionChanged; duplicates are allowed and each added
     * copy is notified.
     */
    private val callbackList = mutableListOf<InteractionCallback>()

    /**
     * Read from ConfigService on every access, never cached, so it always reflects the latest
     * synced setting.
     */
    val isRedPacketEnabled: Boolean
        get() = ConfigService.isRedPacketEnabled()

    val isHost: Boolean
        get() = ConfigService.isHost()

    fun setUserService(userService: UserService) {
        this.userService = userService
        // Registering here starts the chain: the listener's onInitSuccess later calls init(accId),
        // so the user service is already in place when that runs.
        MessageService.addMessageListener(messageListener)
    }

    fun setTeamService(teamService: TeamService?) {
        this.teamService = teamService
    }

    /**************************************** internal method *************************************/
    private fun addActivityResumeObserver(activity: AppCompatActivity, block: () -> Unit) {
        // If the activity is already resumed the block runs at once, because an ON_RESUME event
        // would not come again until the next pause and resume.
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            block()
        } else {
            val observer: LifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    block()
                    // Removing the observer inside its own callback makes it one-shot, so the
                    // block runs on the first resume only, not on every later one.
                    activity.lifecycle.removeObserver(this)
                }
            }
            activity.lifecycle.addObserver(observer)
        }
    }

    private fun getInMeetingActivity(): InMeetingActivity? {
        return ActivityManager.findActivity(InMeetingActivity::class.java) as InMeetingActivity?
    }

    private fun getUserEmail(user: GNetUser?): String {
        // Null, empty and whitespace-only emails all trim to empty and fall back to the stored
        // TEMP_EMAIL value, defaulting to an empty string; a non-blank email is returned
        // untrimmed.
        return if (TextUtils.isEmpty(user?.email?.trim())) {
            DataStore.get("TEMP_EMAIL", "")
        } else {
            user?.email ?: ""
        }
    }

    private fun getUserPhoneNumber(user: GNetUser?): String {
        // Same fallback as getUserEmail, using the stored TEMP_PHONE value.
        return if (TextUtils.isEmpty(user?.phoneNumber?.trim())) {
            DataStore.get("TEMP_PHONE", "")
        } else {
            user?.phoneNumber ?: ""
        }
    }

    /*********************************************************************************************/
    private val configSyncCallback: ConfigService.ConfigSyncCallBack =
        object : ConfigService.ConfigSyncCallBack {

            // Only onSettingInitialed and the four feature-switch handlers at the end act here;
            // the others do nothing or call the interface's default bodies.
            override fun onMeetingInfoShowScopeChanged() {

            }

            override fun onWaitingRoomWhoStayChanged(scope: Int) {
                super.onWaitingRoomWhoStayChanged(scope)
            }

            override fun onWaitingRoomCustomChanged(custom: String) {
                super.onWaitingRoomCustomChanged(custom)
            }

            override fun onShowAttendListChanged() {
                super.onShowAttendListChanged()
            }

            override fun onAttendSeqChanged() {
                super.onAttendSeqChanged()
            }

            /**
             * 等候室状态变化
             */
            override fun onWaitingRoomSwitchChanged(enable: Boolean) {
                super.onWaitingRoomSwitchChanged(enable)
            }

            /**
             * 等候室控制端变化
             */
            override fun onWaitingRoomControllerChanged(controller: Int) {
                super.onWaitingRoomControllerChanged(controller)
            }

            /**
             * 分享变化
             */
            override fun onShareChanged() {
                super.onShareChanged()
            }

            override fun onWaterMarkChanged() {
                super.onWaterMarkChanged()
            }

            /**
             * 自由聊天状态变化
             */
            override fun onFreeChatChanged() {
                super.onFreeChatChanged()
            }

            /**
             * 弹幕位置变化
             */
            override fun onBarragePosChanged(pos: Int) {
                super.onBarragePosChanged(pos)
            }

            override fun onShareNotesChanged() {
                super.onShareNotesChanged()
            }

            override fun onReliveMuteChanged(isReliveMute: Boolean) {
                super.onReliveMuteChanged(isReliveMute)
            }

            override fun onSubtitlesChanged(isSubTitlesOpen: Boolean) {
                super.onSubtitlesChanged(isSubTitlesOpen)
            }

            override fun onSettingInitialed() {
                // Once settings are first loaded, the four feature flags are pushed to the
                // Interaction in one InteractiveConfig.
                updateConfig()
            }

            override fun onLotteryChanged(enableLottery: Boolean) {
                // Each switch change is forwarded as a single flag, while updateConfig sends all
                // four together.
                interaction?.onLotteryConfigChanged(enableLottery)
            }

            override fun onSignInChanged(enableSignIn: Boolean) {
                interaction?.onSignInConfigChanged(enableSignIn)
            }

            override fun onRedEnvelopeChanged(enableRedEnvelop: Boolean) {
                interaction?.onRedEnvelopeConfigChanged(enableRedEnvelop)
            }

            override fun onInteractiveCardChanged(enableInteractiveCard: Boolean) {
                interaction?.onInteractiveCardConfigChanged(enableInteractiveCard)
            }
        }

    private val userServiceCallBack: UserService.UserServiceCallBack =
        object : UserService.UserServiceCallBack {

            override fun onWaitingRoomUsersRemoved(list: List<Long>?) {
                super.onWaitingRoomUsersRemoved(list)
            }

            override fun onWaitingRoomUsersAdded(userList: List<GNetUser>) {
                super.onWaitingRoomUsersAdded(userList)
            }

            override fun onUserTagChanged(tagName: String?, user: GNetUser) {
                super.onUserTagChanged(tagName, user)
            }

            override fun onUserPropertiesChanged(user: GNetUser) {
                super.onUserPropertiesChanged(user)
            }

            override fun onUserSpeakingChanged(user: GNetUser) {
                super.onUserSpeakingChanged(user)
            }

            override fun onJointHostChanged(user: GNetUser, isJointHost: Boolean) {
                super.onJointHostChanged(user, isJointHost)
            }

            override fun onInviteSpeakChanged(user: GNetUser) {
                super.onInviteSpeakChanged(user)
            }

            override fun onUsersAdded(userList: List<GNetUser>) {
                super.onUsersAdded(userList)
            }

            override fun onUsersRemoved(userList: List<GNetUser>) {
                super.onUsersRemoved(userList)
            }

            override fun onUserPowerChanged(user: GNetUser, oldValue: String) {
                super.onUserPowerChanged(user, oldValue)
            }

            override fun onUserNameChanged(user: GNetUser) {
                // Only the local user's rename reaches the Interaction; a null name is sent as an
                // empty string.
                if (user.isMySelf) {
                    onUserNameChanged(user.userName ?: "")
                }
            }

            override fun onMainSpeakerChanged(
                newConfSpeaker: GNetUser?,
                oldConfSpeaker: GNetUser?
            ) {
                super.onMainSpeakerChanged(newConfSpeaker, oldConfSpeaker)
            }

            override fun onUserListChanged(users: List<GNetUser>) {
                super.onUserListChanged(users)
            }

            override fun onRoleLost(roleList: List<Long>) {
                super.onRoleLost(roleList)
            }

            override fun onHostChanged(newMaster: GNetUser?, oldMaster: GNetUser?) {
                super.onHostChanged(newMaster, oldMaster)
                // A null user gives the string "null" here, since toString on a null value returns
                // "null".
                interaction?.onHostChanged(newMaster?.userId.toString(),oldMaster?.userId.toString())
            }

            override fun onUserSyncListChanged(userListReq: UserListReq) {
                super.onUserSyncListChanged(userListReq)
            }

            override fun onUsersInitialed(users: List<GNetUser>) {
                super.onUsersInitialed(users)
            }

            override fun onUserCameraError(user: GNetUser) {
                super.onUserCameraError(user)
            }
        }

    /**
     * Created lazily on first access, normally in setUserService; release reuses the same
     * instance, so removal matches the registered listener.
     */
    private val messageListener: MessageListener by lazy {
        object : MessageListener {
            override fun onInitSuccess(accId: String) {
                // Messaging is ready and its account id is known, so the conference and user data
                // can now be built and passed on.
                init(accId)
            }

            override fun onMessageReceived(from: String, content: String) {
                //单聊消息
                interaction?.dispatchMessage(from, content)
            }

            override fun onCustomMessageReceived(from: String, content: String) {
                interaction?.dispatchCustomMessage(from, content)
            }

            override fun onChatCustomMessageReceived(from: String, message: String) {
                // Dispatched when teamService is null or isInMainTeam is true; only an explicit
                // false drops the message.
                if (teamService?.isInMainTeam != false) {
                    interaction?.dispatchChatRoomCustomMessage(from, message)
                }
            }

            override fun onChatRoomMessageReceived(
                from: String,
                nickName: String,
                msgType: Int,
                message: String
            ) {
                //聊天室消息
                interaction?.dispatchChatRoomMessage(from, message)
            }
        }
    }

    /**************************************************************************************************
     *
     * 回调
     *
     **************************************************************************************************/
    interface InteractionCallback {

        /**
         * Called with the value passed to the helper's onCurrentInteractionChanged, once per
         * registered observer.
         */
        fun onCurrentInteractionChanged(currentInteraction: Int)
    }

    fun onCurrentInteractionChanged(currentInteraction: Int) {
        // Logs the value and observer count, then notifies observers in the order they were added.
        LogUtil.i("Interaction", "onCurrentInteractionChanged: $currentInteraction, callbackList.size=${callbackList.size}")
        for (callback in callbackList) {
            callback.onCurrentInteractionChanged(currentInteraction)
        }
    }

    fun addInteractionCallback(callback: InteractionCallback) {
        callbackList.add(callback)
    }

    fun removeInteractionCallback(callback: InteractionCallback) {
        callbackList.remove(callback)
    }

    /**************************************************************************************************
     *
     * API
     *
     **************************************************************************************************/
    fun init(interaction: Interaction) {
        // A later call replaces the earlier Interaction; events go only to the most recent one.
        InteractionHelper.interaction = interaction
    }

    fun makeSelfPacketMessage(
        title: String?,
        value: String?,
        tempUserId: String,
        packetOrder: String
    ) {
        //创建发送的红包消息
        if (ServiceManager.serviceMap[ChatService::class.java] == null) {
            // The shared service map is filled on demand by reflection, which needs ChatService to
            // have a public no-argument constructor; later calls reuse the stored instance.
            ServiceManager.serviceMap[ChatService::class.java] = ChatService::class.java.newInstance()
        }
        (ServiceManager.serviceMap[ChatService::class.java] as ChatService)
            .makeSelfPacketMessage(title, value, tempUserId, packetOrder)
    }

    fun sendDataToBMS(keyName: String): Boolean {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            // Same on-demand creation as for ChatService; the Boolean result comes straight from
            // MeetingService.sendDataToBMS.
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        return (ServiceManager.serviceMap[MeetingService::class.java] as MeetingService).sendDataToBMS(keyName)
    }

    fun sendMessage(sessionId: String, message: String) {
        MessageService.sendMessage(sessionId, message)
    }

    fun sendCustomMessage(sessionId: String, message: String): Boolean {
        return MessageService.sendChatRoomCustomMessage(message)
    }

    fun init(accId: String) {
        // Reached through the message listener's onInitSuccess, so config and user callbacks start
        // only after messaging is ready.
        ConfigService.addSyncConfigCallback(configSyncCallback)
        userService?.addUserCallback(userServiceCallBack)

        // Each missing value defaults to an empty string or 0; for example, with no cmdline the
        // conference id, customer code and the last id are empty, empty and 0.
        val confInfo = ConfInfo(
            ConfigService.cmdline?.confId ?: "",
            ConfigService.meetingInfo?.conferenceId ?: "",
            ConfigService.cmdline?.customerCode ?: "",
            ConfigService.meetingInfo?.conferenceTitle ?: "",
            ConfigService.cmdline?.huid?.toLong() ?: 0
        )

        // Null when no user service has been set, so the name is empty and phone and email come
        // from the stored fallbacks.
        val self = userService?.self
        val userInfo = UserInfo(
            ConfigService.cmdline?.userId?.toLong() ?: 0,
            ConfigService.cmdline?.puid?.toLong() ?: 0,
            accId,
            self?.userName ?: "",
            getUserPhoneNumber(self),
            getUserEmail(self)
        )

        // The arguments are evaluated only when interaction is non-null; then meetServiceUrl must
        // be set, since !! throws on null.
        interaction?.init(confInfo, userInfo, API.meetServiceUrl!!)
    }

    fun release() {
        // interaction and teamService stay set; setUserService must be called again before another
        // init(accId) can register the user callback.
        ConfigService.removeSyncConfigCallback(configSyncCallback)
        userService?.removeUserCallback(userServiceCallBack)
        userService = null
        callbackList.clear()
        MessageService.removeMessageListener(messageListener)
    }

    fun onUserNameChanged(name: String) {
        interaction?.onUserNameChanged(name)
    }

    fun contactHost() {
        LogUtil.i("InteractionHelper", "contact host")
        // With no user service or no host, this returns after logging and opens nothing.
        val hostId = userService?.getMaster()?.userId ?: return

        val topActivity = ActivityManager.getTopActivity()
        if (topActivity != null) {
            // Opens the one-to-one chat with the host from whichever activity is on top; nothing
            // happens when there is none.
            ChatActivity.openChat(topActivity, hostId, true)
        }
    }

    fun getPrizeLayout(prizeId: Long): Pair<View, View>? {
        // A layout is returned only while the meeting screen is on top, so a screen covering it
        // gives null.
        return if (ActivityManager.getTopActivity() is InMeetingActivity) {
            getInMeetingActivity()?.getPrizeLayout(prizeId)
        } else {
            null
        }
    }

    fun updateStarPrize(map: Map<Long, Pair<Int, Int>>) {
        // The update waits until the meeting activity is resumed, so a map sent while it is paused
        // is applied on its next resume.
        getInMeetingActivity()?.let { activity ->
            addActivityResumeObserver(activity) {
                activity.updateStarPrize(map)
            }
        }
    }

    fun queryUserInfo(
        ids: List<String>,
        async: Boolean = true,
        callback: (map: Map<String, GNetUser?>) -> Unit
    ) {
        // If no user service is set, the callback is never called.
        userService?.let {
            if (async) {
                // The async path runs on the main thread in a new scope and calls back there
                // later; the sync path calls back on the caller's thread before returning.
                MainScope().launch {
                    val resultMap = mutableMapOf<String, GNetUser?>()
                    ids
                        .filter { id -> TextUtils.isDigitsOnly(id) }
                        .forEach { id ->
                            if (id == "") return@forEach
                            // Unknown ids are kept with a null value; for ids "12", "ab" and ""
                            // the map holds only key "12", mapped to the found user or null.
                            resultMap[id] = it.findUser(id.toLong())
                        }
                    callback(resultMap)
                }
            } else {
                val resultMap = mutableMapOf<String, GNetUser?>()
                ids
                    .filter { id -> TextUtils.isDigitsOnly(id) }
                    .forEach { id ->
                        if (id == "") return@forEach
                        resultMap[id] = it.findUser(id.toLong())
                    }
                callback(resultMap)
            }
        }
    }

    fun clearAllStatus() {
        interaction?.clearAllStatus()
    }

    fun showRedPacketDialog(beanRedPacketMessage: BeanRedPacketMessage) {
        interaction?.showRedPacket(beanRedPacketMessage)
    }

    fun checkInteraction() {
        interaction?.checkInteraction()
    }

    fun openCurrentInteraction() {
        interaction?.openCurrentInteraction()
    }

    fun updateConfig() {
        // The flags are read fresh from ConfigService each call, in the order card, red envelope,
        // sign-in, lottery.
        interaction?.initConfig(
            InteractiveConfig(
                ConfigService.isInteractionCardEnabled(),
                ConfigService.isRedEnvelopEnabled(),
                ConfigService.isSignInEnabled(),
                ConfigService.isLotteryEnabled()
            )
        )
    }

    fun getAllUserId(): MutableList<Long> {
        // Returns an empty list when there is no user service or no online-user list.
        val IDS: MutableList<Long> = ArrayList()
        //获取所有在线人员
        val users = userService?.onLineUsers
        if (users != null) {
            for (user in users) {
                IDS.add(user.userId)
            }
        }
        return IDS
    }

    fun updateRedPacketStatus(
        orderNo: String,
        isOpen: Boolean,
        isReceived: Boolean,
        isFail: Boolean,
        childOrder: String,
        money: Long,
        qrCode: String,
    ) {
        // The outer coroutine runs on the main thread so the chat screen can be refreshed there
        // afterwards.
        MainScope().launch {
            //更新数据库的打开、已领取状态
            GlobalScope.launch {
                DaoRedPacketMessage.getInstance().updateOpenStatus(orderNo, isOpen)
                DaoRedPacketMessage.getInstance().updateReceiveStatus(orderNo, isReceived)
                DaoRedPacketMessage.getInstance().updateChildOrder(orderNo, childOrder)
                DaoRedPacketMessage.getInstance().updateReceivedAmount(orderNo, money)
                DaoRedPacketMessage.getInstance().updateQrCode(orderNo, qrCode)
                DaoRedPacketMessage.getInstance().updateFailStatus(orderNo, isFail)
            }.join()
            ActivityManager.getTopActivity()?.let {
                // Only a chat screen on top is refreshed; otherwise the stored status shows when
                // it is next loaded.
                if (it is ChatActivity) {
                    it.updateRedPacketStatus()
                }
            }
        }
    }

    fun startPacketActivity(activity: Activity) {
        interaction?.startPacketActivity(activity)
    }
}
