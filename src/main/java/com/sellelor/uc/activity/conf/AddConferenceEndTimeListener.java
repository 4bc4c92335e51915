/*
 * Turns a time chosen in a picker into two strings and writes them to the activity's startTimeEt
 * field: a zero-padded display text and a tag.
 */
package com.sellelor.uc.activity.conf;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class AddConferenceEndTimeListener implements TimePickerDialog.OnTimeSetListener {
  final AddConferenceActivity activity;

  AddConferenceEndTimeListener(AddConferenceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSet(TimePicker tp, int hourOfDay, int minute) {
    // The minute is padded to two digits for display only. For example, 9 and 5 become "9:05".
    String minuteStr = String.format("%02d", minute);
    String strHour2Min = String.format("%s:%s", hourOfDay, minuteStr);
    activity.startTimeEt.setText(strHour2Min.toString());
    // The tag uses the raw minute with no padding, so the same 9 and 5 are stored as "9:5".
    activity.startTimeEt.setTag(String.format("%s:%s", hourOfDay, minute));
  }
}
