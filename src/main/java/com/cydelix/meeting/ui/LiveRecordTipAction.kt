/*
 * Shows an arrow tip that points at the record status view to announce live recording, as one
 * prioritized tip action. beforeAction lets it run only when live is enabled in both the activity
 * and ConfigService. action builds the tip, keeps it on the activity and adds it to the meeting
 * container. beforeEnd later removes the tip that action returned from that same container.
 */
package com.cydelix.meeting.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.utils.store.DataStore
import com.cydelix.components.GNetArrowTip
import com.cydelix.meeting.pool.tip.ShowTipAction
import com.cydelix.meeting.view.RecordStatusView
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

/**
 * show live record tip
 * 展示直播录制提示
 */
class LiveRecordTipAction(private val activity: InMeetingActivity,
                          private val liveRecordTag: String,
                          private val currentMeetingId: String,
                          context: Context,
                          priority: Int)
    : ShowTipAction(context, priority) {

    /**
     * Returns the added tip, or null when the record status view is hidden or there is no context;
     * the meeting id is stored under the tag before the tip is built.
     */
    override fun action(): Any? {
        val recordStatusView = activity.findViewById<RecordStatusView>(R.id.gnet_meeting_record_status)
        val isVisible = recordStatusView.visibility == View.VISIBLE
        if (isVisible && context != null) {
            DataStore.put(liveRecordTag, currentMeetingId)
            activity.liveRecordTip = GNetArrowTip(context)
            activity.liveRecordTip?.let {
                it.type = 4
                it.setTipGravity(Gravity.BOTTOM)
            }
            val container = activity.findViewById<ConstraintLayout>(R.id.gnet_meeting_container)
            container.addView(activity.liveRecordTip, activity.liveRecordTip?.provideRecordParam())
            // Anchor and text are set only when the status view reports a record position;
            // otherwise the tip is added without them.
            activity.findViewById<RecordStatusView>(R.id.gnet_meeting_record_status).recordPosition?.let {
                activity.liveRecordTip?.updateArrowAnchor(it)
                activity.liveRecordTip?.setTipText(activity.getString(R.string.gnet_live_record_tip))
            }
            return activity.liveRecordTip
        }
        return null
    }

    override fun beforeAction(): Boolean {
        return activity.isLiveEnable() && ConfigService.isLive()
    }

    /**
     * Acts only on a GNetArrowTip, so a null result from action leaves the container untouched.
     */
    override fun beforeEnd(obj: Any?) {
        if (obj is GNetArrowTip) {
            val container = activity.findViewById<ConstraintLayout>(R.id.gnet_meeting_container)
            container.removeView(obj)
        }
    }
}
