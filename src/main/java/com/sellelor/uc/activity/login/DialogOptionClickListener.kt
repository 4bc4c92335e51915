/*
 * Handles a choice in the environment dialog: it dismisses the dialog, then switches to the
 * staging host for index 0 or the other host for index 1. Any other index only dismisses the
 * dialog.
 */
package com.sellelor.uc.activity.login

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DialogOptionClickListener(private val activity: PreLoginActivity) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        when (which) {
            0 -> {
                PreLoginActivity.switchEnvironment(activity, "staging-auth.example")
            }
            1 -> {
                PreLoginActivity.switchEnvironment(activity, "auth.example")
            }
        }
        // The analytics tracking runs after the dismiss and the switch, for every index.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

}
