/*
 * Dialog button listener that opens LoginActivity's call-service dialog for the
 * LoginFailureObserver's activity, then reports the dialog click to the analytics helper.
 */
package com.sellelor.uc.activity.login

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class LoginDialogConfirmListener(outer: LoginFailureObserver):
    DialogInterface.OnClickListener {
    private val owner = outer

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        LoginActivity.showCallServiceDialog(owner.activity)
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
