/*
 * Callback that runs task 2 with the start and end times fixed when it was built, after an earlier
 * task completes.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

class CalendarQueryCallback implements ItemCallback<ReturnMessage> {
  final ConferenceCalendarActivity activity;
  final long startTime;
  final long endTime;

  CalendarQueryCallback(ConferenceCalendarActivity activity, long startTime, long endTime) {
    this.activity = activity;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public void onItem(ReturnMessage data) {
    // Runs no matter whether data reports success. The stored times are passed on unchanged.
    activity.runTask(2, new Object[] {startTime, endTime});
  }
}
