/*
 * Dialog button handler that has no action of its own and only passes the dialog and button index
 * to the analytics auto-track helper.
 */
package com.sellelor.uc.activity.login;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Empty Dialog Click Listener
 *
 */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
