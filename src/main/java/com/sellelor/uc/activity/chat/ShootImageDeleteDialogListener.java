/*
 * Confirmation handler for deleting a just-shot photo in its preview screen. The positive button
 * deletes the file at the activity's filePath and finishes the screen; any other button is only
 * tracked.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.DialogInterface;

import com.sellelor.uc.base.util.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ShootImageDeleteDialogListener implements DialogInterface.OnClickListener {
    final ShootImagePreviewActivity activity;

    ShootImageDeleteDialogListener(ShootImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            FileUtil.deleteFile(activity.filePath);
            // RESULT_CANCELED tells the caller that no image comes back, since the file has just
            // been deleted.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
