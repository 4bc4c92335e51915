/*
 * Dialog click handler that acts only on the positive button and starts an UpgradeTask for the
 * given VersionInfo. On Android 8.0 and later, it first checks that the app may request package
 * installs.
 */
package com.sellelor.uc.biz.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class InstallUpgradeListener implements DialogInterface.OnClickListener {
	final Context context;
	final VersionInfo info;
	
	InstallUpgradeListener(Context context, VersionInfo info) {
		this.context = context;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// canRequestPackageInstalls exists from API 26 on; older releases skip the check and
			// start the task directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (context.getPackageManager().canRequestPackageInstalls()) {
					new UpgradeTask(context, info).executeOnExecutor(ExecutorUtil.defaultExecutor);
				} else {
					// Without the permission, the user is sent to the system's unknown-sources
					// settings screen and shown a toast. No task starts, so the button must be
					// pressed again after granting it.
					Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
					context.startActivity(intent);
					DialogUtil2.showToast(context.getString(R.string.uc_install_package), true);
				}
			} else {
				new UpgradeTask(context, info).executeOnExecutor(ExecutorUtil.defaultExecutor);
			}
		}
		// Tracking runs for every button, including those that trigger nothing else.
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
