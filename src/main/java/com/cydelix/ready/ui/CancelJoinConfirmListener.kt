/*
 * Forwards a popup's confirm callback straight to the activity's cancelJoin call.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener

internal class CancelJoinConfirmListener(private val activity: ReadyMeetingActivity) : OnConfirmListener {

    override fun onConfirm() {
        activity.cancelJoin()
    }
}
