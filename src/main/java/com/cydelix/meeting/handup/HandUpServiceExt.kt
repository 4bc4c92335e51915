/*
 * Keeps a meeting's hand-raise and speaker list in step with the SDK's hands-up manager, the user
 * service and the VIP configuration, and sends hand-raise, allow-speak, invite and stop-speak
 * requests. When receiveAll() is true, SDK member records become HandUpData in handUpMap, keyed by
 * uniqueKey. Invited speakers with no hand-raise record are held in speakNotInHandsSet until their
 * hand-raise arrives. Otherwise only the local user's own allowed and cancelled events are
 * forwarded. usersAudioMap saves a user's audio status when speaking is granted and is read once
 * when speaking ends, to decide on re-muting.
 */
package com.cydelix.meeting.handup

import com.sellelor.common.utils.LogUtil
import com.cydelix.message.CustomMessageService
import com.cydelix.sdk.callback.HandsupCallBack
import com.cydelix.sdk.manager.HandsupManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.AudioService
import com.cydelix.service.ConfigService
import com.cydelix.service.ConfigService.ConferenceVipsCallback
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.UserService.UserServiceCallBack
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.UserListReq
import com.tang.meetingsdk.HandsupStatus
import com.tang.meetingsdk.HandsupUserType
import com.tang.meetingsdk.HandupOperateType
import com.tang.meetingsdk.IHandsupMember
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class HandUpServiceExt : HandUpService(), HandsupCallBack, UserServiceCallBack,
    ConferenceVipsCallback {
    var handAskData: HandAskData? = null
    /**
     * Taken from the TangService singleton on first use, which is the callback registration in
     * init.
     */
    private val handsUpManager: HandsupManager by lazy {
        TangService.getInstance().handsupManager
    }
    /**
     * Reuses the instance in ServiceManager.serviceMap, or creates one by reflection and stores it
     * there so later lookups share it.
     */
    private val audioService: AudioService by with(ServiceManager) {
        lazy {
            if (serviceMap[AudioService::class.java] == null) {
                serviceMap[AudioService::class.java] = AudioService::class.java.newInstance()
            }
            return@lazy serviceMap[AudioService::class.java] as AudioService
        }
    }
    /**
     * Same lookup-or-create pattern as audioService, keyed by UserService.
     */
    private val userService: UserService by with(ServiceManager) {
        lazy {
            if (serviceMap[UserService::class.java] == null) {
                serviceMap[UserService::class.java] = UserService::class.java.newInstance()
            }
            return@lazy serviceMap[UserService::class.java] as UserService
        }
    }
    private val handsUpCallBackList: CopyOnWriteArrayList<HandsupCallBack> =
        CopyOnWriteArrayList()

    //客户端举手列表, SDK 注册客户端举手回调后，通过 SDK 回调来维护
    private val handUpMap: MutableMap<String, HandUpData> =
        ConcurrentHashMap()

    //客户端发言者，不在举手列表中的数据，SDK 注册客户端举手回调后，通过 SDK 回调来维护
    private val speakNotInHandsSet: MutableSet<String> = HashSet()

    //用来记录参会者发言前的音频状态
    // key=userId, value=mutedType
    private val usersAudioMap = mutableMapOf<Long, Long>()
    /**
     * Replaced as a whole by onReceiveVips. convertIHandsupMember reads it to set isVip by
     * matching a user's umsUserId.
     */
    private val vipList = mutableListOf<Long>()


    companion object {
        private const val TAG = "HandUpService_Ext"
    }

    /**
     * Callbacks are registered before the first build, which then reads the manager's current
     * members. Touching userService here also creates it lazily.
     */
    init {
        handsUpManager.addHandsupCallBackList(this)
        userService.addUserCallback(this)
        ConfigService.addConferenceVipsCallback(this)
        initHandUpList()
    }

    //TODO 需要刷新2遍列表，可优化
    private fun initHandUpList() {
        // Both collections are cleared before any role check, so without the list role the list
        // becomes empty and listeners are still notified.
        handUpMap.clear()
        speakNotInHandsSet.clear()
        //用来暂存发言人，之后要判断和移除
        val speakList = mutableMapOf<String, HandUpData>()
        if (receiveAll()) {
            handsUpManager.let {
                LogUtil.d(TAG, "initHandUpList: ${it.count()}")
                // Members are read by Long index from 0 to count() - 1. invitedSpeak records go to
                // speakList and all other records go to handUpMap.
                for (i in 0L until it.count()) {
                    it.getAt(i).also { member ->
                        val data = convertIHandsupMember(member)
                        if (member.OperType() == HandupOperateType.invitedSpeak) {
                            speakList[data.uniqueKey] = data
                        } else {
                            handUpMap[data.uniqueKey] = data
                        }
                    }
                }
            }
        }
        // Merge pass: if user A has both a hand-raise record and an invite record, A's hand-raise
        // entry is set to state 2 and takes the invite's speak time. If B has only an invite, B's
        // key is remembered and B gets no list entry.
        for ((key, value) in speakList.entries) {
            val data = handUpMap[key]
            if (data != null) {
                //发言人已经在举手列表中的设置为发言中
                data.state = 2
                data.speakTime = value.speakTime
                handUpMap[key] = data
            } else {
                //发言人不在举手列表中的存起来，保留着发言人的数据
                speakNotInHandsSet.add(key)
            }
        }
        // One list-level notification covers the whole rebuild, not one per entry.
        notifyHandUpListChanged()
    }

    /**
     * userType maps live to 2, phone to 3 and anything else to 1. state is 1 or 2 for a
     * userHandsup record in handsup or speaking status, 2 for invitedSpeak, and 0 otherwise.
     */
    private fun convertIHandsupMember(member: IHandsupMember): HandUpData {
        var user: GNetUser =
            userService.findUser(member.UserID())  //如果找不到对应的用户，就用SDK返回的参会者数据填充
        // A userId of 0 is treated as "not found". The fields of the object returned by findUser
        // are then filled from the SDK record, and audio is assumed to be VOIP_ON.
        if (user.userId == 0L) {
            user.apply {
                userId = member.UserID()
                userName = member.Name()
                phoneNumber = member.PhoneNum()
                email = member.Email()
                imagePath = member.FaceURL()
                audioStatus = GNetUser.AudioStatus.VOIP_ON
            }
        }
        var state = 0
        val userType = when (member.Type()) {
            HandsupUserType.live -> 2
            HandsupUserType.phone -> 3
            else -> 1
        }

        if (member.OperType() == HandupOperateType.userHandsup) {
            state = when (member.Status()) {
                HandsupStatus.handsup -> 1
                HandsupStatus.speaking -> 2
                else -> 0
            }
        } else if (member.OperType() == HandupOperateType.invitedSpeak) {
            state = 2
        }

        // The extra fields are read inside try, so if an SDK getter throws, the error is logged
        // and the partly filled data is still returned.
        return HandUpData(user.userId, user, state, userType).apply {
            try {
                liveId = member.LiveID()
                isVip = vipList.contains(user.umsUserId)
                handUpTime = member.HandsupStamp()
                speakTime = member.AllowSpeakStamp()
                askJson = member.Content()
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtil.e(TAG, "convertIHandsupMember error: ${e.message}")
            }
        }
    }

    /**
     * Linear scan that returns the first invitedSpeak record for the user, or null.
     */
    private fun findSpeakingMember(userId: Long): IHandsupMember? {
        handsUpManager.let {
            for (i in 0L until it.count()) {
                it.getAt(i).also { member ->
                    if (member.UserID() == userId && member.OperType() == HandupOperateType.invitedSpeak) {
                        return member
                    }
                }
            }
            return null
        }
    }

    override fun handUp(content: String?) {
        LogUtil.i(TAG, "handUp: $content")
        // The server-side hand-up state is set to 1 only when the SDK accepts the request.
        if (handsUpManager.requestHandsup(content)) {
            changeServerHandUp(1)
        }
    }

    override fun cancelHandsUp() {
        // The local state is reset before the request, and only the local user's id is cancelled.
        handUpState = 0
        cancelHandsUp(listOf(userService.getSelfId()))
    }

    override fun allowSpeak(data: HandUpData) {
        data.user?.let {
            // Saves the audio status before granting, so that checkIfNeedUnMuteBySelf can decide
            // later whether to re-mute. The SDK call is picked by userType: 2 uses liveId, 3 uses
            // the phone number, and any other type uses the user id.
            usersAudioMap[it.userId] = it.audioStatus
            when (data.userType) {
                2 -> handsUpManager.allowLiveMemberSpeak(data.liveId)
                3 -> handsUpManager.allowPhoneMemberSpeak(it.phoneNumber)
                else -> handsUpManager.allowClientMemberSpeak(it.userId)
            }
            CustomMessageService.requireOpenVideo(it)
        }
    }

    override fun stopSpeak(data: HandUpData) {
        data.user?.let {
            val userIds = mutableListOf<Long>()
            val phoneNums = mutableListOf<String>()
            val liveIds = mutableListOf<String>()
            // At most one list is filled. If liveId or the phone number is null, all three lists
            // stay empty, yet the cancel request and stop message are still sent.
            when (data.userType) {
                2 -> data.liveId?.let { liveId ->
                    liveIds.add(liveId)
                }
                3 -> it.phoneNumber?.let { phoneNumber ->
                    phoneNums.add(phoneNumber)
                }
                else -> userIds.add(data.userId)
            }
            cancelHandsUp(userIds, phoneNums, liveIds)
            sendStopSpeakMessage(it.userId)
        }
    }

    /**
     * Both flags come from the local user's roles, not from handUpMap.
     */
    override val isSpeaking: Boolean
        get() = userService.self.hasSpeakRole()
    override val isHandUp: Boolean
        get() = userService.self.hasHandupRole()
    override val handUpList: List<HandUpData>
        get() = if (receiveAll()) handUpMap.values.toList() else mutableListOf()

    private fun cancelHandsUp(
        userIdList: List<Long>,
        phoneNumList: List<String>? = null,
        liveIdList: List<String>? = null
    ): Boolean {
        // Phone and live lists default to null for client-only cancels.
        return handsUpManager.cancelHandsup(userIdList, phoneNumList, liveIdList)
    }

    override fun inviteSpeak(user: GNetUser?) {
        user?.let {
            // The audio status is recorded here as well, so an invited speaker is handled the same
            // way as an allowed one when speaking ends.
            usersAudioMap[it.userId] = it.audioStatus
            handsUpManager.inviteMemberToSpeak(it.userId)
            CustomMessageService.inviteSpeaking(it)
        }
    }

    override fun allowSpeak(user: GNetUser?) {
        user?.let { user ->
            usersAudioMap[user.userId] = user.audioStatus
            // Always granted as a client member; there is no live or phone branch here.
            handsUpManager.allowClientMemberSpeak(user.userId)

            CustomMessageService.requireOpenVideo(user)
        }
    }

    override fun stopSpeak(user: GNetUser?) {
        user?.let { user ->
            cancelHandsUp(listOf(user.userId))
            sendStopSpeakMessage(user.userId)
        }
    }

    override fun onRequestHandsupErr(member: IHandsupMember?, errCode: Long) {
        LogUtil.i(TAG, "OnRequestHandsupErr: ${member?.Name()}")
    }

    /**
     * Upsert: if the user was an invited speaker with no hand-raise entry, the new entry is set to
     * speaking, with the speak time from the SDK's invite record, and the user leaves
     * speakNotInHandsSet. The listener hears "added" or "changed" depending on whether the key
     * already existed.
     */
    override fun onRequestHandsupNotify(member: IHandsupMember?, flag: Boolean) {
        LogUtil.i(TAG, "OnRequestHandsupNotify: ${member?.Name()}")
        member?.let {
            if (receiveAll()) {
                val data = convertIHandsupMember(it)
                val key = data.uniqueKey
                if (speakNotInHandsSet.contains(key)) {
                    findSpeakingMember(it.UserID())?.let { speaking ->
                        data.state = 2
                        data.speakTime = speaking.AllowSpeakStamp()
                    }
                    speakNotInHandsSet.remove(key)
                }
                if (!handUpMap.containsKey(key)) {
                    handUpMap[key] = data
                    notifyHandUpDataAdded(data)
                } else {
                    handUpMap[key] = data
                    notifyHandUpDataChanged(data)
                }
            }
        }
    }


    override fun onAllowToSpeakErr(member: IHandsupMember?, errCode: Long) {
        LogUtil.i(TAG, "OnAllowToSpeakErr: ${member?.Name()}")
    }

    override fun onAllowToSpeakNotify(member: IHandsupMember?) {
        LogUtil.i(TAG, "OnAllowToSpeakNotify: ${member?.Name()}")
        member?.let {
            if (receiveAll()) {

                val data = convertIHandsupMember(it)
                // Overwrites the entry and reports "changed" even if the key was not present
                // before.
                handUpMap[data.uniqueKey] = data
                notifyHandUpDataChanged(data)
            } else if (it.UserID() == userService.getSelfId()) {
                notifySpeakAllowed()
            }
        }
    }

    override fun onCancelHandsup(list: List<IHandsupMember>?) {
        LogUtil.i(TAG, "OnCancelHandsup: $list")
        // Each record is converted only to get its key. Entries not in the map are ignored. The
        // result of checkIfNeedUnMuteBySelf is not used here; only its possible mute side effect
        // matters.
        list?.map { convertIHandsupMember(it) }?.forEach {
            if (receiveAll()) {
                handUpMap.remove(it.uniqueKey)?.let { handUpData ->
                    checkIfNeedUnMuteBySelf(handUpData.userId)
                    notifyHandUpDataRemoved(handUpData)
                }
            } else if (it.userId == userService.getSelfId()) {
                notifySpeakCancelled()
            }
        }
    }

    override fun onCancelHandsupErr(list: List<IHandsupMember>?, errCode: Long) {
        LogUtil.i(TAG, "OnCancelHandsupErr: $list")
    }

    override fun onHandsupUserListFailed(errCode: Long) {
        LogUtil.i(TAG, "OnHandsupUserListFailed: $errCode")
    }

    override fun onHandsupUserListSucceed() {
        LogUtil.i(TAG, "OnHandsupUserListSucceed: ${handsUpManager.count()}")
        // Rebuilt whenever the SDK finishes loading the full member list.
        initHandUpList()
    }

    /**
     * This override and the plain ones below only forward to UserServiceCallBack's own
     * implementation through a qualified super call.
     */
    override fun onRoleLost(roleList: List<Long>) {
        super<UserServiceCallBack>.onRoleLost(roleList)
    }

    override fun onUserNameChanged(user: GNetUser) {
        super<UserServiceCallBack>.onUserNameChanged(user)
    }

    override fun onUserCameraError(user: GNetUser) {
        super<UserServiceCallBack>.onUserCameraError(user)
    }

    override fun onUserListChanged(userList: List<GNetUser>) {
        super<UserServiceCallBack>.onUserListChanged(userList)
    }

    override fun onMainSpeakerChanged(old: GNetUser?, now: GNetUser?) {
        now?.let {
            // If the local user becomes main speaker while hand-raised or speaking, their own
            // hand-raise is cancelled and listeners are told.
            if (it.isMySelf && (it.hasHandupRole() || it.hasSpeakRole())) {
                cancelHandsUp()
                notifyCancelHandUp()
            }
        }
    }

    override fun onJointHostChanged(user: GNetUser, isJointHost: Boolean) {
        super<UserServiceCallBack>.onJointHostChanged(user, isJointHost)
    }

    override fun onInviteSpeakChanged(user: GNetUser) {
        super<UserServiceCallBack>.onInviteSpeakChanged(user)
    }

    override fun onUserSpeakingChanged(user: GNetUser) {
        super<UserServiceCallBack>.onUserSpeakingChanged(user)
    }

    override fun onHostChanged(old: GNetUser?, now: GNetUser?) {
        now?.let { if (it.isMySelf) {
            cancelHandsUp()
            notifyCancelHandUp()
        }}
        // Rebuilt whenever the local user is the old or the new host.
        if (now?.isMySelf == true || old?.isMySelf == true) {
            initHandUpList()
        }
    }

    override fun onUserPropertiesChanged(user: GNetUser) {
        super<UserServiceCallBack>.onUserPropertiesChanged(user)
    }

    override fun onUserPowerChanged(user: GNetUser, power: String) {
        super<UserServiceCallBack>.onUserPowerChanged(user, power)
    }

    override fun onWaitingRoomUsersAdded(userList: List<GNetUser>) {
        super<UserServiceCallBack>.onWaitingRoomUsersAdded(userList)
    }

    override fun onWaitingRoomUsersRemoved(usedIdList: List<Long>?) {
        super<UserServiceCallBack>.onWaitingRoomUsersRemoved(usedIdList)
    }

    override fun onUserTagChanged(tag: String?, user: GNetUser) {
        super<UserServiceCallBack>.onUserTagChanged(tag, user)
    }

    override fun onUserSyncListChanged(userListReq: UserListReq) {
        super<UserServiceCallBack>.onUserSyncListChanged(userListReq)
    }

    override fun onUsersInitialed(userList: List<GNetUser>) {
        // Rebuilt after the user list is first loaded, so that conversions can resolve users
        // through findUser.
        initHandUpList()
    }

    override fun onUsersAdded(userList: List<GNetUser>) {
        super<UserServiceCallBack>.onUsersAdded(userList)
    }

    override fun onUsersRemoved(userList: List<GNetUser>) {
        // Only client-type keys (type 1) are removed, so live and phone entries stay. The saved
        // audio status is dropped without re-muting.
        userList.forEach {
            usersAudioMap.remove(it.userId)
            val key = getClientUserKey(it.userId)
            handUpMap.remove(key)?.let { handUpData ->
                notifyHandUpDataRemoved(handUpData)
            }
            speakNotInHandsSet.remove(key)
        }
    }

    override fun onInviteToSpeakErr(sourceId: Long, targetId: Long) {
        LogUtil.i(TAG, "OnInviteToSpeakErr: $sourceId")
    }

    override fun onInviteToSpeakNotify(sourceId: Long, targetId: Long) {
        LogUtil.i(TAG, "OnInviteToSpeakNotify: $sourceId, $targetId")
        // With the list role, an existing entry for the target is marked as speaking. A target
        // with no entry is remembered in speakNotInHandsSet so that its later hand-raise merges as
        // speaking. Without the role, only an invite to the local user while they hold the hand-up
        // role is forwarded.
        if (receiveAll()) {
            val key = getClientUserKey(targetId)
            handUpMap[key]?.let {
                it.state = 2
                // The local clock in milliseconds is parsed into a BigInteger to match the SDK's
                // timestamp type.
                it.speakTime = BigInteger(System.currentTimeMillis().toString()) //暂时用本地时间
                handUpMap[key] = it
                notifyHandUpDataChanged(it)
            } ?: run {
                speakNotInHandsSet.add(key)
            }
        } else {
            userService.self.apply {
                if (userId == targetId && hasHandupRole()) {
                    notifySpeakAllowed()
                }
            }
        }
    }

    private fun receiveAll(): Boolean {
        return ConfigService.hasShowHandUpListRole()
    }

    private fun getClientUserKey(userId: Long): String {
        // Uses type 1, the same value convertIHandsupMember gives to client members, so keys match
        // entries built from SDK records.
        return HandUpData.createUniqueKey(1, userId)
    }

    override fun release() {
        super.release()
        handAskData = null
        // Unregisters from the hands-up manager and the user service.
        handsUpManager.removeHandsupCallBackList(this)
        userService.removeUserCallback(this)
        handsUpCallBackList.clear()
    }

    private fun checkIfNeedUnMuteBySelf(userId: Long): Boolean {
        // The entry is removed, so whichever of sendStopSpeakMessage and onCancelHandsup runs
        // first uses it and the other finds nothing. With everyone muted, or a saved host-mute
        // status, the user is muted again and the result is false. A saved self-mute returns true,
        // and VOIP_ON or no entry returns false.
        return usersAudioMap.remove(userId)?.let { mutedType ->
            if (audioService.isAllMuted || mutedType == GNetUser.AudioStatus.VOIP_MASTER_MUTE || mutedType == GNetUser.AudioStatus.PHONE_MASTER_MUTE) {
                audioService.muteUser(userId)
                false
            } else mutedType == GNetUser.AudioStatus.VOIP_SELF_MUTE || mutedType == GNetUser.AudioStatus.PHONE_SELF_MUTE
        } ?: false
    }

    private fun sendStopSpeakMessage(userId: Long) {
        // The JSON is built with a single isMuteBySelf boolean. Building it also runs the possible
        // re-mute before the message is sent; if it fails, an empty extra is sent.
        val extra = try {
            JSONObject().apply {
                put("isMuteBySelf", checkIfNeedUnMuteBySelf(userId))
            }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        CustomMessageService.stopSpeaking(userId, extra)
    }

    override fun onReceiveVips(vips: List<Long>) {
        // Entries already converted keep their old isVip until they are next converted.
        vipList.clear()
        vipList.addAll(vips)
    }
}
