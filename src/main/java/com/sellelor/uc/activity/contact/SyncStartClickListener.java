/*
 * Acts as a dialog button listener that starts the activity's DeleteStarTask for the shown contact
 * and then reports the click to SensorsDataAutoTrackHelper.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SyncStartClickListener implements DialogInterface.OnClickListener {
    final ContacterCardActivity activity;

    SyncStartClickListener(ContacterCardActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Runs DeleteStarTask for activity.contacterId on ExecutorUtil.DEFAULT_EXECUTOR
        // rather than the default AsyncTask executor.
        activity.new DeleteStarTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, activity.contacterId);
        // executeOnExecutor only queues the task, so the click is tracked without waiting for the
        // task to finish.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
