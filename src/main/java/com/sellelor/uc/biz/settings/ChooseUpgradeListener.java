/*
 * Dialog click handler that hands the Context and the VersionInfo captured at construction to
 * AppBootstrap.startUpgrade, then reports the click to the Sensors Data tracking helper.
 */
package com.sellelor.uc.biz.settings;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ChooseUpgradeListener implements DialogInterface.OnClickListener {
	final Context context;
	final VersionInfo info;
	
	ChooseUpgradeListener(Context context, VersionInfo info) {
		this.context = context;
		this.info = info;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(DialogInterface dialog, int which) {
		LogUtil.info(AppBootstrap.TAG, "showChooseUpgradeDialog->user select to upgrade immediately");
		// The which argument is not checked, so this runs for whichever button the listener is
		// attached to.
		AppBootstrap.startUpgrade(context, info);
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
