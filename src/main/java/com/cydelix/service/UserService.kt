/*
 * Keeps an app-side roster of meeting participants as GNetUser objects, built from the meeting
 * SDK's user manager and kept current through SDK user callbacks (added, removed, property
 * changed) and meeting connection events. The roster loads lazily on the first read of onLineUsers
 * or on reconnect. After that, localUserMap, jointHostMap, mcuEquipmentUsers and the cached master
 * and mainSpeaker are updated step by step. Role changes (host, main speaker, joint host, invite
 * speaking) are checked against those caches and passed on to registered UserServiceCallBack
 * listeners. Role writes go out as power add, remove or switch calls on the SDK, and release()
 * unregisters every callback and makes findSdkUser and findWaitingRoomUser return null.
 */
package com.cydelix.service

import android.text.TextUtils
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.pinyin.PinyinUtils
import com.google.gson.Gson
import com.cydelix.TangSdkApp
import com.cydelix.common.utils.PhoneNumberUtils
import com.cydelix.components.QsToast
import com.cydelix.data.ContactsByMobileReq
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.role.RoleHelper
import com.cydelix.meeting.team.TeamService
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.service.updateAttendeeName as renameAttendee
import com.cydelix.message.CustomizedMessageListener
import com.cydelix.messenger.InitParam
import com.cydelix.messenger.MessageService
import com.cydelix.net.http.resp.bean.ContactsByMoileResp
import com.cydelix.sdk.callback.UserCallBack
import com.cydelix.sdk.manager.AudioManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.utils.CommonUtil
import com.cydelix.service.base.IUserService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.OldSyncModel
import com.cydelix.service.bean.UserCustomizedRole
import com.cydelix.service.bean.UserListReq
import com.cydelix.service.bean.UserSyncModel
import com.cydelix.service.bean.VideoState
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.IUser
import com.tang.meetingsdk.IUserPropertiesEvent
import com.tang.meetingsdk.VariantValue
import com.tang.meetingsdk.bean.MeetingStatus
import com.tang.meetingsdk.utils.TangLogUtil
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The init block registers this object as an SDK user callback, a meeting callback and a
 * config-change callback, so release() must run to undo those registrations.
 */
