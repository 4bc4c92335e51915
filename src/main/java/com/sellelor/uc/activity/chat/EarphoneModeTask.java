/*
 * Background task that sends an earphone-mode setting through SessionManager2 off the main thread.
 * Back on the main thread, it either turns on the chat controller's voice mode or logs the
 * failure.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;

class EarphoneModeTask extends AsyncTask<Boolean, Void, ReturnMessage> {

    final ChatController operation;

    EarphoneModeTask(ChatController operation) {
        this.operation = operation;
    }

    @Override
    protected ReturnMessage doInBackground(Boolean... booleans) {
        // Only the first argument is read, so execute must be given at least one Boolean.
        return SessionManager2.getInstance().updateEarphoneMode(booleans[0]);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (result.isSuccess()) {
            // Skipped when the controller holds no voice mode controller; the success result then
            // has no visible effect.
            if (operation.voiceModeController != null) {
                operation.voiceModeController.setVoiceModeEnabled(true);
            }
        } else {
            LogUtil.warn("ChatOperation", "updateEarphoneMode->Invalid errorCode = %d", result.errorCode);
        }
        super.onPostExecute(result);
    }
}
