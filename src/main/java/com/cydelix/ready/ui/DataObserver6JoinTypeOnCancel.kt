/*
 * Cancel handler that, when the activity holds a join request, sets its joinType2 to 1 and passes
 * it to readyViewModel.getJoinStr; with no request it does nothing.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnCancelListener

class DataObserver6JoinTypeOnCancel(
    private val observer: ReadyMeetingActivityDataObserver6
) : OnCancelListener {

    override fun onCancel() {
        observer.activity.joinConferenceReq?.let {
            observer.activity.joinConferenceReq?.joinType2 = 1
            observer.activity.readyViewModel.getJoinStr(it)
        }
    }
}