class UserService : IUserService(), UserCallBack, MeetingService.MeetingServiceCallBack,
    ConfigService.ConfigChangeCallback {
    /**
     * Every user lookup, power change and count in this class goes through this user manager.
     */
    private val userManager by lazy { TangService.getInstance().userManager }
    private val audioManager: AudioManager by lazy { TangService.getInstance().audioManager }
    /**
     * Looks up the shared MeetingService in ServiceManager.serviceMap and, when it is absent,
     * creates one by reflection through its no-arg constructor and stores it, so every holder of
     * the map gets the same instance. The lazy body first runs in init, when the meeting callback
     * is added.
     */
    private val meetingService: MeetingService by lazy {
        ServiceManager.serviceMap[MeetingService::class.java] ?: run {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }
    /**
     * Same look-up-or-create pattern for TeamService; onSyncListChanged repeats it inline instead
     * of using this property.
     */
    private val teamService: TeamService by lazy {
        ServiceManager.serviceMap[TeamService::class.java] ?: run {
            ServiceManager.serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
        }
        ServiceManager.serviceMap[TeamService::class.java] as TeamService
    }
    /**
     * Each forEach over a CopyOnWriteArrayList walks a snapshot, so a listener can add or remove
     * listeners during a dispatch without breaking the loop.
     */
    private val userServiceCallBackList = CopyOnWriteArrayList<UserServiceCallBack>()
    /**
     * Roster keyed by userId that holds non-equipment online users. initUsers and onUsersAdded
     * fill it; onUsersRemoved and removeOtherTeamUsers prune it. Iteration follows insertion
     * order.
     */
    private val localUserMap = mutableMapOf<Long, GNetUser>()
    /**
     * Users that currently hold the joint host power; the linked map keeps them in the order they
     * were added.
     */
    private val jointHostMap = linkedMapOf<Long, GNetUser>()
    /**
     * Cached host and main speaker. initUsers stores only other users here, and
     * makeSelfCommonIfMaster handles the case where self holds the role.
     */
    private var master: GNetUser? = null
    private var mainSpeaker: GNetUser? = null
    private var selfId: Long = 0L
    /**
     * Makes initUsers build the roster once per connection; both onMeetingConnected and
     * onMeetingDisconnected set it back to false.
     */
    private var usersInitialed = false
    /**
     * Counter for invite-speaking order values; joinHostIndex below works the same way for joint
     * hosts. initUsers raises it once per matching user and then assigns values counting down from
     * the new total. notifyUserPowerChanged assigns the current value and then increments it.
     * Neither path resets it.
     */
    private var inviteIndex = 2
    /**
     * Set by release(); after that, findSdkUser and findWaitingRoomUser return null without
     * calling the SDK.
     */
    private var isReleased = false
    private var joinHostIndex = 2

    /**
     * Users classed as MCU equipment, kept out of localUserMap; isActualMcuRoom checks candidate
     * rooms against this list during initUsers.
     */
    val mcuEquipmentUsers = arrayListOf<GNetUser>()

    companion object {
        private const val PAGE_LIMIT = 100
        private const val TAG = "UserService"

        // Builds a ContactsByMobileReq from ConfigService.cmdline and meetingInfo and calls the
        // whitelist contacts endpoint. When cmdline is null, no request field is set, not even the
        // phone list. An exception from the API call becomes a null result.
        suspend fun getMobileContacts(phoneList: List<String>?): List<ContactsByMoileResp.ContactBean>? {
            val conf = ConfigService.cmdline
            val contactsByMobileReq = ContactsByMobileReq()
            if (conf != null) {
                contactsByMobileReq.userId = conf.huid.toLong()
                contactsByMobileReq.customerCode = conf.customerCode
                contactsByMobileReq.conferenceId = conf.cid
                contactsByMobileReq.eventSource = ConfigService.meetingInfo?.eventSource
                contactsByMobileReq.mobileList = phoneList
            }
            try {
                val resp = ServiceManager.apiService().getWhiteListContactsByMobile(contactsByMobileReq)
                return resp.result?.contactsList
            } catch (e: Exception) {
                return null
            }
        }

        // Runs getMobileContacts through ServiceManager.request. An empty mobile list returns at
        // once without calling onResult, and onResult is also skipped when the lookup gives null.
        fun queryUserByMobiles(
            mobileList: List<String>,
            onResult: ((list: List<ContactsByMoileResp.ContactBean>) -> Unit)
        ) {
            if (mobileList.isEmpty()) {
                return
            }
            ServiceManager.request(
                requestBlock = { getMobileContacts(mobileList) },
                success = {
                    it?.let { list -> onResult.invoke(list) }
                })
        }

        // The top-level updateAttendeeName is imported as renameAttendee because Kotlin resolves a
        // member before an imported function, so an unqualified call with this name would call
        // this companion function itself. The success block is empty, so the caller gets no
        // outcome.
        fun updateAttendeeName(userId: Long, name: String) {
            ServiceManager.request(
                requestBlock = { renameAttendee(userId, name) },
                success = {
                })
        }
    }

    @Volatile
    private var isOldClientSync = false

    /**
     * Pairs of toUserId and fromUserId queued by onReceivedCustomMessage; getCustomMessageList
     * exposes the live list, and clearCustomMessageList or release empties it.
     */
    private val customMessageList = arrayListOf<Pair<Long, String?>>()
    /**
     * Ids of users reported with a camera error; an id is removed when that user's videos property
     * turns sharing on or when the user leaves.
     */
    private val cameraErrorSet by lazy { hashSetOf<Long>() }

    /**
     * Handles camera-error payloads given as JSON with a userId field. The id is recorded even for
     * a user missing from localUserMap. The hasCameraError flag and onUserCameraError callbacks
     * happen only for a known local user. An empty payload is ignored, and malformed JSON makes
     * JSONObject throw JSONException.
     */
    private val customizedMessageListener = object : CustomizedMessageListener() {
        @Throws(JSONException::class)
        override fun cameraError(data: String) {
            if (data.isNotEmpty()) {
                val jsonObj = JSONObject(data)
                if (jsonObj.has("userId")) {
                    val userId = jsonObj.getLong("userId")
                    if (!cameraErrorSet.contains(userId)) {
                        cameraErrorSet.add(userId)
                    }
                    val localUser = localUserMap[userId]
                    localUser?.run {
                        hasCameraError = true
                        userServiceCallBackList.forEach {
                            LogUtil.i(TAG, "onUserCameraError(), userId=$userId")
                            it.onUserCameraError(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads selfId from the SDK self user, using 0 when that is unavailable, before anything else.
     * It then registers with the user manager, InteractionHelper, MessageService, MeetingService
     * and ConfigService, in that order.
     */
    init {
        if (userManager == null) {
            LogUtil.d(TAG, "userManager is null")
        } else {
            selfId = userManager?.self()?.ID() ?: 0L
            userManager.addUserCallBackList(this)
        }
        LogUtil.i(TAG, "init(), selfId=$selfId")
        InteractionHelper.setUserService(this)
        initMessageService()
        meetingService.addMeetingCallback(this)
        ConfigService.addConfigChangeCallback(this)
    }

    /**
     * Acts only when ConfigService does not already report isMeetingMax, self is host or main
     * speaker, and onlineUserCount is at least cmdline.scaleThreshold. In that case it writes "1"
     * to config item 66, sends the onConfModeChanged,1 custom message and applies muteAll again
     * with the current enableSelfUnMute. Example: with a threshold of 100, 100 online users
     * trigger it and 99 do not. Reading onlineUserCount can itself run initUsers.
     */
    private fun checkChangeToMax() {
        val count = onlineUserCount
        ConfigService.cmdline?.run {
            LogUtil.i(TAG, "checkChangeToMax start= [${count}, ${scaleThreshold}]")
            if (!ConfigService.isMeetingMax() && (ConfigService.isSelfMaster || ConfigService.isSelfMainSpeaker())
                && count >= scaleThreshold
            ) {
                meetingService.setConfigDataItem(66L, "1")
                meetingService.sendCustomMessage(arrayListOf(0L), "onConfModeChanged,1")
                muteAll(ConfigService.enableSelfUnMute)
            }
        }
    }

    /**
     * Inside a launched coroutine, compares self's mobile with each phone user's mobile, both with
     * the country code removed. It binds the first match to self's data user through AudioManager
     * and then stops, so at most one binding is made per call.
     */
    private fun checkDataAndPhoneUser(phoneUsers: List<GNetUser>) {
        if (phoneUsers.isEmpty()) {
            return
        }
        val self = this.self
        val selfMobile = PhoneNumberUtils.removeCountryCode(self.mobile)
        launch {
            for (phoneUser in phoneUsers) {
                val phoneNumber = PhoneNumberUtils.removeCountryCode(phoneUser.mobile)
                if (phoneUser.isPhoneUser && selfMobile == phoneNumber) {
                    LogUtil.i(TAG, "bind data user ${self.userName} and phone user ${phoneUser.userName}")
                    audioManager.bindPhoneToDataUser(self.userId, phoneUser.userId)
                    break
                }
            }
        }
    }

    /**
     * Cleans up roles when a non-phone user leaves. If the leaver was host, master is cleared.
     * Self then takes the host power back, plus speaker power if the leaver was also main speaker,
     * when self's umsUserId matches the leaver's or equals cmdline.huid. Otherwise listeners get
     * onHostChanged(leaver, null). If the leaver was only main speaker, mainSpeaker is cleared,
     * and listeners are told only when no host is cached.
     */
    private fun checkIsMainRoleLeave(user: GNetUser) {
        if (user.isPhoneUser) {
            return
        }
        if (user.isRoleMaster) {
            master = null
            val self = this.self
            var isInviteSpeaker = false
            // A umsUserId of 0 or below never matches, so such a self never takes the roles back.
            if (self.umsUserId > 0) {
                isInviteSpeaker =
                    (user.umsUserId == self.umsUserId) || self.umsUserId.toString() == ConfigService.cmdline?.huid
            }
            val isMainSpeaker = user.isRoleMainSpeaker
            if (user.isRoleMainSpeaker) {
                mainSpeaker = null
            }
            if (isInviteSpeaker) {
                addPowers(arrayListOf(self.userId), arrayListOf(UserCustomizedRole.ROLE_HOST.toLong()))
                if (isMainSpeaker) {
                    addPowers(arrayListOf(self.userId), arrayListOf(UserCustomizedRole.ROLE_SPEAKER.toLong()))
                }
            } else {
                dispatchHostChanged(user, null)
            }
        } else if (user.isRoleMainSpeaker) {
            mainSpeaker = null
            if (!makeMasterSpeakerIfNoSpeaker()) {
                userServiceCallBackList.forEach {
                    it.onMainSpeakerChanged(user, null)
                }
            }
        }
    }

    /**
     * Passes a host change to every listener, then tells the marketing module whether self is the
     * new host; a null newUser reports false.
     */
    private fun dispatchHostChanged(oldUser: GNetUser?, newUser: GNetUser?) {
        userServiceCallBackList.forEach {
            it.onHostChanged(oldUser, newUser)
        }
        TangSdkApp.getModules().marketing()?.onHostChanged(newUser?.isMySelf == true)
    }

    /**
     * Never returns null. When the id is not in the roster, it converts the SDK user on the spot.
     * If the SDK has no such user, or after release, the result is an empty GNetUser with default
     * fields. The fallback object is not stored in localUserMap, so edits to it do not reach the
     * roster.
     */
    private fun findLocalUser(userId: Long): GNetUser {
        return localUserMap[userId] ?: sdkUserToGNetUser(findSdkUser(userId))
    }

    /**
     * Returns the first local user, in insertion order, whose roles include host; null when none
     * does.
     */
    private fun findMaster(): GNetUser? {
        localUserMap.forEach { (_, user) ->
            if (user.isRoleMaster) {
                return user
            }
        }
        return null
    }

    /**
     * After release, returns null without calling the SDK; an SDK miss is logged as an error.
     */
    private fun findSdkUser(userId: Long): IUser? {
        if (isReleased) {
            return null
        }
        val sdkUser = userManager.find(userId)
        if (sdkUser == null) {
            LogUtil.e(TAG, "user manager find user is null: $userId")
        }
        return sdkUser
    }

    /**
     * Same scan as findMaster, for the main speaker role.
     */
    private fun findSpeaker(): GNetUser? {
        localUserMap.forEach { (_, user) ->
            if (user.isRoleMainSpeaker) {
                return user
            }
        }
        return null
    }

    /**
     * Collects guest users other than self; reading onLineUsers here may run initUsers first.
     */
    private fun getGuests(): List<GNetUser> {
        val onlineUsers = onLineUsers
        val guestList = mutableListOf<GNetUser>()
        onlineUsers.forEach {
            if (!it.isMySelf && it.isGuest) {
                guestList.add(it)
            }
        }
        return guestList
    }

    private fun <T> getPropertyValue(propertyName: String, user: IUser?, defValue: T): T {
        return CommonUtil.getPropertyValue(propertyName, user, defValue)
    }

    /**
     * Keeps the input order and drops every later entry whose userId was already seen. Example:
     * [self id 1, speaker id 1, host id 3] becomes [self id 1, host id 3].
     */
    private fun getSortedUsers(users: List<GNetUser>): List<GNetUser> {
        val sortedSet = hashSetOf<Long>()
        val sortedList = arrayListOf<GNetUser>()
        users.forEach {
            if (sortedSet.add(it.userId)) {
                sortedList.add(it)
            }
        }
        return sortedList
    }

    /**
     * Raw value of config item 72; isSyncMode treats only "1" as on.
     */
    private fun getSyncMode(): String? {
        return meetingService.getConfigDataItem(72L)
    }

    /**
     * Raw value of config item 132, which checkUserSync passes to onSyncListChanged as
     * UserSyncModel JSON.
     */
    private fun getSyncUserList(): String? {
        return meetingService.getConfigDataItem(132L)
    }

    private fun <T> getVariantValue(value: VariantValue?, defValue: T): T {
        return CommonUtil.getVariantValue(value, defValue)
    }

    /**
     * Passes the cmdline conference id (empty when cmdline is null) and the live flag to
     * MessageService together with this service, then initializes RoleHelper.
     */
    private fun initMessageService() {
        LogUtil.i(TAG, "init MessageService")
        val initParam = InitParam()
        initParam.tempConfId = ConfigService.cmdline?.confId ?: ""
        initParam.isLive = ConfigService.isLive()
        MessageService.init(initParam, this)
        RoleHelper.init()
    }

    /**
     * Returns false without any work when the roster is already built. The flag is set before the
     * build, so nested reads of onLineUsers made by the notifications below get the partly built
     * map instead of recursing. The build runs in this order: clear the caches, convert the SDK
     * online users, split off MCU equipment, keep old MCU rooms only when isActualMcuRoom finds
     * their equipment, sort by SDK index, assign order values, cache other users' host and speaker
     * roles, then check self's roles and notify.
     */
    private fun initUsers(): Boolean {
        if (!usersInitialed) {
            usersInitialed = true
        } else {
            return false
        }
        localUserMap.clear()
        jointHostMap.clear()
        mcuEquipmentUsers.clear()
        val recentJointHostMap = arrayListOf<GNetUser>()
        val phoneUserList = arrayListOf<GNetUser>()
        val meetingUsers = TangService.getInstance().onLineUsers
        LogUtil.i(TAG, "TangService count: ${meetingUsers.size}, userManager count: ${userManager.onLineUsers.size}")
        val sdkUsers = userManager.onLineUsers ?: arrayListOf()
        val validUsers = arrayListOf<GNetUser>()
        sdkUsers.forEach { sdkUser ->
            val gnetUser = sdkUserToGNetUser(sdkUser)
            if (gnetUser.isMcuEquipment) {
                mcuEquipmentUsers.add(gnetUser)
            } else {
                validUsers.add(gnetUser)
            }
        }
        // Equipment is collected in the pass above first, because isActualMcuRoom checks against
        // the complete mcuEquipmentUsers list.
        validUsers.forEach { gnetUser ->
            if (gnetUser.isOldMcuRoom()) {
                if (gnetUser.isActualMcuRoom(mcuEquipmentUsers)) {
                    recentJointHostMap.add(gnetUser)
                }
            } else {
                // Counting up first lets the loop below count down. Example: inviteIndex 2 and two
                // invite-speaking users make it 4; after sorting, the user with the lower SDK
                // index gets 3 and the other gets 2, so a larger value means earlier in index
                // order. joinHostIndex follows the same steps.
                if (gnetUser.isInviteSpeaking()) {
                    inviteIndex++
                }
                if (gnetUser.isJointHost) {
                    joinHostIndex++
                    jointHostMap[gnetUser.userId] = gnetUser
                }
                recentJointHostMap.add(gnetUser)
            }
        }
        // Sorts by the SDK "index" property, which sdkUserToGNetUser sets to the userId when the
        // property is missing.
        if (recentJointHostMap.size > 1) {
            recentJointHostMap.sortBy { it.index }
        }
        var inviteIndexTmp: Int = inviteIndex
        var joinHostIndexTmp = joinHostIndex
        recentJointHostMap.forEach { user ->
            localUserMap[user.userId] = user
            if (user.isInviteSpeaking()) {
                inviteIndexTmp--
                user.inviteIndex = inviteIndexTmp
            }
            if (user.isJointHost) {
                joinHostIndexTmp--
                user.joinHostIndex = joinHostIndexTmp
            }
            if (user.isPhoneUser) {
                phoneUserList.add(user)
            }
            // Only other users go into the caches here; makeSelfCommonIfMaster later handles
            // self's roles.
            if (user.isRoleMaster && !user.isMySelf) {
                master = user
            }
            if (user.isRoleMainSpeaker && !user.isMySelf) {
                mainSpeaker = user
            }
            userServiceCallBackList.forEach {
                it.onUserSpeakingChanged(user)
            }
        }

        // Team filtering and publishing self's custom string come before role checks and before
        // the onUserListChanged and onUsersInitialed notifications, so listeners only ever see the
        // filtered roster.
        removeOtherTeamUsers()
        updateUserCustomStr()

        makeSelfCommonIfMaster()
        makeMasterSpeakerIfNoSpeaker()

        notifyUsersInitialed()

        notifyPhoneUsersAdd(phoneUserList)

        checkDataAndPhoneUser(phoneUserList)
        return true
    }

    /**
     * Only the exact string "1" counts as on; null or any other value is off.
     */
    private fun isSyncMode(syncCode: String?): Boolean {
        return syncCode == "1"
    }

    /**
     * Returns true whenever a host is cached, telling callers that the host path handles the
     * speaker slot; it returns false only when no host is cached. When the cached host is self and
     * no speaker is cached, self also gets the speaker power, and with a null old speaker
     * switchSpeaker only adds.
     */
    private fun makeMasterSpeakerIfNoSpeaker(): Boolean {
        if (master != null) {
            if (mainSpeaker == null && master!!.isMySelf) {
                switchSpeaker(mainSpeaker, master!!)
            }
            return true
        }
        return false
    }

    /**
     * Checks self's roles after a rebuild. If self holds the speaker role and no other speaker is
     * cached, self is announced as main speaker. If another speaker is cached, self's speaker
     * power moves to that user. The host role is handled the same way through switchMaster and
     * dispatchHostChanged. Any joint host power on self is cancelled and reported as
     * onJointHostChanged(self, false).
     */
    private fun makeSelfCommonIfMaster() {
        this.self.run {
            if (isRoleMainSpeaker) {
                if (mainSpeaker == null) {
                    notifyMainSpeakerChanged(null, this)
                } else if (userId != mainSpeaker!!.userId) {
                    switchSpeaker(this, mainSpeaker!!)
                    userServiceCallBackList.forEach {
                        it.onMainSpeakerChanged(this, mainSpeaker)
                    }
                }
            }
            if (isRoleMaster) {
                if (master == null) {
                    notifyHostChanged(null, this)
                } else if (userId != master!!.userId) {
                    switchMaster(this, master!!)
                    dispatchHostChanged(this, master)
                }
            }
            if (isJointHost) {
                cancelJointHost(userId)
                userServiceCallBackList.forEach {
                    it.onJointHostChanged(this, false)
                }
            }
        }
    }

    /**
     * Parses both custom strings and stores the new one on the user. It then updates MCU equipment
     * membership: an existing entry with this id is replaced by the updated object, and otherwise
     * the user is added if it now counts as equipment.
     */
    private fun notifyCustomStrChanged(user: GNetUser, newValue: String, oldValue: String) {
        val oldCustomStr = GNetUser.CustomStr.getCustomStr(oldValue)
        val newCustomStr = GNetUser.CustomStr.getCustomStr(newValue)
        user.customStr = newCustomStr

        if(isContainMcuEquipment(user.userId)) {
            run {
                val iterator = mcuEquipmentUsers.iterator()
                while (iterator.hasNext()) {
                    if(iterator.next().userId == user.userId) {
                        iterator.remove()
                    }
                }
            }
            mcuEquipmentUsers.add(user)
        }else if (user.isMcuEquipment) {
            mcuEquipmentUsers.add(user)
        }

        // Fires only when the t field differs between the old and new parse; two null results
        // count as equal. Listeners receive the old t value.
        if (oldCustomStr?.t != newCustomStr?.t) {
            userServiceCallBackList.forEach {
                it.onUserTagChanged(oldCustomStr?.t, user)
            }
        }
    }

    /**
     * Ignores a change between two users with the same id, and a new host who is already cached.
     * Otherwise it caches newHost and notifies listeners, passing the old host read again from the
     * SDK so they see its current roles. When self takes over from a known other host, it shows a
     * toast, drops self's joint host power and runs checkChangeToMax.
     */
    private fun notifyHostChanged(oldHost: GNetUser?, newHost: GNetUser) {
        if (oldHost != null && oldHost.userId == newHost.userId) {
            return
        }
        if (master == null || master!!.userId != newHost.userId) {
            TangLogUtil.d("UserService, host changed, old host is ${oldHost?.userId}, new host is ${newHost.userId}")
            master = newHost
            dispatchHostChanged(oldHost?.let { sdkUserToGNetUser(findSdkUser(it.userId)) }, newHost)
            if (oldHost != null && oldHost.userId != newHost.userId && newHost.isMySelf) {
                showToast(R.string.gnet_meeting_mastered)
                if (newHost.isJointHost) {
                    cancelJointHost(newHost.userId)
                }
                checkChangeToMax()
            }
        }
    }

    /**
     * Speaker version of notifyHostChanged. When self becomes speaker, the toast shows for a
     * handover from another user, or for a first assignment unless free share is on.
     * checkChangeToMax runs in every case where self becomes speaker, whether or not the toast
     * shows.
     */
    private fun notifyMainSpeakerChanged(oldSpeaker: GNetUser?, newSpeaker: GNetUser) {
        if (oldSpeaker != null && oldSpeaker.userId == newSpeaker.userId) {
            return
        }
        if (mainSpeaker == null || mainSpeaker!!.userId != newSpeaker.userId) {
            TangLogUtil.d("UserService, speaker changed, old speaker is ${oldSpeaker?.userId}, new speaker is ${newSpeaker.userId}")
            mainSpeaker = newSpeaker
            val oldUser = oldSpeaker?.let { sdkUserToGNetUser(findSdkUser(it.userId)) }
            userServiceCallBackList.forEach {
                it.onMainSpeakerChanged(oldUser, newSpeaker)
            }
            if (newSpeaker.isMySelf) {
                if (oldSpeaker == null && !ConfigService.isFreeShare()) {
                    showToast(R.string.gnet_meeting_to_main_speaker)
                } else if (oldSpeaker != null && oldSpeaker.userId != newSpeaker.userId) {
                    showToast(R.string.gnet_meeting_to_main_speaker)
                }
                checkChangeToMax()
            }
        }
    }

    /**
     * Runs only when self is host. Numbers are compared without the country code, and empty ones
     * are skipped. If two phone users share a number, the later one overwrites the earlier in
     * numberMap, so only it is renamed. Contacts with a null contactName are skipped. The rename
     * gets a GNetUser that carries only the userId, which is the only field renamePhoneUser reads.
     */
    private fun notifyPhoneUsersAdd(phoneUserList: List<GNetUser>?) {
        if (!this.self.isRoleMaster) {
            return
        }
        if (phoneUserList.isNullOrEmpty()) {
            return
        }
        val phoneNumberList = arrayListOf<String>()
        val numberMap = linkedMapOf<String, Long>()
        phoneUserList.forEach { user ->
            val phoneNumber = PhoneNumberUtils.removeCountryCode(user.mobile)
            if (!phoneNumber.isNullOrEmpty()) {
                phoneNumberList.add(phoneNumber)
                numberMap[phoneNumber] = user.userId
            }
        }

        queryUserByMobiles(phoneNumberList) {
            it.forEach { contactItem ->
                val mobile = contactItem.mobile
                val userName = contactItem.contactName
                numberMap[mobile]?.let { userId ->
                    if (userName != null) {
                        val gnetUser = GNetUser().also { user ->
                            user.userId = userId
                        }
                        renamePhoneUser(gnetUser, userName)
                    }
                }
            }
        }
    }

    /**
     * Hands listeners a separate list built from onLineUsers, then checks the threshold again
     * through checkChangeToMax.
     */
    private fun notifyUserCountChanged() {
        val users = arrayListOf<GNetUser>()
        users.addAll(onLineUsers)

        userServiceCallBackList.forEach {
            it.onUserListChanged(users)
        }

        checkChangeToMax()
    }

    /**
     * Recomputes the pinyin letters before notifying, so listeners see letters that match the new
     * name.
     */
    private fun notifyUserNameChanged(user: GNetUser) {
        user.letters = PinyinUtils.name2pinyin(user.userName)
        userServiceCallBackList.forEach {
            it.onUserNameChanged(user)
        }
    }

    /**
     * Compares the old power string (empty when absent) with the user's current roles. A newly
     * gained invite-speaking role takes the current counter value, and the counter then increments
     * (counter 4 gives the user 4 and leaves 5); losing the role resets the value to 0. Joint host
     * works the same way and also adds the user to or removes it from jointHostMap. Each toggle
     * fires its own callback after onUserPowerChanged.
     */
    private fun notifyUserPowerChanged(user: GNetUser, oldValue: VariantValue?) {
        val oldValueStr = getVariantValue(oldValue, "")
        LogUtil.i(TAG, "onUserPowerChanged: oldValue:$oldValueStr, newValue:${user.userCustomizedRoles}")

        userServiceCallBackList.forEach {
            it.onUserPowerChanged(user, oldValueStr)
        }
        val isThisInviteSpeaking = oldValueStr.contains(UserCustomizedRole.ROLE_INVITE_SPEAKING)
        if (user.isInviteSpeaking() xor isThisInviteSpeaking) {
            if (isThisInviteSpeaking) {
                user.inviteIndex = 0
            } else {
                user.inviteIndex = inviteIndex++
            }
            userServiceCallBackList.forEach {
                it.onInviteSpeakChanged(user)
            }
        }
        val isThisJoinHost = oldValueStr.contains(UserCustomizedRole.ROLE_JOINT_HOST)
        if (user.isJointHost xor isThisJoinHost) {
            if (isThisJoinHost) {
                jointHostMap.remove(user.userId)
                user.joinHostIndex = 0
            } else {
                jointHostMap.put(user.userId, user)
                user.joinHostIndex = joinHostIndex++
            }
            userServiceCallBackList.forEach {
                it.onJointHostChanged(user, user.isJointHost)
            }
        }
    }

    /**
     * Builds a GNetUser holding the old role bits so the same role getters can test the before
     * state. If the user kept host, the cache is refreshed to this object. If the user lost host,
     * the local user now holding it is announced with this user as old host. If the user gained
     * host, it is announced against the cached master. Main speaker follows the same steps.
     * Exceptions are logged, and the result is always true.
     */
    private fun notifyUserRoleChanged(user: GNetUser, oldRole: Long): Boolean {
        try {
            val oldGNetUser = GNetUser()
            oldGNetUser.userId = user.userId
            oldGNetUser.roles = oldRole
            if (oldGNetUser.isRoleMaster) {
                if (user.isRoleMaster) {
                    master = user
                } else {
                    findMaster()?.run {
                        notifyHostChanged(user, this)
                    }
                }
            } else {
                if (user.isRoleMaster) {
                    notifyHostChanged(master, user)
                }
            }
            if (oldGNetUser.isRoleMainSpeaker) {
                if (user.isRoleMainSpeaker) {
                    mainSpeaker = user
                } else {
                    findSpeaker()?.run {
                        notifyMainSpeakerChanged(user, this)
                    }
                }
            } else {
                if (user.isRoleMainSpeaker) {
                    notifyMainSpeakerChanged(mainSpeaker, user)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.e(TAG, "notifyUserRoleChanged exception: ${e.message}")
        }
        return true
    }

    /**
     * notifyUserCountChanged sends onUserListChanged and runs the threshold check before
     * onUsersInitialed goes out.
     */
    private fun notifyUsersInitialed() {
        LogUtil.i(
            TAG, "on user initialed: sdk count is ${userManager.onlineUserCount()}," +
                    " local count is ${localUserMap.size}"
        )
        notifyUserCountChanged()
        val onLineUsers = onLineUsers
        userServiceCallBackList.forEach {
            it.onUsersInitialed(onLineUsers)
        }
    }

    /**
     * Clears the flag so every connect rebuilds the roster from the SDK.
     */
    private fun onMeetingConnected() {
        LogUtil.i(TAG, "meeting connected")
        usersInitialed = false
        initUsers()
    }

    /**
     * Only marks the roster stale; the cached maps stay as they are until the next connect or
     * onLineUsers read rebuilds them.
     */
    private fun onMeetingDisconnected() {
        LogUtil.e(TAG, "meeting disconnected")
        usersInitialed = false
    }

    /**
     * Runs only when teamService.isInMainTeam, and drops every local user whose currentTeamId
     * differs from the current team's id. Ids are collected first, because removing entries during
     * the map's forEach would throw ConcurrentModificationException.
     */
    private fun removeOtherTeamUsers() {
        if (!teamService.isInMainTeam) {
            return
        }
        val currentTeamId = teamService.currentTeamInfo.id
        val waitRemoveIds = mutableListOf<Long>()
        localUserMap.forEach {
            val user = it.value
            if (user.currentTeamId != currentTeamId) {
                waitRemoveIds.add(it.key)
            }
        }
        waitRemoveIds.forEach {
            LogUtil.i("team", "remove other user: $it")
            localUserMap.remove(it)
        }
    }

    /**
     * Does nothing when no activity is on top.
     */
    private fun showToast(resId: Int) {
        ActivityManager.getTopActivity()?.run {
            QsToast.show(
                ActivityManager.getTopActivity(),
                getString(resId)
            )
        }
    }

    /**
     * vcardLine fields are separated by ^: field 5 is department, field 6 is job title and field 7
     * is image path, each empty when missing. Example: "a^b^c^d^e^Sales^Lead" splits into 7
     * fields, so department is Sales, jobTitle is Lead and imagePath is empty.
     */
    private fun updateUserCardLine(user: GNetUser, cardline: String) {
        TangLogUtil.d("UserService ,cardline= $cardline")
        val cardList = cardline.split("^")
        user.imagePath = if (cardList.size > 7) cardList[7] else ""
        user.department = if (cardList.size > 5) cardList[5] else ""
        user.jobTitle = if (cardList.size > 6) cardList[6] else ""
    }

    /**
     * Publishes a fixed JSON object with JH=0, H=1 and G=1 as self's custom string through the
     * user manager; any failure is only logged.
     */
    private fun updateUserCustomStr() {
        try {
            val jsonObj = JSONObject()
            jsonObj.put("JH", 0)
            jsonObj.put("H", 1)
            jsonObj.put("G", 1)
            val jsonStr = jsonObj.toString()
            userManager.updateUserCustomStr(jsonStr, selfId)
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.e(TAG, "updateUserCustomStr fail, ${e.message}", e)
        }
    }

    override fun addJointHost(userId: Long): Boolean {
        return addPowers(listOf(userId), listOf(UserCustomizedRole.ROLE_JOINT_HOST.toLong()))
    }

    /**
     * Makes one SDK call per non-null power, each with the whole user list; a null powers list
     * does nothing. Always returns true, whatever the SDK reports.
     */
    override fun addPowers(userIds: List<Long>?, powers: List<Long>?): Boolean {
        powers?.filterNotNull()?.forEach {
            userManager.addPowers(userIds, arrayListOf(it))
        }
        return true
    }

    /**
     * Registering the same listener twice has no effect.
     */
    override fun addUserCallback(userCallBack: UserServiceCallBack) {
        if (!userServiceCallBackList.contains(userCallBack)) {
            userServiceCallBackList.add(userCallBack)
        }
    }

    override fun cancelJointHost(userId: Long): Boolean {
        return removePowers(listOf(userId), listOf(UserCustomizedRole.ROLE_JOINT_HOST.toLong()))
    }

    /**
     * Applies the sync list from config item 132 only when needSync holds and the list is
     * non-empty; returns whether it was applied.
     */
    fun checkUserSync(): Boolean {
        if (needSync()) {
            getSyncUserList()?.run {
                if (isNotEmpty()) {
                    onSyncListChanged(this)
                    return true
                }
            }
        }
        return false
    }

    fun clearCustomMessageList() {
        customMessageList.clear()
    }

    override fun findUser(userId: Long): GNetUser {
        return findLocalUser(userId)
    }

    /**
     * Tries the waiting-room lookup first and falls back to the normal SDK lookup; returns null
     * after release.
     */
    fun findWaitingRoomUser(userId: Long): IUser? {
        if (isReleased) {
            return null
        }
        return userManager.findWaitingRoomUser(userId) ?: findSdkUser(userId)
    }

    override fun getClientType(userId: Long): Long {
        return findLocalUser(userId).clientType
    }

    fun getCustomMessageList(): MutableList<Pair<Long, String?>> {
        return customMessageList
    }

    fun getCustomizedMessageListener(): CustomizedMessageListener = customizedMessageListener

    /**
     * Snapshot of joint hosts in the order they gained the role.
     */
    override val jointHosts: List<GNetUser> get() = jointHostMap.values.toList()

    fun getMainSpeaker(): GNetUser? {
        return mainSpeaker
    }

    fun getMaster(): GNetUser? {
        return master
    }

    fun getMcuEquipmentUsers(): List<GNetUser> {
        return mcuEquipmentUsers
    }

    override val myUid: Long get() {
        return userManager.myUid()
    }

    /**
     * Every read may run initUsers first, and each call returns a new list of local users in
     * insertion order.
     */
    override val onLineUsers: List<GNetUser> get() {
        val t1 = System.currentTimeMillis()
        if (initUsers()) {
            LogUtil.i(TAG, "init users time: ${System.currentTimeMillis() - t1}")
        }
        return localUserMap.values.toList()
    }

    /**
     * Counts through onLineUsers, so reading it can also trigger the first build.
     */
    override val onlineUserCount: Long get() {
        return onLineUsers.size.toLong()
    }

    override val phoneUserCount: Long get() {
        return userManager.phoneUserCount()
    }

    /**
     * Also stores the result in ConfigService.self on every read. When the SDK has no self user,
     * it returns an empty GNetUser.
     */
    override val self: GNetUser get() {
        val user = findLocalUser(selfId)
        ConfigService.self = user
        return user
    }

    fun getSelfId() = selfId

    /**
     * Local users signed in on the same account as self from another session, as decided by
     * isSelfOtherClient.
     */
    fun getSelfOtherClientUsers(): List<GNetUser> {
        val selfClientUsers = mutableListOf<GNetUser>()
        val users = localUserMap.values.toList()
        for (user in users) {
            if (isSelfOtherClient(user)) {
                selfClientUsers.add(user)
            }
        }
        return selfClientUsers
    }

    override val speaker: GNetUser? get() {
        return mainSpeaker
    }

    /**
     * Order: self, main speaker, host, joint hosts by descending joinHostIndex, then guests;
     * duplicates by userId keep their first place. Example: when self is also host, self appears
     * once, at the front.
     */
    fun getSpecificUsers(): List<Any> {
        val unSortedUsers = arrayListOf(this.self, mainSpeaker, master).filterNotNull().toMutableList()
        unSortedUsers.addAll(jointHosts.sortedByDescending { it.joinHostIndex })
        unSortedUsers.addAll(getGuests())
        return getSortedUsers(unSortedUsers)
    }

    /**
     * While a team is running, converts team members from the SDK on each call; otherwise returns
     * the roster.
     */
    fun getTeamUserList(): List<GNetUser> {
        return if (teamService.isTeamStart) {
            val userList = teamService.teamMemberList
            val gnetUserList = mutableListOf<GNetUser>()
            userList.forEach {
                gnetUserList.add(sdkUserToGNetUser(it))
            }
            gnetUserList
        } else {
            onLineUsers
        }
    }

    override fun getUserAt(index: Long): GNetUser {
        return sdkUserToGNetUser(userManager.getAt(index))
    }

    override fun getUserAudioStatus(userId: Long): Long {
        return findLocalUser(userId).audioStatus
    }

    override val userCallbacks: List<UserServiceCallBack> get() {
        return userServiceCallBackList
    }

    override val userCount: Long get() {
        return userManager.count()
    }

    override fun getUserIsSpeaking(userId: Long): Boolean {
        return findLocalUser(userId).isSpeaking_2()
    }

    override fun getUserStatus(userId: Long): Long {
        return findLocalUser(userId).status
    }

    override fun getUserType(userId: Long): Long {
        return findLocalUser(userId).userType
    }

    fun hasHostRole(): Boolean {
        return this.self.let {
            it.isRoleMaster || it.isJointHost
        }
    }

    /**
     * True when any equipment entry has this userId.
     */
    fun isContainMcuEquipment(userId: Long): Boolean {
        return mcuEquipmentUsers.filter {
            it.userId == userId
        }.isNotEmpty()
    }

    fun isHasOtherClient() = getSelfOtherClientUsers().isNotEmpty()

    /**
     * True only for a PC or mobile client whose parsed clientVersion is below 50331648; a missing
     * version or any other client type gives false.
     */
    fun isOldClient(userId: Long): Boolean {
        val user = findUser(userId)
        if (user.isPC() || user.isMobile()) {
            val versionCode = user.customStr?.clientVersion
            return versionCode != null && versionCode < 50331648
        }
        return false
    }

    /**
     * Requires a positive umsUserId equal to self's on a user other than self.
     */
    fun isSelfOtherClient(user: GNetUser): Boolean {
        return !user.isMySelf && user.umsUserId > 0 && this.self.umsUserId == user.umsUserId
    }

    /**
     * True when cmdline.puid is not "0" and equals huid; a null cmdline gives false.
     */
    fun isSelfRealHost(): Boolean {
        return ConfigService.cmdline?.let { it.puid != "0" && it.huid == it.puid } ?: false
    }

    /**
     * True only when the parsed custom string has jh equal to 1; a missing custom string gives
     * false.
     */
    fun isSupportToBeJointHost(userId: Long): Boolean {
        val user = findUser(userId)
        return user.customStr?.jh == 1
    }

    fun isSupportToBeMaster(userId: Long): Boolean {
        val user = findUser(userId)
        return user.customStr?.h == 1
    }

    override val isSyncOn: Boolean get() {
        return isSyncMode(getSyncMode())
    }

    override fun kickOutUser(userId: Long): Boolean {
        return userManager.kickout(userId)
    }

    /**
     * Stores the flag in ConfigService, then adds or removes ROLE_ENABLE_SELF_UNMUTE only for
     * local users whose state differs, with one SDK call per user. Only users in localUserMap are
     * affected. Always returns true.
     */
    override fun muteAll(enable: Boolean): Boolean {
        ConfigService.enableSelfUnMute = enable
        val iterator = localUserMap.values.toList()
        val roleEnableSelfUnMute = UserCustomizedRole.ROLE_ENABLE_SELF_UNMUTE
        val roles = arrayListOf(roleEnableSelfUnMute.toLong())
        if (enable) {
            iterator.forEach {
                if (!it.hasRole(roleEnableSelfUnMute)) {
                    addPowers(listOf(it.userId), roles)
                }
            }
        } else {
            iterator.forEach {
                if (it.hasRole(roleEnableSelfUnMute)) {
                    removePowers(listOf(it.userId), roles)
                }
            }
        }
        return true
    }

    /**
     * True only when sync mode is on, old-client sync is inactive and self is not host.
     */
    fun needSync(): Boolean {
        return (isSyncOn && !isOldClientSync && !this.self.isRoleMaster)
    }

    override fun onRoleLost(userIds: List<Long>) {
        userServiceCallBackList.forEach {
            it.onRoleLost(userIds)
        }
    }

    override fun onMeetingReadyChanged(isReady: Boolean) {
        if (isReady) {
            onMeetingConnected()
        }
    }

    /**
     * Queues the message only while no InMeetingActivity exists.
     */
    override fun onReceivedCustomMessage(toUserId: Long, fromUserId: String?) {
        if (ActivityManager.findActivity(InMeetingActivity::class.java) == null) {
            customMessageList.add(toUserId to fromUserId)
        }
    }

    override fun onStatusChanged(status: MeetingStatus?) {
        when(status) {
            MeetingStatus.STATUS_DISCONNECTED -> {
                onMeetingDisconnected()
            }
            else -> {}
        }
    }

    /**
     * Ignores empty input and messages sent by self. toplist and manualsortlist become
     * insertion-ordered sets of positive ids, so [5, 0, 5, 7] becomes {5, 7}; a null
     * manualsortlist gives an empty set. Team sorting applies when the message enables meeting
     * tags and the team service is in the main team. Listeners receive the current roster with
     * both lists, and any failure, including bad JSON, is only logged.
     */
    override fun onSyncListChanged(userSyncJson: String?) {
        if(userSyncJson.isNullOrEmpty()) return
        try {
            LogUtil.i(TAG, "onSyncListChanged= $userSyncJson")
            val user = Gson().fromJson(userSyncJson, UserSyncModel::class.java)
            if (user.sender.id == myUid) {
                return
            }
            val toplist = linkedSetOf<Long>()
            user.toplist.forEach {
                if(it.id > 0) {
                    toplist.add(it.id)
                }
            }
            val manualsortlist = linkedSetOf<Long>()
            user.manualsortlist?.forEach {
                if(it.id > 0) {
                    manualsortlist.add(it.id)
                }
            }

            ServiceManager.serviceMap[TeamService::class.java]?: run {
                ServiceManager.serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
            }
            val teamService = ServiceManager.serviceMap[TeamService::class.java] as TeamService
            val isTeamSortSet = user.isEnableMeetingTag && teamService.isInMainTeam

            val userListReq = UserListReq(onLineUsers.toMutableList(), toplist, manualsortlist, isTeamSortSet, true)
            userServiceCallBackList.forEach {
                it.onUserSyncListChanged(userListReq)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.e(TAG, e.message)
        }
    }

    /**
     * Clears the old-client flag first. When sync is on, it checks the sync list again; when sync
     * is off, it notifies listeners of the initialized roster again.
     */
    fun onSyncStatusChanged(isSync: Boolean) {
        isOldClientSync = false
        if (isSync) {
            checkUserSync()
        } else {
            notifyUsersInitialed()
        }
    }

    /**
     * Entries with a null name are skipped. For each entry, the user comes from the roster or,
     * failing that, from a fresh SDK copy whose edits are not stored. A callback fires only when
     * the entry sets a change type, so status, muteState and customStr changes never reach
     * onUserPropertiesChanged.
     */
    override fun onUserPropertiesChanged(userId: Long, pPropertiesEvent: IUserPropertiesEvent) {
        val PropertyCount = pPropertiesEvent.Count()
        for (i in 0 until PropertyCount) {
            val e = pPropertiesEvent.GetAt(i)
            val propertyName = e.m_pPropertyName
            var type = GNetUser.PropertyChangeType.none
            val newValue = e.m_pNewValue
            if (propertyName == null) {
                continue
            }
            val user = findLocalUser(userId)
            val sdkUser = findSdkUser(userId)
            when (propertyName) {
                "status" -> {
                    user.status = getVariantValue(newValue, -1L)
                }
                "muteState" -> {
                    val oldValue = e.m_pOldValue
                    val oldState = getVariantValue(oldValue, -1L)
                    val newState = getVariantValue(newValue, -1L)
                    LogUtil.i(TAG, "user [${userId}] mute changed, old status is $oldState, new status is $newState")
                }
                "userName" -> {
                    if (sdkUser != null) {
                        type = GNetUser.PropertyChangeType.chgUserName
                        user.userName = sdkUser.Name()
                        notifyUserNameChanged(user)
                    }
                }
                "phoneNum" -> {
                    type = GNetUser.PropertyChangeType.chgPhoneNum
                    user.phoneNumber = getVariantValue(newValue, "")
                }
                "email" -> {
                    if (sdkUser != null) {
                        type = GNetUser.PropertyChangeType.chgEmail
                        user.email = sdkUser.Email()
                    }
                }
                "mobile" -> {
                    if (sdkUser != null) {
                        type = GNetUser.PropertyChangeType.chgMobile
                        user.mobile = sdkUser.Phone()
                    }
                }
                "type" -> {
                    if (sdkUser != null) {
                        type = GNetUser.PropertyChangeType.chgUserType
                        user.userType = sdkUser.Type().swigValue().toLong()
                    }
                }
                "vcardLine" -> {
                    type = GNetUser.PropertyChangeType.chgCardLine
                    val cardline = getVariantValue(newValue, "")
                    updateUserCardLine(user, cardline)
                }
                "roles" -> {
                    // The old roles are captured before being overwritten so notifyUserRoleChanged
                    // can compare them. When another user's roles change, self is read again from
                    // the SDK and replaces self's roster entry and ConfigService.self, since a
                    // handover such as host also changes self.
                    if (sdkUser != null) {
                        type = GNetUser.PropertyChangeType.chgUserRoles
                        val oldRoles = user.roles
                        user.roles = sdkUser.Roles()
                        if (user.isMySelf) {
                            ConfigService.self = user
                        } else {
                            val self = sdkUserToGNetUser(findSdkUser(selfId))
                            ConfigService.self = self
                            localUserMap[selfId] = self
                        }
                        notifyUserRoleChanged(user, oldRoles)
                    }
                }
                "isSpeaking" -> {
                    type = GNetUser.PropertyChangeType.chgIsSpeaking
                    // The boolean SDK value is stored as 1 or 0.
                    user.isSpeaking = if (getVariantValue(newValue, false)) 1L else 0L
                    userServiceCallBackList.forEach {
                        it.onUserSpeakingChanged(user)
                    }
                }
                "clientType" -> {
                    type = GNetUser.PropertyChangeType.chgClientType
                    user.clientType = getVariantValue(newValue, -1L)
                }
                "customStr" -> {
                    notifyCustomStrChanged(user, getVariantValue(newValue, ""), getVariantValue(e.m_pOldValue, ""))
                }
                "department" -> {
                    type = GNetUser.PropertyChangeType.chgDepartment
                    user.department = getVariantValue(newValue, "")
                }
                "jobTitle" -> {
                    type = GNetUser.PropertyChangeType.chgJobTitle
                    user.jobTitle = getVariantValue(newValue, "")
                }
                "umsUserID" -> {
                    type = GNetUser.PropertyChangeType.chgCmsUserId
                    user.umsUserId = getVariantValue(newValue, 0L)
                }
                "power" -> {
                    type = GNetUser.PropertyChangeType.chgUserCustomizedRoles
                    user.userCustomizedRoles = getVariantValue(newValue, "")
                    if (user.isMySelf) {
                        ConfigService.self = user
                    } else {
                        val self = sdkUserToGNetUser(findSdkUser(selfId))
                        ConfigService.self = self
                        localUserMap[selfId] = self
                    }
                    notifyUserPowerChanged(user, e.m_pOldValue)
                }
                "videos" -> {
                    // Stream ids are separated by ;, and pieces that are not numbers are dropped.
                    // Example: "12;34;" gives [12, 34] with sharing set to 1. An empty string
                    // splits into [""], which gives no ids and sharing 0. When sharing turns on,
                    // the camera error flag and set entry for this user are cleared.
                    type = GNetUser.PropertyChangeType.chgVideoShareStatus
                    val videos = getVariantValue(newValue, "")
                    val videoArr = videos.split(";")
                    val streamIds = arrayListOf<Long>()
                    videoArr.forEach { videoStreamId ->
                        videoStreamId.toLongOrNull()?.let {
                            streamIds.add(it)
                        }
                    }
                    user.streamIds = streamIds.toLongArray()
                    user.videoShareStatus = if (videos.trim().isNotEmpty()) 1 else 0
                    if (user.videoShareStatus == 1) {
                        LogUtil.i(TAG, "remove camera error")
                        localUserMap[user.userId]?.hasCameraError = false
                        cameraErrorSet.remove(user.userId)
                    }
                }
                "isCorridor" -> {
                    type = GNetUser.PropertyChangeType.chgCorridor
                    user.isCorridor = getVariantValue(newValue, false)
                }
                "currentTeamId" -> {
                    // A team id other than "0" removes the user from the roster through
                    // onUsersRemoved. "0" adds the user again through onUsersAdded, which converts
                    // the user fresh from the SDK and notifies.
                    type = GNetUser.PropertyChangeType.chgCurrentTeamId
                    user.currentTeamId = getVariantValue(newValue, "0")
                    if (user.currentTeamId != "0") {
                        onUsersRemoved(arrayListOf(user.userId))
                    } else {
                        onUsersAdded(arrayListOf(user.userId))
                    }
                }
                "presetTeamId" -> {
                    type = GNetUser.PropertyChangeType.chgPresetTeamId
                    user.presetTeamId = getVariantValue(newValue, "0")
                }
                "joinTag" -> {
                    type = GNetUser.PropertyChangeType.chgJoinTag
                    if (user.isMySelf) {
                        ConfigService.setJoinTag(getVariantValue(newValue, ""))
                    }
                }
                "audioStatus" -> {
                    type = GNetUser.PropertyChangeType.chgAudioStatus
                    // The stored status is read again from the SDK user; the old and new values in
                    // the entry are only logged.
                    user.audioStatus = userManager.getUserAudioStatus(sdkUser)
                    val oldState = getVariantValue(e.m_pOldValue, -1L)
                    val newState = getVariantValue(newValue, -1L)
                    LogUtil.i(TAG, "user [${userId}] audio changed, old status is $oldState, new status is $newState")
                }
                else -> {}
            }
            // Changes to self are copied to ConfigService.self before listeners hear of them.
            if (type != GNetUser.PropertyChangeType.none) {
                if (user.isMySelf) {
                    ConfigService.self = user
                }
                user.propertyChangeType = type
                userServiceCallBackList.forEach {
                    it.onUserPropertiesChanged(user)
                }
            }
        }
    }

    /**
     * MCU equipment goes only into mcuEquipmentUsers. Other new users enter the roster; non-phone
     * ones fill an empty host or speaker cache and join jointHostMap when they hold the power, but
     * they never replace a cached host or speaker. Listeners are notified when any user or
     * equipment arrived, and the onUsersAdded list excludes equipment. Phone users then go through
     * notifyPhoneUsersAdd.
     */
    override fun onUsersAdded(userIds: MutableList<Long>?) {
        val users = arrayListOf<GNetUser>()
        val phoneUsers = arrayListOf<GNetUser>()
        var hasMcuEquipment = false
        userIds?.forEach { userId ->
            val user = sdkUserToGNetUser(findSdkUser(userId))
            if(!user.isMcuEquipment) {
                localUserMap[userId] = user
                users.add(user)
                if (user.isPhoneUser) {
                    phoneUsers.add(user)
                } else {
                    if (user.isRoleMaster && master == null) {
                        master = user
                    }
                    if(user.isJointHost) {
                        jointHostMap[user.userId] = user
                    }
                    if (mainSpeaker == null && user.isRoleMainSpeaker) {
                        mainSpeaker = user
                    }
                }
            } else {
                mcuEquipmentUsers.add(user)
                hasMcuEquipment = true
            }
        }
        if (users.isNotEmpty() || hasMcuEquipment) {
            notifyUserCountChanged()
            userServiceCallBackList.forEach {
                LogUtil.i(TAG, "onUsersAdded callback= $it")
                it.onUsersAdded(users)
            }
        }

        if (phoneUsers.isNotEmpty()) {
            notifyPhoneUsersAdd(phoneUsers)
        }
    }

    /**
     * Resolves each id before removing it, so an unknown id still produces a user from the SDK or
     * an empty one. Each user then leaves the roster and jointHostMap, goes through role-leave
     * handling and loses its camera error entry. The count and removal notifications fire even
     * when the list is null or empty.
     */
    override fun onUsersRemoved(userIds: MutableList<Long>?) {
        val users = arrayListOf<GNetUser>()
        userIds?.forEach { userId ->
            findLocalUser(userId).run {
                users.add(this)
                localUserMap.remove(userId)
                if(jointHostMap.containsKey(userId)) {
                    jointHostMap.remove(userId)
                }
                checkIsMainRoleLeave(this)
            }
            cameraErrorSet.remove(userId)
        }
        notifyUserCountChanged()
        userServiceCallBackList.forEach {
            it.onUsersRemoved(users)
        }
    }

    /**
     * Converts waiting-room users for listeners; an id the SDK cannot find gives an empty
     * GNetUser.
     */
    override fun onWaitingRoomUsersAdded(userIds: MutableList<Long>?) {
        val users = arrayListOf<GNetUser>()
        userIds?.forEach { userId ->
            val user = sdkUserToGNetUser(findWaitingRoomUser(userId))
            users.add(user)
        }
        userServiceCallBackList.forEach {
            it.onWaitingRoomUsersAdded(users)
        }
    }

    override fun onWaitingRoomUsersRemoved(userIds: MutableList<Long>?) {
        userServiceCallBackList.forEach {
            it.onWaitingRoomUsersRemoved(userIds)
        }
    }

    override fun recoverPower(size: Long, userId: Long): Boolean {
        return userManager.recoverUserPower(size, userId)
    }

    /**
     * Sets isReleased before unregistering, then clears listeners, the roster, the role caches and
     * the queued messages.
     */
    override fun release() {
        super.release()
        isReleased = true
        userManager.removeUserCallBackList(this)
        meetingService.removeMeetingCallback(this)
        ConfigService.removeConfigChangeCallback(this)
        userServiceCallBackList.clear()
        localUserMap.clear()
        master = null
        mainSpeaker = null
        customMessageList.clear()
    }

    override fun removePowers(userIds: List<Long>?, powers: List<Long>?): Boolean {
        powers?.filterNotNull()?.forEach {
            userManager.removePowers(userIds, arrayListOf(it))
        }
        return true
    }

    override fun removeUserCallback(userCallBack: UserServiceCallBack) {
        if (userServiceCallBackList.contains(userCallBack)) {
            userServiceCallBackList.remove(userCallBack)
        }
    }

    /**
     * Updates the SDK raw data first and calls the server rename only when the SDK accepts;
     * returns the SDK result.
     */
    override fun renameDataUser(user: GNetUser, destName: String): Boolean {
        val result = userManager.updateUserRawData(user.userId, destName)
        if (result) {
            // call server api
            UserService.updateAttendeeName(user.userId, destName)
        }
        return result
    }

    /**
     * Phone-user version of renameDataUser, updating the name through AudioManager.
     */
    override fun renamePhoneUser(user: GNetUser, destName: String): Boolean {
        val result = audioManager.updatePhoneUserName(user.userId, destName)
        if (result) {
            // call server api
            UserService.updateAttendeeName(user.userId, destName)
        }
        return result
    }

    /**
     * A null SDK user gives a default GNetUser. The index falls back to userId, and mobile falls
     * back to the phoneNum property when empty. Name rules depend on MCU type and user type. The
     * pinyin letters are derived from the final name, and videoState is HIDE while sharing video,
     * otherwise OFF.
     */
    fun sdkUserToGNetUser(user: IUser?): GNetUser {
        val gnetUser = GNetUser()
        user?.run {
            gnetUser.userId = ID()
            gnetUser.index = getPropertyValue("index", this, gnetUser.userId)
            gnetUser.isMySelf = gnetUser.userId == selfId
            gnetUser.status = userManager.getUserStatus(this)
            gnetUser.audioStatus = userManager.getUserAudioStatus(this)
            gnetUser.email = Email()
            gnetUser.mobile = Phone()
            gnetUser.phoneNumber = getPropertyValue("phoneNum", this, "")
            if (TextUtils.isEmpty(gnetUser.mobile)) {
                gnetUser.mobile = gnetUser.phoneNumber
            }
            gnetUser.userType = Type().swigValue().toLong()
            gnetUser.roles = Roles()
            gnetUser.isSpeaking = if (userManager.getUserIsSpeaking(this)) 1L else 0L
            gnetUser.clientType = getPropertyValue("clientType", this, -1L)
            getPropertyValue("customStr", this, "").run {
                gnetUser.customStr = GNetUser.CustomStr.getCustomStr(this)
            }
            gnetUser.umsUserId = getPropertyValue("umsUserID", this, 0L)
            gnetUser.userCustomizedRoles = getPropertyValue("power", this, "")
            val videos = getPropertyValue("videos", this, "")
            val videoArr = videos.split(";")
            val streamIds = arrayListOf<Long>()
            videoArr.forEach { videoStreamId ->
                videoStreamId.toLongOrNull()?.let {
                    streamIds.add(it)
                }
            }
            gnetUser.streamIds = streamIds.toLongArray()
            gnetUser.videoShareStatus = if (videos.trim().isNotEmpty()) 1 else 0
            gnetUser.presetTeamId = getPropertyValue("presetTeamId", this, "0")
            gnetUser.currentTeamId = getPropertyValue("currentTeamId", this, "0")
            val cardline = getPropertyValue("vcardLine", this, "")
            updateUserCardLine(gnetUser, cardline)

            // Old MCUs get a fixed resource name. New MCUs use the trimmed SDK name or, when it is
            // null, the custom string's display value, then pexip_ep. Other users use the trimmed
            // SDK name, or the mobile for phone-type users.
            if(gnetUser.isMcu()) {
                if (gnetUser.isOldMcu()) {
                    gnetUser.userName = TangSdkApp.getAppContext().getString(R.string.gnet_h323_hard_name)
                } else if(gnetUser.isNewMcu()) {
                    if (Name() != null) {
                        // The trim predicate strips leading and trailing characters whose code is
                        // at or below a space, so control characters are removed as well.
                        gnetUser.userName = Name().trim { it <= ' ' }
                    } else {
                        gnetUser.userName = gnetUser.customStr?.display?: gnetUser.customStr?.pexip_ep
                    }
                }
            } else {
                if (Name() != null) {
                    gnetUser.userName = Name().trim { it <= ' ' }
                } else if (gnetUser.userType == GNetUser.UserType.phone) {
                    gnetUser.userName = gnetUser.mobile // get mobile as name
                }
            }
            gnetUser.letters = PinyinUtils.name2pinyin(gnetUser.userName)
            if (TextUtils.isEmpty(gnetUser.letters)) {
                LogUtil.i(TAG, "user ${gnetUser.userName} letter is empty")
            }
            gnetUser.videoState = if (gnetUser.isVideoShare()) VideoState.HIDE else VideoState.OFF
            gnetUser.isCorridor = getPropertyValue("isCorridor", this, false)

            LogUtil.i(TAG, "user $gnetUser index is: ${gnetUser.index}")
        }
        return gnetUser
    }

    fun setMainSpeaker(mainSpeaker: GNetUser?) {
        this.mainSpeaker = mainSpeaker
    }

    fun setMaster(master: GNetUser?) {
        this.master = master
    }

    override fun setPowers(userId: Long, powers: List<Long>?): Boolean {
        return userManager.setPowers(userId, powers)
    }

    /**
     * Removes joint host from the new host before the host power moves.
     */
    override fun switchMaster(oldInfo: GNetUser, newInfo: GNetUser): Boolean {
        if (newInfo.isJointHost) {
            cancelJointHost(newInfo.userId)
        }
        return switchUserPower(oldInfo.userId, newInfo.userId, UserCustomizedRole.ROLE_HOST.toLong())
    }

    /**
     * Removes the speaker power from the old holder, if any, then adds it to the new one; only the
     * add result is returned.
     */
    override fun switchSpeaker(oldInfo: GNetUser?, newInfo: GNetUser): Boolean {
        val roles = arrayListOf(UserCustomizedRole.ROLE_SPEAKER.toLong())
        if (oldInfo != null) {
            removePowers(arrayListOf(oldInfo.userId), roles)
        }
        return addPowers(arrayListOf(newInfo.userId), roles)
    }

    override fun switchUserPower(oldUserId: Long, newUserId: Long, powerId: Long): Boolean {
        return userManager.switchUserPower(oldUserId, newUserId, powerId)
    }

    /**
     * Only the first call after a reset sets the flag and notifies again; later calls do nothing
     * until onSyncStatusChanged clears the flag.
     */
    fun onSyncShareChanged(oldSyncModel: OldSyncModel) {
        if(!isOldClientSync) {
            isOldClientSync = true
            notifyUsersInitialed()
        }
    }

    /**
     * Every method has an empty default body, so a listener overrides only what it needs; register
     * listeners through addUserCallback.
     */
    interface UserServiceCallBack {
        fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {}
        fun onUserCameraError(user: GNetUser) {}
        fun onUserNameChanged(user: GNetUser) {}
        fun onUsersInitialed(users: List<GNetUser>) {}
        fun onUserListChanged(users: List<GNetUser>) {}
        fun onUsersAdded(users: List<GNetUser>) {}
        fun onUsersRemoved(users: List<GNetUser>) {}
        fun onWaitingRoomUsersAdded(users: List<GNetUser>) {}
        fun onWaitingRoomUsersRemoved(userIds: List<Long>?) {}
        fun onMainSpeakerChanged(oldSpeaker: GNetUser?, newSpeaker: GNetUser?) {}
        fun onInviteSpeakChanged(user: GNetUser) {}
        fun onJointHostChanged(user: GNetUser, enabled: Boolean) {}
        fun onUserSpeakingChanged(user: GNetUser) {}
        fun onUserTagChanged(oldTag: String?, user: GNetUser) {}
        fun onUserPowerChanged(user: GNetUser, oldValue: String) {}
        fun onUserSyncListChanged(userListReq: UserListReq) {}
        fun onUserPropertiesChanged(user: GNetUser) {}
        fun onRoleLost(roleList: List<Long>) {}
    }
}
