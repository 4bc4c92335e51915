package com.sellelor.uc.activity.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pushes alert time and meeting duration from a broadcast into the calendar screen.
 */
class ConfAlertTimeReceiver extends BroadcastReceiver
{
	final CalendarSettingsActivity activity;

	ConfAlertTimeReceiver(CalendarSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		String str = paramIntent.getAction();
		if ("com.sellelor.uc.action.confAlertTime".equals(str)) {
			// Missing extras fall back to 180 for the alert time and 60 for the duration.
			activity.setConfAlertTime(paramIntent.getIntExtra("extra_data", 180));
			activity.setDefaultDuration(paramIntent.getIntExtra("meeting_duration", 60));
		}
	}
}
