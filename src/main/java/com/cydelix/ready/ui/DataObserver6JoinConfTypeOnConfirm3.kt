/*
 * Confirm handler that, when the activity holds a join request, sets its joinConfType to 2 and
 * passes it to readyViewModel.getJoinStr; with no request it does nothing.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener

class DataObserver6JoinConfTypeOnConfirm3(
    private val observer: ReadyMeetingActivityDataObserver6
) : OnConfirmListener {

    override fun onConfirm() {
        observer.activity.joinConferenceReq?.let {
            observer.activity.joinConferenceReq?.joinConfType = 2
            observer.activity.readyViewModel.getJoinStr(it)
        }
    }
}
