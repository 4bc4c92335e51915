/*
 * Callback that makes the calendar activity run its resume-time sync check when an item arrives.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;

class CalendarRefreshCallback implements ItemCallback {
  final ConferenceCalendarActivity activity;

  CalendarRefreshCallback(ConferenceCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItem(Object object) {
    // The delivered object is ignored. Only the call itself matters.
    activity.checkSyncOnResume();
  }
}
