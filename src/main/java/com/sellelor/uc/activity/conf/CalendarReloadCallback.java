/*
 * Callback that reloads task 2 from the activity's loadStartSec, with 0 as the second argument,
 * after an earlier task finishes.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

class CalendarReloadCallback implements ItemCallback<ReturnMessage> {
  final ConferenceCalendarActivity activity;

  CalendarReloadCallback(ConferenceCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItem(ReturnMessage data) {
    // loadStartSec is read at call time, so it reflects the most recent value set, for example by
    // TopGridItemClickListener.
    activity.runTask(2,
        new Object[] {activity.loadStartSec, 0L});
  }
}
