package com.sellelor.uc.activity;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NotificationDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NotificationDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        LogUtil.info("MainActivity", "checkNotificationPer->user click know notification forbidden");
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
