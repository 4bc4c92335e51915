/*
 * Answers invitation requests by opening the user call history screen; changes in the attend count
 * are received but not acted on.
 */
package com.cydelix.sdk

import android.content.Context
import android.content.Intent

import com.cydelix.user.ui.UserCallHistoryActivity

class IInviteSDKImpl : IInvitationCall() {

    override fun inviteWithAttendList(context: Context, hadInviteListBean:HadInviteListBean, callback: TangCallback<List<InvitePhoneBean>>) {
        context?.startActivity(Intent(context, UserCallHistoryActivity::class.java))

    }

    override fun onHadAttendCountChanged(hadAttendCount: Int) {

    }
}
