/*
 * Keeps a meeting's raised-hand and speaking state in line with the role strings that UserService
 * holds for each user, and tells registered HandUpServiceListener objects about every change. Role
 * changes reach it through userServiceCallBack, which rebuilds or edits handUpDataList and
 * handUpMap; these two always hold the same HandUpData entries, with state 1 for a raised hand and
 * 2 for speaking. Host actions such as allowSpeak, inviteSpeak and stopSpeak only add or remove
 * roles through UserService and send custom messages, so the list itself changes only when the
 * role-change callback comes back. usersAudioMap records a speaker's audio status when speaking is
 * granted and is used up when speaking ends, to decide whether to mute the user again. canNotify
 * suppresses listener calls while stopAllSpeak works through many users.
 */
package com.cydelix.meeting.handup

import com.sellelor.common.utils.LogUtil
import com.cydelix.data.HandUpSpeakingData
import com.cydelix.data.HandUpSpeakingReq
import com.cydelix.message.CustomMessageService
import com.cydelix.service.AudioService
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.base.IHandUpService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.UserCustomizedRole
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import org.json.JSONObject

open class HandUpService : IHandUpService() {
    companion object {
        const val TAG = "HandUpService"
        /**
         * Both roles are always granted or removed together, so a speaker holds either or both and
         * hasSpeakRole decides the speaking state.
         */
        val SPEAKING_ROLES = ArrayList<Long>().apply {
            add(UserCustomizedRole.ROLE_HANDUP_SPEAK.toLong())
            add(UserCustomizedRole.ROLE_INVITE_SPEAKING.toLong())
        }
    }

