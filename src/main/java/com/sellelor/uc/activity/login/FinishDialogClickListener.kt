/*
 * Dialog button listener that finishes the activity held by its LoginFailureObserver, whatever
 * button index it receives, then reports the dialog click to the analytics helper.
 */
package com.sellelor.uc.activity.login

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FinishDialogClickListener(outer: LoginFailureObserver) : DialogInterface.OnClickListener {
    private val owner = outer

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.activity.finish()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
