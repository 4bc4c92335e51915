/*
 * Stops the recording and drops the instruction views when the button's current recording dialog
 * is dismissed, whatever closed it. Dismissals of any other dialog are only logged.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;

/**
 * 录音对话框dismiss监听
 */
class RecordDialogDismissListener implements DialogInterface.OnDismissListener{
    final RecordButton button;

    RecordDialogDismissListener(RecordButton button) {
        this.button = button;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Each press creates a new dialog, so this identity check keeps an older dialog's late
        // dismissal from stopping the current recording.
        if(dialog == button.dialog) {
            button.stopRecording();
            button.micInstructView = null;
            button.micInstructIv = null;
            button.micInstructTv = null;
            button.micIcon = null;
        }
        else {
            LogUtil.debug(button.tag, "onDismiss->dismissing dialog not the current dialog");
        }
    }
}
