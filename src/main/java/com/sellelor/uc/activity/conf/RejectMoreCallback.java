package com.sellelor.uc.activity.conf;

import android.view.View;

/** "Reject" in the details screen's more-menu: declines the invitation, then updates the menu entries. */
class RejectMoreCallback implements View.OnClickListener {
    final ConferenceMsgActivity activity;

    RejectMoreCallback(ConferenceMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rejectConf();
        activity.updateMoreMenuVisibility();
        activity.moreMenuWindow.dismiss();
    }
}
