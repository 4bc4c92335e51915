/*
 * Dialog button handler that dials a fixed service number from the given activity and then reports
 * the dialog click to analytics.
 */
package com.sellelor.uc.activity.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Call Service Click Listener
 *
 */
final class CallServiceClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    CallServiceClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The hyphens are removed before dialing, so "400-000-0000" is passed on as "4000000000".
        DeviceInfoUtil.callPhone(activity, "400-000-0000".replaceAll(
                "-", ""));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
