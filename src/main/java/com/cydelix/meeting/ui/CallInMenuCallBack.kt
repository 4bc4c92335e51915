/*
 * Handles a pick from a bottom list menu by dialing the meeting's call-in number once phone-call
 * permission is granted, or by showing an error toast when it is refused.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.impl.BottomListDialog
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.SystemUtils
import com.cydelix.common.permission.PermissionManager
import com.cydelix.tangmeeting.R

class CallInMenuCallBack(private val activity: InMeetingActivity, private val callInNumber: String)
    : BottomListDialog.MenuChoseCallBack {

    /**
     * The menu text and position are ignored, so every pick dials the same number given to the
     * constructor.
     */
    override fun onMenuChose(txt: String?, pos: Int) {
        PermissionManager.checkCallPhonePermission(activity) {
            if (it) {
                LogUtil.d("InMeeting", "callInNumber is:  $callInNumber")
                SystemUtils.call(activity, callInNumber)
            } else {
                activity.showToast(activity.getString(R.string.gnet_meeting_call_phone_error))
            }
        }
    }
}
