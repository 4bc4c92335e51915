/*
 * Finishes VideoPlayActivity once its error dialog is dismissed, by whatever means, logging the
 * dismissal first so that closing the error also closes the player.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;

class ErrorDismissListener implements DialogInterface.OnDismissListener {
    final VideoPlayActivity activity;

    ErrorDismissListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.debug("VideoPlayActivity", "showErrorMsg->dialog dismiss");
        activity.finish();
    }
}
