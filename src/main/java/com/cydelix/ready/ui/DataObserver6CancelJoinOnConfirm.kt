/*
 * Popup confirm handler whose only effect is cancelling the join on the observer's activity.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener

class DataObserver6CancelJoinOnConfirm(
    private val observer: ReadyMeetingActivityDataObserver6
) : OnConfirmListener {

    override fun onConfirm() {
        observer.activity.cancelJoin()
    }
}
