/*
 * Runs after a successful upload: it sends the listener's askData with the returned download URL,
 * hides loading, then calls dismissSave on the hand-up dialog if one exists.
 */
package com.cydelix.meeting.ui

import com.cydelix.meeting.dialog.HandUpDialog

class SendAskSuccessRunnable(private val handler: SendAskListener,
                             private val downloadUrl: String) : Runnable {
    override fun run() {
        handler.activity.handUpViewModel.sendAsk(handler.askData, downloadUrl)
        handler.activity.hideLoading()
        handler.activity.handUpDialog?.dismissSave()
    }
}
