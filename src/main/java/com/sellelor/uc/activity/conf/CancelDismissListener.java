/*
 * Handles the dismiss button of the one-off cancel dialog that CancelMenuClickListener shows,
 * reporting the click to the Sensors Data tracker.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ClassName: com.sellelor.uc.activity.conf.CancelDismissListener
 */
class CancelDismissListener implements DialogInterface.OnClickListener {
    final CancelMenuClickListener owner;

    CancelDismissListener(CancelMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Tracking is the only work done here, so choosing this button leaves the conference
        // untouched.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
