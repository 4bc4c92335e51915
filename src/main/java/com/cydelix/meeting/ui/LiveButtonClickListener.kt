/*
 * Handles the live button. When local live is enabled, it offers to pause. Otherwise it branches
 * on the view model's liveStatus: 0, 4 or 5 start live, 1 or 6 lead to the takeover path, and any
 * other value does nothing. A live started by self is left as it is. A live started by someone
 * else leads to a confirm popup that, on confirm, takes the live over.
 */
package com.cydelix.meeting.ui

import android.view.View
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.LogUtil
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

/**
 * @description 直播点击监听
 */
class LiveButtonClickListener(private val activity: InMeetingActivity) : ((View) -> Unit) {

    override fun invoke(view: View) {
        LogUtil.i("InMeeting", "live button click, isLiveLocalEnable: ${activity.isLiveLocalEnable()}")
        if (activity.isLiveLocalEnable()) {
            activity.showPauseLiveDialog()
        } else {
            val liveStatus = activity.meetingControlViewModel.liveStatus
            LogUtil.i("InMeeting", "live button click, live status: $liveStatus")
            if (liveStatus == 0L
                || liveStatus == 4L
                || liveStatus == 5L
            ) {
                activity.startLive()
            } else if (liveStatus == 1L
                || liveStatus == 6L
            ) {
                if (activity.meetingControlViewModel.isSelfLive) {
                    //已在直播中
                } else {
                    val users = activity.meetingControlViewModel.liveUser
                    // A null or empty starter name selects the generic tip3 text instead of
                    // formatting an empty name into the tip.
                    val content = if (users.userName == null || users.userName == "") {
                        activity.getString(R.string.gnet_live_replace_tip3)
                    } else {
                        activity.getString(
                            R.string.gnet_live_replace_tip,
                            users.userName
                        )
                    }
                    GNetPopup.Builder(activity).asConfirm(
                        content,
                        activity.getString(R.string.gnet_live_replace_tip1),
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                // The starter id is read before pausing and resuming, so
                                // onLiveStarterChanged receives the previous starter; with no self
                                // user, the new id reported is 0.
                                val oldUserId = activity.meetingControlViewModel.startLiveUserId
                                activity.meetingControlViewModel.pauseLive()
                                activity.meetingControlViewModel.resumeLive(activity.poolContainer)
                                activity.meetingControlViewModel.onLiveStarterChanged(
                                    oldUserId,
                                    ConfigService.self?.userId ?: 0L
                                )
                            }
                        }
                    ).show()
                }
            }
        }
    }
}
