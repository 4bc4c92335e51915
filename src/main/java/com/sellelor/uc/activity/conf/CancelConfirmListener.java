/*
 * Handles the confirm button of the one-off cancel dialog that CancelMenuClickListener shows. It
 * cancels through the owner's activity, then reports the dialog click to the Sensors Data tracker.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ClassName: com.sellelor.uc.activity.conf.CancelConfirmListener
 */
class CancelConfirmListener implements DialogInterface.OnClickListener {
    final CancelMenuClickListener owner;

    CancelConfirmListener(CancelMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Passes 0, the same argument CancelPeriodListener sends when its cancel-all item is
        // picked.
        owner.activity.cancelConf(0);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
