/*
 * Opens the version record screen from the about screen: each click starts VersionRecordActivity
 * with an explicit intent built on the about activity, then logs the click for analytics.
 */
package com.sellelor.uc.activity.settings;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VersionRecordClickListener implements View.OnClickListener
{
	final AboutGnetActivity activity;

	VersionRecordClickListener(AboutGnetActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity,VersionRecordActivity.class));
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
