package com.cydelix.meeting.ui

import com.cydelix.media.fs.FsUploadListener
import com.cydelix.meeting.handup.HandAskData

/**
 * Upload callback for hand ask content, results are handled on the UI thread
 * 上传举手信息的回调，结果在UI线程处理
 */
class SendAskListener(val activity: InMeetingActivity, val askData: HandAskData)
    : FsUploadListener {
    /**
     * Upload callbacks are forwarded to the UI thread before touching the activity. The upload id
     * is not used.
     */
    override fun onSuccess(id: Long, downloadUrl: String) {
        activity.runOnUiThread(SendAskSuccessRunnable(this, downloadUrl))
    }

    override fun onFailure(code: Int, msg: String) {
        activity.runOnUiThread(SendAskFailureRunnable(this))
    }
}
