package com.sellelor.uc.base.widget;

import android.content.DialogInterface;

/**
 * The alert that the video room can't be used: closing it closes the join popup too.
 */
class InvalidRoomClickListener implements DialogInterface.OnClickListener {
    final CloudConfPopupWindow owner;

    InvalidRoomClickListener(CloudConfPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.dismissPopup();
    }
}
