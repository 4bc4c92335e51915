/*
 * Popup confirm handler that asks for the phone-call permission and, if it is granted, dials the
 * access number it was built with. In both the granted and the denied callback, the join is then
 * cancelled through the observer's activity.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.SystemUtils
import com.sellelor.common.utils.helper.OnPermissionCallback
import com.sellelor.common.utils.helper.runOnPermissions
import com.cydelix.TangSdkApp

class DataObserver6CallNumberOnConfirm(
    private val accessNumber: String,
    private val observer: ReadyMeetingActivityDataObserver6
) : OnConfirmListener {

    override fun onConfirm() {
        runOnPermissions(observer.activity, arrayOf("android.permission.CALL_PHONE"), object : OnPermissionCallback {
            override fun onAllDenied() {
                observer.activity.cancelJoin()
            }

            override fun onAllGranted() {
                // Dialling uses the application context from TangSdkApp rather than the activity,
                // and the join is cancelled straight after the call is started.
                SystemUtils.call(TangSdkApp.appContext, accessNumber)
                observer.activity.cancelJoin()
            }
        }, true)
    }
}
