/*
 * View click listener that dismisses the AlertDialog fixed at construction, then reports the view
 * click to analytics, so each instance serves exactly one dialog.
 */
package com.sellelor.uc.base.util;

import android.app.AlertDialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class DialogDismissOnClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    DialogDismissOnClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
