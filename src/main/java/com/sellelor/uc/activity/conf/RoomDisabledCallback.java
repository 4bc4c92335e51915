package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

/** Confirm of the room error the server gave on saving; the form stays open to pick another room. */
class RoomDisabledCallback implements DialogInterface.OnClickListener {
    final AddConferenceActivity.ConferenceSubmitTask task;

    RoomDisabledCallback(AddConferenceActivity.ConferenceSubmitTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
