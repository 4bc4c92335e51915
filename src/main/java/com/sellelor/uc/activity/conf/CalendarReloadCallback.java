package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage2;

/**
 * Ignores the result and reloads conferences from loadStartSec.
 */
class CalendarReloadCallback implements ItemCallback<ReturnMessage2> {
  final ConferenceCalendarActivity activity;

  CalendarReloadCallback(ConferenceCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ReturnMessage2 data) {
    activity.runTask(2,
        new Object[] {activity.loadStartSec, 0L});
  }
}
