/*
 * Click listener for the confirm dialog of ShootImagePreviewActivity: on the positive button it
 * deletes the activity's file, sets result code 1 and finishes the activity.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.base.util.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeleteFileOnConfirmListener implements DialogInterface.OnClickListener {
    final ShootImagePreviewActivity activity;

    DeleteFileOnConfirmListener(ShootImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            FileUtil.deleteFile(activity.filePath);
            activity.setResult(1);
            activity.finish();
        }
        // Tracking runs for every button, including the positive one after the activity has been
        // finished.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
