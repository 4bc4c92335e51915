/*
 * Confirm handler that requests the phone-call permission through the activity's extension form of
 * runOnPermissions and, on grant, dials a fixed service number. Both the grant and denial
 * callbacks end by cancelling the join.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.SystemUtils
import com.sellelor.common.utils.helper.OnPermissionCallback
import com.sellelor.common.utils.helper.runOnPermissions

class DataObserver6CallServiceOnConfirm14(
    private val observer: ReadyMeetingActivityDataObserver6
) : OnConfirmListener {

    override fun onConfirm() {

        observer.activity.runOnPermissions(arrayOf("android.permission.CALL_PHONE"), object : OnPermissionCallback {
            override fun onAllDenied() {
                observer.activity.cancelJoin()
            }

            override fun onAllGranted() {
                // The number is a literal here, not a constructor argument.
                SystemUtils.call(observer.activity, "400-555-0100")
                observer.activity.cancelJoin()
            }
        })
    }
}
