/*
 * Server choice dialog handler: it dismisses the dialog, switches the login activity to the
 * environment host for the picked row, and reports the click to analytics.
 */
package com.sellelor.uc.activity.login;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Server Select Click Listener
 *
 */
class ServerSelectClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    ServerSelectClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only rows 0 and 1 map to hosts; any other index just closes the dialog.
        if (which == 0) {
            activity.switchEnvironment("test-cas.example");
        } else if (which == 1) {
            activity.switchEnvironment("cas.example");
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
