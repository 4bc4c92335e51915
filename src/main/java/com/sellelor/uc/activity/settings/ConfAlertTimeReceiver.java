/*
 * Updates the calendar settings screen from a conference-alert broadcast, ignoring intents with
 * any other action.
 */
package com.sellelor.uc.activity.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConfAlertTimeReceiver extends BroadcastReceiver
{
	final CalendarSettingsActivity activity;

	ConfAlertTimeReceiver(CalendarSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.sellelor.uc.action.confAlertTime".equals(intent.getAction())) {
			// Missing extras fall back to 180 for the alert time and 60 for the duration.
			activity.setConfAlertTime(intent.getIntExtra("extra_data", 180));
			activity.setDefaultDuration(intent.getIntExtra("meeting_duration", 60));
		}
	}
}
