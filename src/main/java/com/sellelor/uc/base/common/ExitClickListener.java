/*
 * Dialog button listener that, for any button, asks the application instance to exit with argument
 * true, then reports the click to the SensorsData auto-track helper.
 */
package com.sellelor.uc.base.common;

import android.content.DialogInterface;

import com.sellelor.uc.MyApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ExitClickListener implements DialogInterface.OnClickListener {
    ExitClickListener() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int whichButton) {
        MyApplication.getInstance().exit(true);
        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
    }
}
