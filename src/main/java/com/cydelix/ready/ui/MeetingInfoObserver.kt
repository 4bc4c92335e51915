/*
 * Handles the meeting info result: on failure the ready screen just closes, and on success it
 * starts JoinMeetingActivity with the handle's joinKey and then finishes. When the meeting request
 * carries a non-empty tag list, a pick dialog comes first. The chosen tag is stored in
 * ConfigService before the join activity starts, and cancelling the dialog cancels the join
 * instead.
 */
package com.cydelix.ready.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.sellelor.common.utils.LogUtil
import com.cydelix.common.bean.MeetingInfoHandle
import com.cydelix.join.ui.JoinMeetingActivity
import com.cydelix.service.ConfigService

internal class MeetingInfoObserver<T>(private val readyActivity: ReadyMeetingActivity) : Observer<MeetingInfoHandle> {

    override fun onChanged(meetingInfoHandle: MeetingInfoHandle) {
        if (meetingInfoHandle.success) {
            val joinConfTags = readyActivity.meetingReq.joinConfTags
            if (!joinConfTags.isNullOrEmpty()) {
                readyActivity.showPickDialog(joinConfTags, object : PickTagDialog.OnClickListener {
                    override fun onPicked(tag: String) {
                        ConfigService.setJoinTag(tag)
                        Intent(readyActivity, JoinMeetingActivity::class.java).run {
                            putExtra("joinKey", meetingInfoHandle.joinKey)
                            readyActivity.startActivity(this)
                            readyActivity.finish()
                            // The log runs after finish(), which only schedules the activity to
                            // close, so meetingReq can still be read here.
                            LogUtil.d("ReadyMeetingActivity", "join with tag (joinConfSelTag=" + readyActivity.meetingReq.joinConfSelTag + ", joinConfTags=" + readyActivity.meetingReq.joinConfTags)
                        }
                    }

                    override fun onCancel() {
                        readyActivity.cancelJoin()
                    }
                })
            } else {
                Intent(readyActivity, JoinMeetingActivity::class.java).run {
                    putExtra("joinKey", meetingInfoHandle.joinKey)
                    readyActivity.startActivity(this)
                    readyActivity.finish()
                }
            }
        } else {
            readyActivity.finish()
        }

    }

}
