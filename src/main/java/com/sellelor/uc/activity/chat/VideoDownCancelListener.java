/*
 * Cancelling the download progress dialog brings back the activity's download confirmation prompt.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

class VideoDownCancelListener implements DialogInterface.OnCancelListener {
    final VideoDownloadHandler owner;

    VideoDownCancelListener(VideoDownloadHandler downHandler) {
        owner = downHandler;
    }

    @Override
    public void onCancel(DialogInterface di) {
        owner.activity.showDownloadConfirm();
    }
}
