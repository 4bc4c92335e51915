/*
 * Runs after an ask's media upload fails. It hides the loading indicator and shows a confirm popup
 * with an empty title, whose confirm button resends the listener's same askData through the
 * activity's sendAsk, while cancel does nothing.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.cydelix.tangmeeting.R

class SendAskFailureRunnable(private val handler: SendAskListener) : Runnable {
    override fun run() {
        handler.activity.hideLoading()
        GNetPopup.Builder(handler.activity)
            .asConfirm("",
                handler.activity.getString(R.string.gnet_handup_media_upload_failed),
                handler.activity.getString(R.string.gnet_dialog_cancel),
                handler.activity.getString(R.string.gnet_handup_media_reupload),
                object : OnConfirmListener {
                    override fun onConfirm() {
                        handler.activity.sendAsk(handler.askData)
                    }
                },
                null,
                false)
            .show()
    }
}
