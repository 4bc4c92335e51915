/*
 * Dialog click handler that logs the choice, hands the Context and the VersionInfo captured at
 * construction to AppBootstrap.startUpgrade, then reports the click to analytics; the button index
 * is ignored.
 */
package com.sellelor.uc.biz.settings;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ForceUpgradeListener implements DialogInterface.OnClickListener {
  final Context context;
  /**
   * Kept by reference and read only when the click arrives.
   */
  final VersionInfo info;

  ForceUpgradeListener(Context context, VersionInfo info) {
    this.context = context;
    this.info = info;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(DialogInterface dialog, int which) {
    LogUtil.info(AppBootstrap.TAG, "showForceUpgradeDialog->user select to upgrade immediately");
    AppBootstrap.startUpgrade(context, info);
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
