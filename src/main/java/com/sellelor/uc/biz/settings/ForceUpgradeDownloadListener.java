/*
 * Dialog click handler that logs the choice and launches an UpgradeTask built from the Context
 * alone, with no VersionInfo, then reports the click for analytics.
 */
package com.sellelor.uc.biz.settings;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ForceUpgradeDownloadListener implements DialogInterface.OnClickListener {
  final Context context;

  ForceUpgradeDownloadListener(Context context) {
    this.context = context;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(DialogInterface dialog, int which) {
    LogUtil.info(AppBootstrap.TAG, "showForceUpgradeDialog->user select to upgrade immediately");
    UpgradeTask task = new UpgradeTask(context);
    // executeOnExecutor with ExecutorUtil.defaultExecutor runs the task on that shared pool
    // instead of AsyncTask's default serial executor.
    task.executeOnExecutor(ExecutorUtil.defaultExecutor);
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
