package com.sellelor.uc.activity.conf;

import android.view.View;

/** "Copy" in the details screen's more-menu: opens the scheduling screen with a copy of this conference. */
class CopyMoreCallback implements View.OnClickListener {
    final ConferenceMsgActivity activity;

    CopyMoreCallback(ConferenceMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moreMenuWindow.dismiss();
        activity.copySchedule(v);
    }
}
