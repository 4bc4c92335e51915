/*
 * Click handler for the conference session list's back button. It delegates the back action to
 * DeviceInfoUtil with the activity's stored context, then records the click for analytics.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SessionListBackListener implements View.OnClickListener {

  final ConferenceSessionListActivity activity;

  SessionListBackListener(ConferenceSessionListActivity activity)
  {
    this.activity = activity;
  }

  @SensorsDataInstrumented
  public void onClick(View v)
  {
    DeviceInfoUtil.handleBackClick(activity.context);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
