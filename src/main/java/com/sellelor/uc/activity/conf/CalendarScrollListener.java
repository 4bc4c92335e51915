/*
 * Turns swiping back on in the calendar activity whenever the attached list view reports a scroll.
 */
package com.sellelor.uc.activity.conf;

import android.widget.AbsListView;

class CalendarScrollListener implements AbsListView.OnScrollListener {
  final ConferenceCalendarActivity activity;

  CalendarScrollListener(ConferenceCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    // Undoes the swipeEnabled = false set by day and grid clicks. The scroll arguments are not
    // inspected.
    activity.swipeEnabled = true;
  }

  @Override
  public void onScrollStateChanged(AbsListView arg0, int arg1) {
  }
}
