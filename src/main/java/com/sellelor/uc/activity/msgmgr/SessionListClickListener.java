package com.sellelor.uc.activity.msgmgr;

import android.view.View;

class SessionListClickListener implements View.OnClickListener {
    final SessionListActivity activity;

    SessionListClickListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        // Tapping the title bar's menu picture opens the menu, or closes it when it is open.
        if (activity.popWindow != null) {
            activity.popWindow.togglePopup(false);
        }
    }
}
