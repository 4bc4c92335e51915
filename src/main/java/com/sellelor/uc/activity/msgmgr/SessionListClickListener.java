package com.sellelor.uc.activity.msgmgr;

import android.view.View;

class SessionListClickListener implements View.OnClickListener {
    final SessionListActivity activity;

    SessionListClickListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        // Clicking the list hides the pop window when one exists.
        if (activity.popWindow != null) {
            activity.popWindow.togglePopup(true);
        }
    }
}
