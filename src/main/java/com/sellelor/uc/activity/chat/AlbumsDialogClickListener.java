/*
 * Routes the albums confirmation dialog's buttons back to the activity: positive compresses and
 * sends the chosen media, negative closes the activity, and any other button does nothing.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AlbumsDialogClickListener implements DialogInterface.OnClickListener {

    final AlbumsActivity activity;

    AlbumsDialogClickListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
            activity.compressAndSendMedia();
            break;
        case DialogInterface.BUTTON_NEGATIVE:
            activity.finish();
            break;
        default:
            break;
        }
        // Tracking runs after the switch for every button, including ones with no action, so each
        // click is reported exactly once.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
