/*
 * Dialog click handler that opens the browser on the string held in a StringHolder, then reports
 * the click to the Sensors Data tracking helper.
 */
package com.sellelor.uc.biz.settings;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ForceUpgradeMeetingListener implements DialogInterface.OnClickListener {
  final Context context;
  /**
   * The holder is stored, not its string; getValue() is called inside onClick, so a value set on
   * the holder after construction is the one opened.
   */
  final StringHolder meetingInfo;

  ForceUpgradeMeetingListener(Context context, StringHolder meetingInfo) {
    this.context = context;
    this.meetingInfo = meetingInfo;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(DialogInterface dialog, int which) {
    LogUtil.info(AppBootstrap.TAG, "showForceUpgradeMeetingNow->user select to upgrade immediately");
    SystemUtils.goBrowser(context, meetingInfo.getValue());
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
