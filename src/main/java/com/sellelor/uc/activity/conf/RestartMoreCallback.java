package com.sellelor.uc.activity.conf;

import android.view.View;

/**
 * "Restart" in the details screen's more-menu (the menu keeps it hidden): schedules the conference
 * again as a copy when it is no longer valid.
 */
class RestartMoreCallback implements View.OnClickListener {
    final ConferenceMsgActivity activity;
    final boolean confInvalid;

    RestartMoreCallback(ConferenceMsgActivity activity, boolean confInvalid) {
        this.activity = activity;
        this.confInvalid = confInvalid;
    }

    @Override
    public void onClick(View v) {
        activity.moreMenuWindow.dismiss();
        if (confInvalid) {
            activity.copySchedule(v);
        }
    }
}
