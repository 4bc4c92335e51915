/*
 * Click handler on the conference session list that opens the settings screen. It starts
 * SettingsActivity from the activity's stored context, then records the click for analytics.
 */
package com.sellelor.uc.activity.conf;

import android.content.Intent;
import android.view.View;

import com.sellelor.settings.ui.SettingsActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SessionListSettingsListener implements View.OnClickListener {

  final ConferenceSessionListActivity activity;

  SessionListSettingsListener(ConferenceSessionListActivity activity)
  {
    this.activity = activity;
  }

  @SensorsDataInstrumented
  public void onClick(View v)
  {
    // The intent is built and started from the activity's context field, not from the clicked
    // view's context.
    Intent intent = new Intent(activity.context, SettingsActivity.class);
    activity.context.startActivity(intent);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
