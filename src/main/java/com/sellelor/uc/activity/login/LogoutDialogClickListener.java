/*
 * On any button of the logout dialog, since which is only passed to tracking, shows the
 * call-service dialog for the held activity, then reports the click to the analytics helper.
 */
package com.sellelor.uc.activity.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    LogoutDialogClickListener(Activity activityIn) {
        activity = activityIn;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.showCallServiceDialog(activity);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
