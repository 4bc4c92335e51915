/*
 * Dialog click handler that records the offered version as ignored by writing its versionName
 * under the key upgrade_version_ignore, then reports the click for analytics.
 */
package com.sellelor.uc.biz.settings;

import android.content.DialogInterface;

import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class IgnoreUpgradeListener implements DialogInterface.OnClickListener {
	final VersionInfo info;
	
	IgnoreUpgradeListener(VersionInfo info) {
		this.info = info;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(DialogInterface dialog, int which) {
		LogUtil.info(AppBootstrap.TAG, "showChooseUpgradeDialog->user has ignore the upgrade dialog");
		// This uses ConfigManager.getInstance() rather than getUserInstance(), so code reading
		// this key must use the same store.
		ConfigManager.getInstance().setString("upgrade_version_ignore", info.versionName);
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
