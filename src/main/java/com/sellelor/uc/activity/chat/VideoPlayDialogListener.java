/*
 * Handles the buttons of the video download dialog: the positive button cancels the download task
 * and closes the player, while the negative button shows the activity's dialog again when a
 * download task id is set.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VideoPlayDialogListener implements DialogInterface.OnClickListener {

    final VideoPlayActivity activity;

    VideoPlayDialogListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // 取消下载
                FileTransportManager.instance().cancelFSDownloadByTaskId(activity.downloadTaskId);
                LogUtil.info("VideoPlayActivity", "cancel download video file, id: " + activity.downloadTaskId);
                activity.finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // Reshows only when the dialog exists and downloadTaskId is positive; otherwise
                // the negative button does nothing.
                if (activity.dialog != null && activity.downloadTaskId > 0) {
                    activity.dialog.show();
                }
                break;
        }
        // Placed after the switch so every button, including ones with no case, is reported to
        // analytics.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
