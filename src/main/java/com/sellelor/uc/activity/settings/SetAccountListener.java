package com.sellelor.uc.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * "Set account" in the no-exchange-account dialog: opens the system's account setup. Coming back
 * rescans the accounts (state 3 on resume).
 */
class SetAccountListener implements DialogInterface.OnClickListener {
    final CalendarSyncActivity activity;

    SetAccountListener(CalendarSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_ADD_ACCOUNT));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
