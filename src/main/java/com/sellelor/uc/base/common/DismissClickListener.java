/*
 * Dialog button listener whose only action is reporting the clicked dialog and button index to the
 * SensorsData auto-track helper.
 */
package com.sellelor.uc.base.common;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int whichButton) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
    }
}
