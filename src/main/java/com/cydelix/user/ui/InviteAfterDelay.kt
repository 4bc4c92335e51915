/*
 * Sends a phone invitation for every user in the fragment's inviteList, after a 150 ms suspend,
 * and may open the un-joined invitee screen with the result. Each GNetUser is copied into an
 * InvitePhoneBean and wrapped in a HadInviteListBean, along with counts and conference identifiers
 * from ConfigService. TangInterface.invitationCall sends this bean. Its callback converts the
 * returned beans into MeetingInvitee objects for UserUnJoinActivity. This is a suspend extension,
 * so callers must run it inside a coroutine.
 */
package com.cydelix.user.ui

import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.sdk.BaseResp
import com.cydelix.sdk.HadInviteListBean
import com.cydelix.sdk.InvitePhoneBean
import com.cydelix.sdk.TangCallback
import com.cydelix.sdk.TangInterface
import com.cydelix.service.ConfigService
import com.cydelix.service.bean.GNetUser
import kotlinx.coroutines.delay

internal suspend fun UserListFragment.inviteAfterDelay() {
    delay(150)
    val mHadInviteListBean = HadInviteListBean()
    // When cmdline or confscalePSTN is null, "0" is used. Integer.valueOf then parses it as a
    // decimal integer and throws NumberFormatException on non-numeric text.
    val confscalePSTN = ConfigService.cmdline?.confscalePSTN ?: "0"
    mHadInviteListBean.totalCount = Integer.valueOf(confscalePSTN)
    // For three users in inviteList, invitedCount is 3 and attendeeList below holds three beans in
    // the same order.
    mHadInviteListBean.invitedCount = inviteList.size
    val invitePhoneBeans: MutableList<InvitePhoneBean> = ArrayList(inviteList.size)
    for (user: GNetUser in inviteList) {
        val invitePhoneBean = InvitePhoneBean()
        invitePhoneBean.name = user.userName
        invitePhoneBean.phoneNumber = user.phoneNumber
        invitePhoneBean.userId = user.userId
        invitePhoneBeans.add(invitePhoneBean)
    }
    mHadInviteListBean.attendeeList = invitePhoneBeans
    mHadInviteListBean.pcode = ConfigService.meetingInfo?.pcode2
    mHadInviteListBean.conferenceId = ConfigService.cmdline?.cid
    mHadInviteListBean.tempConferenceId = ConfigService.cmdline?.confId
    TangInterface.invitationCall.inviteWithAttendList(activity, mHadInviteListBean,
        object : TangCallback<List<InvitePhoneBean>> {
            override fun onCallback(resp: BaseResp<List<InvitePhoneBean>>) {
                // The response is acted on only while a conference exists and the local user is
                // master; otherwise the callback does nothing.
                if (TangInterface.isConferenceCreated && TangInterface.isSelfMaster()) {
                    val list: ArrayList<MeetingInviteeInfoResp.MeetingInvitee> = ArrayList()
                    // Each returned bean is copied field by field (name to name, phoneNumber to
                    // mobile, userId to userIdPar), keeping response order.
                    for (bean in resp.data) {
                        val meetingInvitee = MeetingInviteeInfoResp.MeetingInvitee()
                        meetingInvitee.name = (bean.name)
                        meetingInvitee.mobile = (bean.phoneNumber)
                        meetingInvitee.userIdPar = (bean.userId)
                        list.add(meetingInvitee)
                    }
                    UserUnJoinActivity.start(activity, list)
                }
            }
        })
}
