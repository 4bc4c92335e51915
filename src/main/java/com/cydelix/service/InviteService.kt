/*
 * Keeps the list of people invited to the current meeting and follows each one through calling,
 * joining and leaving. The list comes from the server when the local user is host, or grows
 * through outgoing calls. Each invitee is also indexed by user id, by phone number without its
 * country code, and by email. User, audio and call-timeout callbacks find invitees through those
 * indexes and change their call state and in-meeting flag. Every change then goes to registered
 * listeners as the list of invitees who have not joined.
 */
package com.cydelix.service

import com.sellelor.common.utils.LogUtil
import com.cydelix.common.utils.PhoneNumberUtils.removeCountryCode
import com.cydelix.data.MeetingInviteeInfoReq
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.sdk.TangInterface
import com.cydelix.service.base.IInviteService
import com.cydelix.service.bean.CallingState
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.util.UserCallHelper
import com.cydelix.service.util.UserInviteStorage
import com.tang.meetingsdk.PhoneInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteService : IInviteService(), UserService.UserServiceCallBack, AudioService.AudioServiceCallBack,
    UserCallHelper.UserCallTimeoutCallBack {

    // Services are created on first use and registered with ServiceManager
    private val audioService by lazy {
        if (ServiceManager.serviceMap[AudioService::class.java] == null) {
            ServiceManager.serviceMap[AudioService::class.java] = AudioService::class.java.newInstance()
        }
        ServiceManager.serviceMap[AudioService::class.java] as AudioService
    }
    internal val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }
    internal val waitingRoomService: WaitingRoomService by lazy {
        if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
            ServiceManager.serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
    }
    /**
     * A copy-on-write list, so listeners can add or remove themselves while a notification loop is
     * iterating.
     */
    private var inviteeServiceCallBackList =
        CopyOnWriteArrayList<IInviteService.InviteeServiceCallBack>()

    /**
     * Holds every tracked invitee, joined or not, in insertion order; the three maps below point
     * at these same objects.
     */
    internal val inviteeList = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()

    /**
     * Keyed by user id; only ids above zero are stored.
     */
    private val umsUserMap = linkedMapOf<Long, MeetingInviteeInfoResp.MeetingInvitee>()
    /**
     * Keyed by the mobile number after removeCountryCode, or by the raw number when that returns
     * null.
     */
    private val phoneUserMap = linkedMapOf<String, MeetingInviteeInfoResp.MeetingInvitee>()
    private val emailUserMap = linkedMapOf<String, MeetingInviteeInfoResp.MeetingInvitee>()

    /**
     * Registers for callbacks before loading invitees, so user and call events can update entries
     * as soon as they exist.
     */
    init {
        userService.addUserCallback(this)
        audioService.addAudioServiceCallbackList(this)
        UserCallHelper.addUserCallTimeoutCallBack(this)
        UserInviteStorage.setUmsUserId(userService.self.umsUserId)
        getInviteeInfo()
    }

    override fun addInviteeServiceCallBack(inviteeServiceCallBack: IInviteService.InviteeServiceCallBack) {
        if (inviteeServiceCallBackList.contains(inviteeServiceCallBack).not()) {
            inviteeServiceCallBackList.add(inviteeServiceCallBack)
        }
    }

    override fun addInvitee(user: MeetingInviteeInfoResp.MeetingInvitee) {

    }

    /**
     * Returns the existing entry when the id, mobile or email already matches one, so callers
     * change the stored object and not a copy. Only a new invitee is written into the indexes and
     * the list.
     */
    private fun addInviteeIfAbsent(invitee: MeetingInviteeInfoResp.MeetingInvitee): MeetingInviteeInfoResp.MeetingInvitee {
        val correctMobile = removeCountryCode(invitee.mobile) ?: invitee.mobile
        val umsUserId = invitee.userIdPar
        return findInviteUser(
            umsUserId,
            invitee.mobile,
            invitee.email
        )
            ?: invitee.apply {
                if (umsUserId > 0) {
                    umsUserMap[umsUserId] = this
                }

                if (!correctMobile.isNullOrEmpty()) {
                    phoneUserMap[correctMobile] = this
                }

                if (!email.isNullOrEmpty()) {
                    emailUserMap[email!!] = this
                }

                inviteeList.add(this)
            }
    }

    override fun onUserNameChanged(user: GNetUser) {
    }

    /**
     * Empties the list and all three indexes together so no lookup can return an invitee that is
     * no longer listed.
     */
    private fun clearCache() {
        inviteeList.clear()
        umsUserMap.clear()
        phoneUserMap.clear()
        emailUserMap.clear()
    }

    /**
     * Only invitees that are outside the meeting and still CALLING are hung up. For each, the
     * timeout tracking is cancelled under the normalized number and the state reset to NONE. The
     * hangup goes out with the raw mobile, and listeners are notified even when nothing matched.
     */
    override fun cancelCalls(invitees: List<MeetingInviteeInfoResp.MeetingInvitee>) {
        val list = mutableListOf<PhoneInfo>()
        invitees.forEach { invitee ->
            val mobile = invitee.mobile ?: return@forEach
            if (invitee.inMeeting.not() && invitee.callState == CallingState.CALLING) {
                removeCountryCode(formatPhoneNumber(mobile))?.also { UserCallHelper.cancelCall(it) }
                invitee.callState =
                    CallingState.NONE
                list.add(PhoneInfo().apply {
                    id = invitee.userIdPar
                    phone = mobile
                    name = invitee.name
                })
            }
        }
        audioService.hangup(list)
        notifyInviteeChanged()
    }

    /**
     * Lookup order is user id, then mobile, then email, and the first hit wins. An id of zero or
     * less skips the id step, which is how callers search by phone alone.
     */
    internal fun findInviteUser(
        userIdPar: Long,
        mobile: String? = null,
        email: String? = null
    ): MeetingInviteeInfoResp.MeetingInvitee? {
        if (userIdPar > 0) {
            findInviteeByUmsUserId(userIdPar)?.also {
                return it
            }
        }
        if (!mobile.isNullOrEmpty()) {
            findInviteeByMobile(removeCountryCode(mobile) ?: mobile)?.also {
                return it
            }
        }

        if (email.isNullOrEmpty().not()) {
            findInviteeByEmail(email!!)?.also {
                return it
            }
        }

        return null
    }

    private fun findInviteeByEmail(email: String): MeetingInviteeInfoResp.MeetingInvitee? =
        emailUserMap[email]

    private fun findInviteeByMobile(mobile: String): MeetingInviteeInfoResp.MeetingInvitee? =
        phoneUserMap[mobile]

    private fun findInviteeByUmsUserId(umsUserId: Long): MeetingInviteeInfoResp.MeetingInvitee? =
        umsUserMap[umsUserId]

    override fun getOutCallHistory(): List<MeetingInviteeInfoResp.MeetingInvitee> =
        UserInviteStorage.getInviteHistory()

    /**
     * The first team member matching by id, email or country-code-free mobile wins, in team-list
     * order; the list is copied before the loop.
     */
    private fun findInviteeInMeeting(
        invitee: MeetingInviteeInfoResp.MeetingInvitee,
        meetingUsers: List<GNetUser>
    ): GNetUser? {
        val list = ArrayList<GNetUser>()
        list.addAll(meetingUsers)
        list.forEach { gNetUser ->
            if (invitee.userIdPar > 0 && gNetUser.umsUserId == invitee.userIdPar) {
                return gNetUser
            }
            if (invitee.email.isNullOrEmpty().not() && invitee.email == gNetUser.email) {
                return gNetUser
            }
            // The empty check on the invitee's mobile keeps two members without numbers from
            // matching each other.
            if (invitee.mobile.isNullOrEmpty().not() && removeCountryCode(invitee.mobile) == removeCountryCode(gNetUser.mobile)) {
                return gNetUser
            }
        }
        return null
    }

    // Numbers without a country code are treated as Chinese numbers
    private fun formatPhoneNumber(mobile: String): String =
        if (removeCountryCode(mobile) == mobile) {
            // Example: "013812345678" has its leading zero dropped and becomes "+8613812345678";
            // "13812345678" becomes "+8613812345678" as well.
            if (mobile.startsWith("0")) {
                "+86${mobile.replaceFirst("0", "")}"
            } else {
                "+86$mobile"
            }
        } else {
            // Strips dial formatting: "+86 (138) 1234-5678" becomes "+861381234-5678", and a
            // leading "0" is dropped if one is left.
            mobile.replace("#", "-")
                .replace("(", "")
                .replace(")", "")
                .replace(" ", "").let {
                    if (it.startsWith("0")) it.replaceFirst("0", "") else it
                }
        }

    /**
     * Only the host fetches the invitee list. A missing cid or confId is sent as an empty string,
     * and a null result reaches notifyInviteeInitialed, which treats it as an empty list.
     */
    private fun getInviteeInfo() {
        val user = userService.self
        if (user.isRoleMaster) {
            val cmdline = ConfigService.cmdline
            val cid = (cmdline?.cid ?: "")
            val confId = (cmdline?.confId ?: "")
            ServiceManager.request({
                ServiceManager.apiService().getInviteeInfo(
                    MeetingInviteeInfoReq(
                        user.umsUserId,
                        cid,
                        confId
                    )
                ).result?.inviteeList
            }, {
                notifyInviteeInitialed(it)
            })
        }
    }

    /**
     * Builds a new list on every call, so listeners get a snapshot; the log shows the full invitee
     * count, not the un-joined count.
     */
    override fun getUnJoinList(): List<MeetingInviteeInfoResp.MeetingInvitee> {
        LogUtil.i(TAG, "all un join size= ${inviteeList.size}")
        return mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>().apply {
            inviteeList.forEach { invitee ->
                if (invitee.inMeeting.not()) {
                    add(invitee)
                }
            }
        }
    }

    /**
     * Replaces contents in place so the index fields keep the same map objects.
     */
    private fun <K, V> initMap(map: Map<K, V>, mutableMap: MutableMap<K, V>) {
        mutableMap.clear()
        mutableMap.putAll(map)
    }

    /**
     * Listeners receive only the un-joined invitees, while TangInterface receives the size of the
     * whole invitee list.
     */
    internal fun notifyInviteeChanged() {
        val unJoinList = getUnJoinList()
        LogUtil.i(TAG, "notifyInviteeChanged: ${unJoinList.size}")
        inviteeServiceCallBackList.forEach {
            it.onInviteeUnJoinChanged(unJoinList)
        }
        TangInterface.invitationCall.onHadAttendCountChanged(inviteeList.size)
    }

    /**
     * Builds the new indexes on the IO dispatcher, then swaps them and the list in one pass. When
     * several invitees share a key, the last one wins in the index, but the list keeps them all.
     */
    private fun notifyInviteeInitialed(invitees: List<MeetingInviteeInfoResp.MeetingInvitee>?) {
        launch {
            val list = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()
            if (invitees.isNullOrEmpty().not()) {
                list.addAll(invitees!!)
            }
            val uuMap = linkedMapOf<Long, MeetingInviteeInfoResp.MeetingInvitee>()
            val pMap = linkedMapOf<String, MeetingInviteeInfoResp.MeetingInvitee>()
            val eMap = linkedMapOf<String, MeetingInviteeInfoResp.MeetingInvitee>()

            withContext(Dispatchers.IO) {
                list.forEach { invitee ->
                    if (invitee.userIdPar > 0) {
                        uuMap[invitee.userIdPar] = invitee
                    }
                    if (invitee.mobile.isNullOrEmpty().not()) {
                        pMap[removeCountryCode(invitee.mobile) ?: invitee.mobile!!] = invitee
                    }
                    if (invitee.email.isNullOrEmpty().not()) {
                        eMap[invitee.email!!] = invitee
                    }
                }
            }
            initMap(uuMap, umsUserMap)
            initMap(pMap, phoneUserMap)
            initMap(eMap, emailUserMap)
            inviteeList.clear()
            inviteeList.addAll(list)
            // Loaded invitees start without a current in-meeting flag, so they are checked against
            // the current team, and that check sends the change notification.
            onUsersInitialed(userService.getTeamUserList())
        }
    }

    /**
     * Unlike notifyInviteeChanged, this tells only the listeners and does not update the attendee
     * count on TangInterface.
     */
    private fun notifyInviteeNameChanged() {
        val unJoinList = getUnJoinList()
        LogUtil.i(TAG, "notifyInviteeNameChanged: ${unJoinList.size}")
        inviteeServiceCallBackList.forEach {
            it.onInviteeNamesChanged(
                unJoinList
            )
        }
    }

    override fun isInviteeInMeeting(invitee: MeetingInviteeInfoResp.MeetingInvitee): Boolean =
        isInviteeInMeeting(invitee, userService.getTeamUserList())

    override fun isInviteeInMeeting(
        invitee: MeetingInviteeInfoResp.MeetingInvitee,
        meetingUsers: List<GNetUser>
    ): Boolean =
        findInviteeInMeeting(
            invitee,
            meetingUsers
        ) != null

    /**
     * Numbers are sent without their country code. Names come back keyed by the returned mobile,
     * which is looked up in the phone index as it is. A found name overwrites the invitee's name
     * and is saved, and listeners hear once per batch even if nothing matched.
     */
    private fun queryContactInfo(list: List<String>) {
        val list2 = list.toMutableList().map {
            removeCountryCode(it) ?: it
        }
        UserService.queryUserByMobiles(list2) { mobileList ->
            mobileList.forEach { contactByMobileResp ->
                val mobile = contactByMobileResp.mobile
                val contactName = contactByMobileResp.contactName
                if (mobile.isNullOrEmpty().not() && contactName.isNullOrEmpty().not()) {
                    findInviteeByMobile(mobile!!)?.let {
                        it.name = contactName!!
                        UserInviteStorage.notifyInviteeChanged(it)
                    }
                }
            }
            notifyInviteeNameChanged()
        }

    }

    /**
     * Stops timeout tracking for the number, then marks the matched invitee NOANSWER; an unknown
     * number changes nothing and sends no notification.
     */
    override fun onCallFailed(mobile: String?, umsUserId: Long) {
        removeCountryCode(mobile)?.also { UserCallHelper.cancelCall(it) }
        findInviteUser(umsUserId, mobile)?.let {
            it.callState =
                CallingState.NOANSWER
            notifyInviteeChanged()
        }
    }

    /**
     * Matches by mobile only, with id 0, and acts only on the first move into the meeting, so a
     * repeated success does not reset joinTime.
     */
    override fun onCallSuccess(mobile: String?) {
        removeCountryCode(mobile)?.also { UserCallHelper.cancelCall(it) }
        findInviteUser(0, mobile)?.let {
            if (it.inMeeting.not()) {
                // System.nanoTime is a monotonic clock value, good only for ordering and
                // intervals, not for wall-clock time.
                it.joinTime = System.nanoTime()
                it.callState =
                    CallingState.SUCCESS
                it.inMeeting = true
                notifyInviteeChanged()
                UserInviteStorage.notifyInviteeJoined(listOf(it))
            }
        }
    }

    /**
     * Hangs up first, then reuses the failure path so the invitee ends up NOANSWER.
     */
    override fun onCallTimeout(mobile: String) {
        audioService.hangup(mobile)
        onCallFailed(mobile, 0)
    }

    /**
     * Becoming host reloads the invitee list; losing host empties it, and listeners then get an
     * empty list and a count of zero.
     */
    override fun onHostChanged(oldUser: GNetUser?, newUser: GNetUser?) {
        if (newUser?.isMySelf == true) {
            //重新获取被邀列表
            getInviteeInfo()
        } else if (oldUser?.isMySelf == true) {
            clearCache()
            notifyInviteeChanged()
        }
    }

    /**
     * Works on a copy of the invitee list and recomputes every in-meeting flag on the main
     * dispatcher before one notification.
     */
    override fun onUsersInitialed(users: List<GNetUser>) {
        launch {
            val list = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()
            list.addAll(inviteeList)
            withContext(Dispatchers.Main) {
                list.forEach {
                    it.inMeeting =
                        isInviteeInMeeting(
                            it,
                            users
                        )
                }
            }
            notifyInviteeChanged()
        }
    }

    /**
     * Each matched invitee not yet in the meeting is marked SUCCESS and joined. Listeners and
     * storage are told once per batch, and only if at least one invitee changed.
     */
    override fun onUsersAdded(userList: List<GNetUser>) {
        val list = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()
        userList.forEach { user ->
            findInviteUser(
                user.umsUserId,
                user.mobile,
                user.email
            )?.also { invitee ->
                if (invitee.inMeeting.not()) {
                    invitee.joinTime = System.nanoTime()
                    invitee.callState =
                        CallingState.SUCCESS
                    invitee.inMeeting = true
                    list.add(invitee)
                }
            }
        }
        if (list.isEmpty().not()) {
            notifyInviteeChanged()
            UserInviteStorage.notifyInviteeJoined(list)
        }
    }

    /**
     * Users the waiting-room service still reports as waiting are skipped, so their invitee state
     * stays as it was.
     */
    override fun onUsersRemoved(userList: List<GNetUser>) {
        launch {
            var isChanged = false
            val list = mutableListOf<GNetUser>()
            // Takes a snapshot of the team before the lookup work starts.
            list.addAll(userService.getTeamUserList())
            withContext(Dispatchers.Main) {
                userList.forEach { user ->
                    if (waitingRoomService.isInWaitingRoom(user.userId).not()) {
                        findInviteUser(
                            user.umsUserId,
                            user.mobile,
                            user.email
                        )?.also {
                            isChanged = true
                            it.callState =
                                CallingState.NONE
                            // Rechecked against the team snapshot, so the invitee stays in the
                            // meeting if another matching member remains.
                            it.inMeeting = isInviteeInMeeting(it, list)
                        }
                    }
                }
            }
            if (isChanged) {
                notifyInviteeChanged()
            }
        }
    }

    /**
     * The new entry gets the formatted number and uses the typed text as its name until the
     * contact query replaces it. The call, the notification and the contact query happen only when
     * shouldTryCall agrees.
     */
    override fun outCall(mobile: String) {
        val invitee = MeetingInviteeInfoResp.MeetingInvitee().also {
            it.mobile = formatPhoneNumber(mobile)
            it.name = mobile
        }.let { addInviteeIfAbsent(it) }
        if (shouldTryCall(invitee)) {
            audioService.call(0, formatPhoneNumber(mobile), invitee.name)
            notifyInviteeChanged()
            queryContactInfo(listOf(mobile))
        }

    }

    /**
     * Entries without a mobile are dropped, and the rest are swapped for stored instances. Each
     * PhoneInfo carries id 0 and the formatted number, and the contact query receives the raw
     * numbers. The call and the notification are sent even when no invitee qualified.
     */
    override fun outCalls(invitees: List<MeetingInviteeInfoResp.MeetingInvitee>) {
        val list = invitees.filter { invitee ->
            (invitee.mobile.isNullOrEmpty()).not()
        }.map {
            addInviteeIfAbsent(it)
        }
        val list2 = mutableListOf<PhoneInfo>()
        val list3 = mutableListOf<String>()
        list.forEach { invitee ->
            if (shouldTryCall(invitee)) {
                val mobile = invitee.mobile!!
                list2.add(PhoneInfo().apply {
                    id = 0
                    phone = formatPhoneNumber(mobile)
                    name = invitee.name
                })
                list3.add(mobile)
            }
        }

        audioService.call(list2)
        notifyInviteeChanged()
        queryContactInfo(list3)
    }

    // Marks the invitee as being called and records the call when a call should start
    private fun shouldTryCall(it: MeetingInviteeInfoResp.MeetingInvitee): Boolean {
        val mobile = it.mobile
        if (mobile.isNullOrEmpty()) {
            return false
        }
        if (it.inMeeting.not() && it.callState != CallingState.CALLING) {
            it.inviteTime = System.nanoTime()
            it.callState = CallingState.CALLING
            val correctPhone = removeCountryCode(formatPhoneNumber(mobile))
            correctPhone?.also { phone ->
                UserCallHelper.addCall(phone)
            }
            UserInviteStorage.addToInviteeHistory(it)
            return true
        }
        return false
    }

    /**
     * Unregisters from the user and audio services and releases the call helper before clearing
     * the cache.
     */
    override fun release() {
        super.release()
        inviteeServiceCallBackList.clear()
        userService.removeUserCallback(this)
        audioService.removeAudioServiceCallbackList(this)
        UserCallHelper.release()
        clearCache()
    }

    override fun removeInviteeServiceCallBack(inviteeServiceCallBack: IInviteService.InviteeServiceCallBack) {
        inviteeServiceCallBackList.remove(inviteeServiceCallBack)
    }

    companion object {
        private const val TAG = "InviteService"
    }
}
