/*
 * Forwards a popup's cancel callback to the ready activity's cancelJoin, nothing else.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnCancelListener

internal class CancelJoinCancelListener(private val activity: ReadyMeetingActivity) : OnCancelListener{

    override fun onCancel() {
        activity.cancelJoin()
    }
}
