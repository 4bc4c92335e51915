package com.sellelor.uc.base.util;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click listener that does nothing besides reporting the click to analytics.
 */
final class NoopDialogOnClickListener implements DialogInterface.OnClickListener {
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Only records which button was pressed; any dismissal is left to the dialog itself.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
