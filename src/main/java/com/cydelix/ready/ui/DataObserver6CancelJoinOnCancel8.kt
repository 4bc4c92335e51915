/*
 * Cancel listener that only asks the observer's activity to cancel the join.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnCancelListener

class DataObserver6CancelJoinOnCancel8(
    private val observer: ReadyMeetingActivityDataObserver6
) : OnCancelListener {

    override fun onCancel() {
        observer.activity.cancelJoin()
    }
}
