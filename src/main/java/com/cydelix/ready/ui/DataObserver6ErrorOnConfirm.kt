/*
 * Confirm handler that answers confirmation by cancelling the join through the observer's
 * activity, whatever error50711 it was built with.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.cydelix.ready.data.Error50711

class DataObserver6ErrorOnConfirm(
    private val observer: ReadyMeetingActivityDataObserver6,
    private val error50711: Error50711
) : OnConfirmListener {

    override fun onConfirm() {
        observer.activity.cancelJoin()
    }
}
