/*
 * Forwards a time chosen in a picker to the activity's onDurationSet method.
 */
package com.sellelor.uc.activity.conf;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class AddConferenceStartTimeListener implements TimePickerDialog.OnTimeSetListener {
  final AddConferenceActivity activity;

  AddConferenceStartTimeListener(AddConferenceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSet(TimePicker tp, int hourOfDay, int minute) {
    // Passes null in place of the TimePicker, along with the hour and minute unchanged.
    activity.onDurationSet(null, hourOfDay, minute);
  }
}
