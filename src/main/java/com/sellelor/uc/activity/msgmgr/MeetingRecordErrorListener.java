/*
 * Handles playback errors of the meeting record player by hiding the progress bar, showing the
 * media controls and raising one error alert.
 */
package com.sellelor.uc.activity.msgmgr;

import android.media.MediaPlayer;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class MeetingRecordErrorListener implements MediaPlayer.OnErrorListener {
    final MeetingRecordActivity activity;

    MeetingRecordErrorListener(MeetingRecordActivity _activity) {
        activity = _activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        activity.progressBar.setVisibility(View.GONE);
        activity.mediaController.show();
        // A new alert is built only when none is showing, so repeated errors do not stack dialogs;
        // its button dismisses the alert and clears the field.
        if (activity.dialog == null || !activity.dialog.isShowing()) {
            activity.dialog = DialogUtil2.showCustomAlertMessage(null, activity.getString(R.string.meeting_record_play_err), activity.getString(R.string.meeting_record_known), null, activity, (theDialog, which) -> {
                activity.dialog.dismiss();
                activity.dialog = null;
            }, null, false);
        }
        // True marks the error as handled, so MediaPlayer does not go on to call its completion
        // listener.
        return true;
    }
}
