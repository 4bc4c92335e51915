/*
 * Button listener for the video preview's exit prompt. The positive button deletes the preview
 * file, sets RESULT_FIRST_USER and finishes the activity; any other button is only tracked.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.DialogInterface;

import com.sellelor.uc.base.util.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VideoPreviewExitDialogListener implements DialogInterface.OnClickListener {

    final VideoPreviewActivity activity;

    VideoPreviewExitDialogListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the positive button discards the file. A negative press leaves the preview open
        // with its file.
        if(i == DialogInterface.BUTTON_POSITIVE) {
            FileUtil.deleteFile(activity.filePath);
            activity.setResult(Activity.RESULT_FIRST_USER);
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
