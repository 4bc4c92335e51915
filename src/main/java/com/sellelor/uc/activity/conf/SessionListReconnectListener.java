/*
 * Click handler on the conference session list that lets the user retry the connection. It logs
 * the attempt, asks NotifyService to reconnect using the activity, and then records the click for
 * analytics.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.service.NotifyService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SessionListReconnectListener implements View.OnClickListener {

  final ConferenceSessionListActivity activity;

  SessionListReconnectListener(ConferenceSessionListActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The annotation marks this method for the analytics library's click instrumentation, matching
   * the trackViewOnClick call at the end.
   */
  @SensorsDataInstrumented
  public void onClick(View v)
  {
    LogUtil.info("ConferenceSessionListActivity", "user try to reconnect");
    NotifyService.reconnect(activity);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
