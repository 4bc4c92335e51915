/*
 * Connects the invite screen to one shared InviteService kept in ServiceManager's map, fetching it
 * or creating it on first use. The view model registers itself as the service's callback when
 * constructed and unregisters in onCleared, so invitee updates reach it only while it is alive.
 * Call and cancel requests go straight to the service. Both service callbacks and explicit
 * getUnJoinList requests post to unJoinListResult. getCurrOutCallLimit works out how many more
 * outbound calls can start.
 */
package com.cydelix.user.vm

import androidx.lifecycle.MutableLiveData
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.service.ConfigService
import com.cydelix.service.InviteService
import com.cydelix.service.ServiceManager
import com.cydelix.service.base.IInviteService
import com.cydelix.service.bean.CallingState

class InviteViewModel : BaseUserViewModel(), IInviteService.InviteeServiceCallBack {
    // Registers the service in the ServiceManager on first use
    private val mInviteService: InviteService by lazy {
        val manager = ServiceManager
        // An instance already in the map is reused, so view models reading this map share one
        // service; newInstance needs a public no-argument constructor.
        if (manager.serviceMap[InviteService::class.java] == null) {
            manager.serviceMap[InviteService::class.java] = InviteService::class.java.newInstance()
        }
        manager.serviceMap[InviteService::class.java] as InviteService
    }

    val unJoinListResult = MutableLiveData<List<MeetingInviteeInfoResp.MeetingInvitee>>()

    init {
        mInviteService.addInviteeServiceCallBack(this)
    }

    private fun callInvitee(invitee: MeetingInviteeInfoResp.MeetingInvitee) {
        mInviteService.outCalls(listOf(invitee))
    }

    private fun cancelInvitee(invitee: MeetingInviteeInfoResp.MeetingInvitee) {
        mInviteService.cancelCalls(listOf(invitee))
    }

    fun callInvitee(mobile: String) {
        mInviteService.outCall(mobile)
    }

    fun callInvitees(invitees: List<MeetingInviteeInfoResp.MeetingInvitee>) {
        mInviteService.outCalls(invitees)
    }

    fun cancelInvitees(invitees: List<MeetingInviteeInfoResp.MeetingInvitee>) {
        mInviteService.cancelCalls(invitees)
    }

    fun doUserCall(invite: MeetingInviteeInfoResp.MeetingInvitee) {
        if (invite.mobile != null) { //需要检查手机号
            // This toggles the call: an invitee already in CALLING is cancelled, and any other
            // state dials them.
            if (invite.callState == CallingState.CALLING) {
                cancelInvitee(invite)
            } else {
                callInvitee(invite)
            }
        }
    }

    fun getCurrOutCallLimit(): Int {
        var limit: Int = ConfigService.getOutCallLimit()
        limit -= this.mUserService.onLineUsers.filter {
            it.isPhoneUser
        }.size
        //还有正在呼叫中的人员，他们也会占限额
        limit -= mInviteService.getUnJoinList().filter {
            it.callState == CallingState.CALLING
        }.size
        return if (limit > 30) 30 else limit
    }


    fun getUnJoinList() {
        val unJoinList = mInviteService.getUnJoinList()
        // postValue works from any thread, and observers receive the list on the main thread.
        unJoinListResult.postValue(unJoinList)
    }

    override fun onCleared() {
        super.onCleared()
        mInviteService.removeInviteeServiceCallBack(this)
    }

    override fun onInviteeNamesChanged(inviteeList: List<MeetingInviteeInfoResp.MeetingInvitee>) {
        unJoinListResult.postValue(inviteeList)
    }

    override fun onInviteeUnJoinChanged(inviteeList: List<MeetingInviteeInfoResp.MeetingInvitee>) {
        unJoinListResult.postValue(inviteeList)
    }
}
