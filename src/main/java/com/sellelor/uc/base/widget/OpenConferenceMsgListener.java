/*
 * Opens the conference message screen for the alert's event, then closes the alert activity.
 */
package com.sellelor.uc.base.widget;

import android.content.Intent;
import android.view.View;

import com.sellelor.uc.activity.conf.ConferenceMsgActivity;

class OpenConferenceMsgListener implements View.OnClickListener {
    final TripAlertActivity activity;

    OpenConferenceMsgListener(TripAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activityContext, ConferenceMsgActivity.class);
        // CLEAR_TOP reuses a message screen already in the task and drops the activities above it,
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_event_id", activity.eventId);
        activity.activityContext.startActivity(intent);
        activity.finish();
    }
}
