/*
 * Reports each button click on a dialog of the add-conference screen to the Sensors analytics
 * helper. It takes no other action, and the activity reference it holds is not read by the click
 * handler.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AddConferenceClickListener implements DialogInterface.OnClickListener {
  final AddConferenceActivity activity;

  AddConferenceClickListener(AddConferenceActivity activity) {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(DialogInterface arg0, int arg1) {
    // Passes the dialog and the button index to the analytics tracker unchanged.
    SensorsDataAutoTrackHelper.trackDialog(arg0, arg1);
  }
}
