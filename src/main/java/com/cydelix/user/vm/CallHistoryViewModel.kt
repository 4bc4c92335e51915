/*
 * Keeps two lists for a call screen in sync: a short call history and the current outgoing-call
 * list, built from phone users and invitees still being called. Data arrives from the public
 * getters or from storage and invite-service callbacks, which are registered in init and removed
 * in onCleared. History goes through appendRecommendList, which merges in recommended contacts and
 * drops anyone on the outgoing-call list. It then goes through filterCallHistory, which drops
 * people already in the meeting and keeps the newest ten. History filtering reads outCallInvitee,
 * so it reflects whichever outgoing-call list was last published.
 */
package com.cydelix.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cydelix.TangSdkApp
import com.cydelix.common.utils.PhoneNumberUtils
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp.MeetingInvitee
import com.cydelix.service.ConfigService
import com.cydelix.service.InviteService
import com.cydelix.service.ServiceManager
import com.cydelix.service.base.IInviteService
import com.cydelix.service.bean.CallingState
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.util.UserInviteStorage
import com.cydelix.user.bean.MeetingInviteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallHistoryViewModel : BaseUserViewModel(), UserInviteStorage.InviteStorageCallback,
    IInviteService.InviteeServiceCallBack {
    /**
     * Reuses the InviteService stored in ServiceManager.serviceMap and creates one by reflection
     * only when none is stored there.
     */
    private val mInviteService: InviteService by lazy {
        // Create and register the service on first use
        if (ServiceManager.serviceMap[InviteService::class.java] == null) {
            ServiceManager.serviceMap[InviteService::class.java] = InviteService::class.java.newInstance()
        }
        ServiceManager.serviceMap[InviteService::class.java] as InviteService
    }

    val callHistoryResult = MutableLiveData<List<MeetingInvitee>>()
    val meetingInviteResult = MeetingInviteResult()

    val recommendResult: MutableList<MeetingInvitee> = arrayListOf()

    val outCallInvitee = MutableLiveData<List<MeetingInvitee>>()

    /**
     * Each registration here has a matching removal in onCleared.
     */
    init {
        UserInviteStorage.setUmsUserId(mUserService.self.umsUserId)
        UserInviteStorage.addStorageCallback(this)
        mInviteService.addInviteeServiceCallBack(this)
    }

    /**
     * Recommended contacts are added only when their userIdPar is not already in the list, which
     * also drops duplicates within recommendResult. When outCallInvitee has no value, none yields
     * null and != false keeps every item. Example: list [A(id 1)], recommendations [A, B(id 2)]
     * and outgoing [B] give [A].
     */
    private fun appendRecommendList(list: List<MeetingInvitee>): List<MeetingInvitee> {
        val newList = list.toMutableList()
        recommendResult.forEach { item ->
            if (newList.none { it.userIdPar == item.userIdPar }) {
                newList.add(item)
            }
        }
        val resultList = arrayListOf<MeetingInvitee>()
        newList.forEach { item ->
            if (outCallInvitee.value?.none {
                    item.userIdPar == it.userIdPar || item.mobile == it.mobile
                } != false) {
                resultList.add(item)
            }
        }
        return resultList
    }

    private fun filterCallHistory(callList: List<MeetingInvitee>) {
        // The team list is copied on the calling thread, then filtering and sorting run on
        // Dispatchers.Default before the result is posted.
        viewModelScope.launch {
            val list = ArrayList(mUserService.getTeamUserList())
            val result = withContext(Dispatchers.Default) {
                callList.filter {
                    !mInviteService.isInviteeInMeeting(it, list)
                }.sortedWith { o1, o2 ->
                    if (o1.joinTime != -1L || o2.joinTime != -1L) {
                        if (o1.joinTime == o2.joinTime) 0 else if (o1.joinTime > o2.joinTime) -1 else 1
                    } else {
                        if (o1.inviteTime == o2.inviteTime) 0 else if (o1.inviteTime > o2.inviteTime) -1 else 1
                    }
                }.take(10)
            }
            callHistoryResult.postValue(result)
        }
    }

    /**
     * Phone users come first, converted to MeetingInvitee with the country code stripped, followed
     * by the unjoined invitees; a null half adds nothing.
     */
    private fun updateOutCallList() {
        val list = arrayListOf<MeetingInvitee>()
        meetingInviteResult.phoneUsers?.forEach {
            val invitee = MeetingInvitee()
            invitee.name = it.userName
            invitee.mobile = PhoneNumberUtils.removeCountryCode(it.mobile)
            invitee.userIdPar = it.userId
            invitee.email = it.email
            invitee.department = it.department
            invitee.callState = it.callState
            list.add(invitee)
        }
        meetingInviteResult.unJoined?.let { list.addAll(it) }
        outCallInvitee.postValue(list)
    }

    fun getCallHistoryList() {
        filterCallHistory(appendRecommendList(mInviteService.getOutCallHistory()))
    }

    /**
     * Only history entries with userIdPar 0 match, and the case-sensitive contains check applies
     * to mobile, name or email. A null or empty keyword returns an empty list.
     */
    fun getCallHistoryWithOutIdbyKeyWord(keyWord: String?): List<MeetingInvitee> {
        if (keyWord.isNullOrEmpty()) return ArrayList()
        return mInviteService.getOutCallHistory()
            .filter {
                it.userIdPar == 0L &&
                        (it.mobile?.contains(keyWord) == true ||
                                it.name?.contains(keyWord) == true ||
                                it.email?.contains(keyWord) == true)
            }.toMutableList()
    }

    fun getCurrOutCallLimit(): Int {
        val outCallLimit = ConfigService.getOutCallLimit()
        val outCallCount = outCallInvitee.value?.size ?: 0
        // The remaining room is capped at 30. A limit of 50 with 5 calls gives 45, so the result
        // is 30; a limit of 20 with 5 calls gives 15.
        val curLimit = if (outCallLimit - outCallCount > 30) 30 else outCallLimit - outCallCount
        return curLimit
    }

    fun getOutCallList() {
        meetingInviteResult.phoneUsers = mUserService.onLineUsers.filter { it.isPhoneUser }
        // Only invitees still in the CALLING state count as outgoing calls.
        meetingInviteResult.unJoined = mInviteService.getUnJoinList().filter { it.callState == CallingState.CALLING }
        updateOutCallList()
    }

    fun getRecommendList() {
        TangSdkApp.modules.contacts()?.let {
            it.getRecommendList {
                // Recommendations accumulate across calls, and each callback refreshes the
                // history.
                recommendResult.addAll(it)
                getCallHistoryList()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        UserInviteStorage.removeStorageCallback(this)
        mInviteService.removeInviteeServiceCallBack(this)
    }

    override fun onInviteStorageChanged(inviteeList: List<MeetingInvitee>) {
        filterCallHistory(appendRecommendList(inviteeList))
    }

    override fun onInviteeNamesChanged(inviteeList: List<MeetingInvitee>) {
        super.onInviteeNamesChanged(inviteeList)
    }

    /**
     * Each of these callbacks replaces one half of meetingInviteResult and rebuilds the list,
     * keeping the other half as it was.
     */
    override fun onInviteeUnJoinChanged(inviteeList: List<MeetingInvitee>) {
        meetingInviteResult.unJoined = inviteeList.filter { it.callState == CallingState.CALLING }
        updateOutCallList()
    }

    override fun onUserListChanged(users: List<GNetUser>) {
        meetingInviteResult.phoneUsers = users.filter { it.isPhoneUser }
        updateOutCallList()
    }
}
