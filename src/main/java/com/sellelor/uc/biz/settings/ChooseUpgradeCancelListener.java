/*
 * Dialog click handler that only logs a cancellation message and passes the click to the Sensors
 * Data tracking helper; no upgrade state is changed.
 */
package com.sellelor.uc.biz.settings;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ChooseUpgradeCancelListener implements
		DialogInterface.OnClickListener {
	@Override
	@SensorsDataInstrumented
	public void onClick(DialogInterface dialog, int which) {
		LogUtil.info(AppBootstrap.TAG, "showChooseUpgradeDialog->user has cancelled the upgrade dialog");
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
