/*
 * Abstract contract for inviting people: dialing numbers, placing or cancelling calls for lists of
 * invitees, adding invitees, and checking whether an invitee is in the meeting, either with the
 * one-argument form or against a GNetUser list the caller passes. Out-call history and the
 * invitees not yet joined are read back as lists. InviteeServiceCallBack listeners are added and
 * removed to hear about changes to both lists.
 */
package com.cydelix.service.base

import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.service.bean.GNetUser

abstract class IInviteService : BaseService() {

    //拨号
    abstract fun outCall(callNum: String)

    abstract fun outCalls(inviteList: List<MeetingInviteeInfoResp.MeetingInvitee>)

    abstract fun cancelCalls(inviteList: List<MeetingInviteeInfoResp.MeetingInvitee>)

    abstract fun isInviteeInMeeting(invitee: MeetingInviteeInfoResp.MeetingInvitee):Boolean

    abstract fun isInviteeInMeeting(invitee: MeetingInviteeInfoResp.MeetingInvitee,gNetUsers:List<GNetUser>):Boolean

    abstract fun addInvitee(invitee: MeetingInviteeInfoResp.MeetingInvitee)

    abstract fun getOutCallHistory(): List<MeetingInviteeInfoResp.MeetingInvitee>

    // 添加人员异动的回调
    abstract fun addInviteeServiceCallBack(callBack: InviteeServiceCallBack)
    abstract fun removeInviteeServiceCallBack(callBack: InviteeServiceCallBack)

    // 获取未入会人员列表
    abstract fun getUnJoinList(): List<MeetingInviteeInfoResp.MeetingInvitee>

    /**
     * Both methods have empty default bodies, so a listener overrides only the events it needs.
     */
    open interface InviteeServiceCallBack {
        // 与会人变动
        fun onInviteeNamesChanged(inviteeList: List<MeetingInviteeInfoResp.MeetingInvitee>) {}

        // 未与会人变动
        fun onInviteeUnJoinChanged(inviteeList: List<MeetingInviteeInfoResp.MeetingInvitee>)  {}

    }
}
