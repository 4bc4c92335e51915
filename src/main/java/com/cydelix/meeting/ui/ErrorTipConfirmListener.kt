/*
 * Confirm callback for an error tip that takes no action.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener

class ErrorTipConfirmListener : OnConfirmListener {

    override fun onConfirm() {

    }
}
