/*
 * Opens SettingsActivity from the session list on click, using the activity's context field both
 * to build the explicit intent and to start it.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.Intent;
import android.view.View;

import com.sellelor.settings.ui.SettingsActivity;

class SettingsOpenClickListener implements View.OnClickListener {
    final SessionListActivity activity;

    SettingsOpenClickListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SettingsActivity.class);
        activity.context.startActivity(intent);
    }
}
