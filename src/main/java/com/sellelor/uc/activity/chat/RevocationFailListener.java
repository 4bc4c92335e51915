package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

/**
 * The "known" button of the alert that a message could not be recalled: closes the alert; the
 * message stays in the chat room as it was.
 */
class RevocationFailListener implements DialogInterface.OnClickListener {
    final ChatRoomActivity activity;

    RevocationFailListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
