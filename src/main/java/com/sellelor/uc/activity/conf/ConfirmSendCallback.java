package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

/** Confirm of "send without a subject?": sends the conference as it is. */
class ConfirmSendCallback implements DialogInterface.OnClickListener {
    final AddConferenceActivity activity;

    ConfirmSendCallback(AddConferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.sendConference();
    }
}