    /**
     * 0=default  2=has permission to speak
     */
    var handUpState = 0
    /**
     * When false, the notify methods skip their listener calls; stopAllSpeak clears it for the
     * length of its loop and sets it back afterwards.
     */
    var canNotify = true
    // 从服务表中取出服务，没有时先创建并登记
    private val userService by lazy {
        val manager = ServiceManager
        if (manager.serviceMap[UserService::class.java] == null) {
            manager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        manager.serviceMap[UserService::class.java] as UserService
    }
    /**
     * Same lookup-or-register pattern as userService; being lazy, the service map is only touched
     * on first use.
     */
    private val audioService by lazy {
        val manager = ServiceManager
        if (manager.serviceMap[AudioService::class.java] == null) {
            manager.serviceMap[AudioService::class.java] = AudioService::class.java.newInstance()
        }
        manager.serviceMap[AudioService::class.java] as AudioService
    }
    private val handUpDataList = CopyOnWriteArrayList<HandUpData>()
    private val handUpMap = HashMap<Long, HandUpData>()
    private val handUpServiceListenerList by lazy { mutableListOf<HandUpServiceListener>() }
    /**
     * An entry is written when speaking is granted or the list is rebuilt, and
     * checkIfNeedUnMuteBySelf removes it, so each stored status is acted on at most once.
     */
    private val usersAudioMap = mutableMapOf<Long, Long>()//保存发言人的音频状态

    private val userServiceCallBack = object : UserService.UserServiceCallBack {
        // Becoming host cancels this user's own hand-up or speaking roles and rebuilds the list
        // from online users; any other host change empties all three collections, so the count
        // sent afterwards is 0 and 0.
        override fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {
            if (newHost?.isMySelf == true) {
                cancelHandsUp()
                notifyCancelHandUp()
                initHandUpList()
            } else {
                handUpDataList.clear()
                handUpMap.clear()
                usersAudioMap.clear()
                //清空手举列表后，需要更新手举计数
                notifyHandUpCount()
            }
        }

        override fun onUsersInitialed(users: List<GNetUser>) {
            initHandUpList()
        }

        override fun onMainSpeakerChanged(oldMainSpeaker: GNetUser?, newMainSpeaker: GNetUser?) {
            if (newMainSpeaker?.isMySelf == true) {
                // A user who becomes main speaker gives up any hand-up or speaking role they held,
                // and listeners are told it was cancelled.
                val hasHandUpOrSpeakingRole = newMainSpeaker.run { hasHandupRole() || hasSpeakRole() }
                if (hasHandUpOrSpeakingRole) {
                    cancelHandsUp()
                    notifyCancelHandUp()
                }
            }
        }

        override fun onUserPowerChanged(user: GNetUser, oldValue: String) {
            // Users who cannot see the hand-up list only follow their own speaking role; the old
            // role string is loaded into a throwaway GNetUser so that the old and new roles can be
            // compared with the same checks.
            if (!ConfigService.hasShowHandUpListRole()) {
                //主动回调通知自己的发言状态变化
                if (user.isMySelf) {
                    val oldUser = GNetUser().apply { userCustomizedRoles = oldValue }
                    //变成了有发言权限
                    if (!oldUser.hasSpeakRole() && user.hasSpeakRole()) {
                        LogUtil.i(TAG, "notify user is allowed to speak")
                        notifySpeakAllowed()
                    } else if (oldUser.hasSpeakRole() && !user.hasSpeakRole() && !user.hasHandupRole()) {
                        //失去了发言权限
                        LogUtil.i(TAG, "notify user is cancelled to speak")
                        notifySpeakCancelled()
                    }
                }
                return
            }
            if (handUpMap.containsKey(user.userId)) {
                val handUpData = handUpMap[user.userId] ?: return
                handUpData.user = user
                // Speak role takes precedence: a user with both roles is shown as speaking (state
                // 2).
                when {
                    user.hasSpeakRole() -> {
                        handUpData.state = 2
                        LogUtil.i(TAG, "notify user handup state changed to speaking")
                        notifyHandUpDataChanged(handUpData)
                    }
                    user.hasHandupRole() -> {
                        handUpData.state = 1
                        LogUtil.i(TAG, "notify user handup state changed to hand_up")
                        notifyHandUpDataChanged(handUpData)
                    }
                    else -> {
                        // With neither role left the entry is dropped from both collections, and
                        // the stored audio status decides whether the user is muted again.
                        handUpMap.remove(user.userId)?.let {
                            handUpDataList.remove(it)
                        }
                        checkIfNeedUnMuteBySelf(user.userId)
                        LogUtil.i(TAG, "notify user cancel handup")
                        notifyHandUpDataRemoved(handUpData)
                    }
                }
            } else if (user.hasHandupRole()) {
                HandUpData(user.userId, user, 1).let {
                    handUpDataList.add(it)
                    handUpMap[user.userId] = it
                    LogUtil.i(TAG, "notify user handup")
                    notifyHandUpDataAdded(it)
                }
            }
        }

        // Removed users lose their list entry and stored audio status; listeners hear only about
        // users who had an entry.
        override fun onUsersRemoved(userList: List<GNetUser>) {
            userList.forEach { user ->
                val handUpData = handUpMap.remove(user.userId)?.also { handUpDataList.remove(it) }
                usersAudioMap.remove(user.userId)
                if (handUpData != null) {
                    LogUtil.i(TAG, "notify user removed, userId=${handUpData.userId}")
                    notifyHandUpDataRemoved(handUpData)
                }
            }
        }

        override fun onUserNameChanged(user: GNetUser) {
            handUpMap[user.userId]?.let {
                it.user = user
                notifyHandUpDataChanged(it)
            }
        }
    }

    fun addHandUpServiceListener(handUpServiceListener: HandUpServiceListener) {
        handUpServiceListenerList.add(handUpServiceListener)
    }

    override fun allowSpeak(data: HandUpData) {
        allowSpeak(data.user)
    }

    /**
     * Grants both speaking roles and drops the hand-up role; the list entry moves to state 2 only
     * when the role-change callback arrives. The audio status is stored so that stopSpeak can
     * later restore the right mute state.
     */
    override fun allowSpeak(user: GNetUser?) {
        user?.apply {
            LogUtil.i(TAG, "allowSpeak: $user")
            val ids = ArrayList<Long>()
            ids.add(user.userId)
            userService.addPowers(ids, SPEAKING_ROLES)
            userService.removePowers(ids, arrayListOf(UserCustomizedRole.ROLE_HANDUP.toLong()))
            usersAudioMap[user.userId] = user.audioStatus
            CustomMessageService.requireOpenVideo(user)
        }
    }

    /**
     * Works on the local user only: handUpState goes back to 0 and both the hand-up and the
     * speaking roles are removed.
     */
    override fun cancelHandsUp() {
        handUpState = 0
        userService.self.let {
            userService.removePowers(listOf(it.userId), listOf(UserCustomizedRole.ROLE_HANDUP.toLong()))
            userService.removePowers(listOf(it.userId), SPEAKING_ROLES)
        }
    }

    /**
     * 给后台发送手举状态的消息
     *
     * @param type 1==HandUp   2==SpeakAllowed
     */
    fun changeServerHandUp(type: Int) {
        // Sends a single-entry request for the local user; the result is only logged and does not
        // change any state here.
        userService.self.let {
            val confId = ConfigService.cmdline?.confId ?: ""
            val data = HandUpSpeakingReq(confId, arrayListOf(HandUpSpeakingData(it.userId, type, it.userName, it.email, it.mobile, it.department)))
            ServiceManager.request({ ServiceManager.apiService().handUpSpeaking(data) }, {
                if (it.isSuccess) {
                    LogUtil.i(TAG, "send handup [type] = $type success")
                } else {
                    LogUtil.w(TAG, "send handup [type] = $type failed")
                }
            })
        }
    }

    /**
     * Runs in a coroutine over a snapshot; count covers both states. Example: entries in states 1,
     * 2, 2 give callback(3, 2).
     */
    open fun getHandUpCountInfo(callback: (Int, Int) -> Unit) {
        launch {
            val handUpData = handUpList
            val count = handUpData.size
            val speakingCount = handUpData.filter { it.state == 2 }.size
            callback(count, speakingCount)
        }
    }

    override val handUpList: List<HandUpData> get() {
        // Returns a copy, so callers can iterate while callbacks change the live list.
        return handUpDataList.toList()
    }

    override fun handUp(hand: String?) {
        userService.self.let { user ->
            if (userService.addPowers(listOf(user.userId), listOf(UserCustomizedRole.ROLE_HANDUP.toLong()))) {
                changeServerHandUp(1)
            }
        }
    }

    /**
     * A user with a raised hand is handled as in allowSpeak; otherwise only the invite-speaking
     * role is added and any hand-up role is left alone.
     */
    override fun inviteSpeak(user: GNetUser?) {
        user?.apply {
            LogUtil.i(TAG, "inviteSpeak: $user")
            val ids = arrayListOf(user.userId)
            if (user.hasHandupRole()) {
                userService.addPowers(ids, SPEAKING_ROLES)
                userService.removePowers(ids, arrayListOf(UserCustomizedRole.ROLE_HANDUP.toLong()))
            } else {
                userService.addPowers(ids, arrayListOf(UserCustomizedRole.ROLE_INVITE_SPEAKING.toLong()))
            }

            usersAudioMap[user.userId] = user.audioStatus
            CustomMessageService.inviteSpeaking(user)
        }
    }

    /**
     * Can the microphone open or not
     */
    fun isAudioOpen(): Boolean {
        return userService.self.isAudioOpen
    }

    override val isHandUp: Boolean get() {
        return userService.self.hasHandupRole()
    }

    override val isSpeaking: Boolean get() {
        return userService.self.hasSpeakRole()
    }

    fun notifyCancelHandUp() {
        LogUtil.i(TAG, "cancel hand up for becoming host or speaker")
        handUpServiceListenerList.forEach { it.cancelHandUp() }
    }

    /**
     * Counts are taken inside the coroutine, so they reflect the list when it runs, and canNotify
     * is checked at that moment rather than at the call.
     */
    private fun notifyHandUpCount() {
        launch {
            val userList = handUpList
            val count = userList.size
            val speakingCount = userList.filter { it.state == 2 }.size
            if (canNotify) {
                handUpServiceListenerList.forEach { it.onHandUpCountChanged(count, speakingCount) }
            }
        }
    }

    fun notifyHandUpDataAdded(data: HandUpData) {
        if (canNotify) {
            handUpServiceListenerList.forEach { it.onHandUpDataAdded(data) }
            notifyHandUpCount()
        }
    }

    fun notifyHandUpDataChanged(data: HandUpData) {
        if (canNotify) {
            handUpServiceListenerList.forEach { it.onHandUpDataChanged(data) }
            notifyHandUpCount()
        }
    }

    fun notifyHandUpDataRemoved(data: HandUpData) {
        if (canNotify) {
            handUpServiceListenerList.forEach { it.onHandUpDataRemoved(data) }
            notifyHandUpCount()
        }
    }

    fun notifyHandUpListChanged() {
        if (canNotify) {
            val data = handUpList
            // Each listener receives its own mutable copy of the same snapshot.
            handUpServiceListenerList.forEach { it.onHandUpListChanged(data.toMutableList()) }
            notifyHandUpCount()
        }
    }

    fun notifySpeakAllowed() {
        // handUpState becomes 2 and the server is told whether or not listeners are notified.
        handUpState = 2
        if (canNotify) {
            handUpServiceListenerList.forEach { it.onAllowedSpeaking() }
        }
        changeServerHandUp(2)
    }

    fun notifySpeakCancelled() {
        if (canNotify) {
            // isHandUpTurned tells listeners whether speaking had been granted through
            // notifySpeakAllowed; handUpState is reset only inside this branch.
            val isHandUpTurned = handUpState == 2
            handUpServiceListenerList.forEach { it.onSpeakingCancelled(isHandUpTurned) }
            handUpState = 0
        }
    }

    override fun release() {
        super.release()
        handUpServiceListenerList.clear()
    }

    fun removeHandUpServiceListener(handUpServiceListener: HandUpServiceListener) {
        handUpServiceListenerList.remove(handUpServiceListener)
    }

    /**
     * Listener calls are held back while each speaking entry is stopped, then one full list update
     * and one count update are sent instead of many single ones.
     */
    override fun stopAllSpeak() {
        canNotify = false
        launch {
            handUpList.filter { it.state == 2 }.forEach {
                stopSpeak(it)
            }
            canNotify = true
            notifyHandUpListChanged()
        }
    }

    override fun stopSpeak(data: HandUpData) {
        stopSpeak(data.user)
    }

    /**
     * Removes the speaking roles, then uses the stored audio status to either mute the user again
     * or set isMuteBySelf, which is sent to the user as JSON such as {"isMuteBySelf":true}; on a
     * JSON error an empty string is sent.
     */
    override fun stopSpeak(user: GNetUser?) {
        user?.apply {
            LogUtil.i(TAG, "stopSpeak: $user")
            val ids = arrayListOf(user.userId)
            userService.removePowers(ids, SPEAKING_ROLES)
            var isMuteBySelf = checkIfNeedUnMuteBySelf(user.userId)
            val json = try {
                JSONObject().also {
                    it.put("isMuteBySelf", isMuteBySelf)
                }.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            CustomMessageService.stopSpeaking(user.userId, json)
        }
    }

    /**
     * 调用关麦方法后,需要根据传入的 用户的音频状态存储，
     * 判断 是否需要重新打开自己的麦克风
     */
    private fun checkIfNeedUnMuteBySelf(userId: Long): Boolean {
        var isMuteBySelf = false
        usersAudioMap.remove(userId)?.also { status ->
            if (audioService.isAllMuted
                    || status == GNetUser.AudioStatus.VOIP_MASTER_MUTE || status == GNetUser.AudioStatus.PHONE_MASTER_MUTE) {
                audioService.muteUser(userId)
            } else if (status == GNetUser.AudioStatus.VOIP_SELF_MUTE || status == GNetUser.AudioStatus.PHONE_SELF_MUTE) {
                isMuteBySelf = true
            }
        }
        return isMuteBySelf
    }

    /**
    * 进会的时候获取手举发言的列表
    * */
    private fun initHandUpList() {
        // Skipped entirely for users who cannot see the hand-up list; otherwise both collections
        // are rebuilt from online users, with speak role giving state 2 ahead of hand-up giving
        // state 1. usersAudioMap is not cleared here.
        launch {
            if (ConfigService.hasShowHandUpListRole()) {
                handUpDataList.clear()
                handUpMap.clear()
                userService.onLineUsers.forEach {
                    val data: HandUpData? = if (it.hasSpeakRole()) {
                        HandUpData(it.userId, it, 2)
                    } else if(it.hasHandupRole()){
                        HandUpData(it.userId, it, 1)
                    } else {
                        null
                    }
                    if (data != null) {
                        handUpDataList.add(data)
                        handUpMap[data.userId] = data
                        usersAudioMap[it.userId] = it.audioStatus
                    }
                    // Invited speakers get a stored audio status even when they have no list
                    // entry, so stopSpeak can still restore their mute state.
                    if (it.isInviteSpeaking()){
                        usersAudioMap[it.userId] = it.audioStatus
                    }
                }
                notifyHandUpListChanged()
            }
        }
    }
}
