/*
 * Dismiss listener for a video preview dialog. It logs the dismissal and finishes the activity, so
 * closing the dialog in any way also leaves the preview.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;

class VideoPreviewDismissListener implements DialogInterface.OnDismissListener {

    final VideoPreviewActivity activity;

    VideoPreviewDismissListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.debug(VideoPreviewActivity.TAG, "showErrorMsg->dialog dismiss");
        activity.finish();
    }
}
