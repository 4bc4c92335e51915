/*
 * Callback that runs task 2 once a page-load task finishes. It reaches the activity through the
 * page-change listener it was created with.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

class CalendarPageLoadCallback implements ItemCallback<ReturnMessage> {
  final CalendarPageChangeListener holder;

  CalendarPageLoadCallback(CalendarPageChangeListener holder) {
    this.holder = holder;
  }

  @Override
  public void onItem(ReturnMessage data) {
    // Reads loadStartSec when the callback runs, not when it was created. The result data is not
    // examined.
    holder.activity.runTask(2, new Object[] {holder.activity.loadStartSec, 0L});
  }
}
