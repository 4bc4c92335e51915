/*
 * Click handler for a ConferenceMsgActivity more-menu item: it accepts the conference, updates the
 * more-menu visibility, dismisses the popup window, and then records the click for analytics.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissClickListener implements View.OnClickListener
{
  final ConferenceMsgActivity activity;

  DismissClickListener(ConferenceMsgActivity conferenceMsgActivity)
  {
    this.activity = conferenceMsgActivity;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view)
  {
    this.activity.acceptConf();
    this.activity.updateMoreMenuVisibility();
    this.activity.moreMenuWindow.dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
