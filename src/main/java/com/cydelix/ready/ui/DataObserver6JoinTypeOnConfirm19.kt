/*
 * Confirm handler that sets joinType2 to 1 on the activity's join request, if there is one, and
 * sends it to readyViewModel.getJoinStr.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener

class DataObserver6JoinTypeOnConfirm19(
    private val observer: ReadyMeetingActivityDataObserver6
) : OnConfirmListener {

    override fun onConfirm() {
        observer.activity.joinConferenceReq?.let {
            it.joinType2 = 1
            observer.activity.readyViewModel.getJoinStr(it)
        }
    }
}
