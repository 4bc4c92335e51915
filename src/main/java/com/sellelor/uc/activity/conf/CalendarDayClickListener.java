/*
 * Handles a tap on a day cell in the calendar pager. If the day is marked, it starts task 2 for
 * that day. Otherwise it shows a "no conference" tip and logs a warning.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.CalendarPagerAdapter;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class CalendarDayClickListener implements CalendarPagerAdapter.DateClickListener {
  final ConferenceCalendarActivity activity;

  CalendarDayClickListener(ConferenceCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view, long startTime) {
    // Turns swiping off. CalendarScrollListener turns it back on when the conference list scrolls.
    activity.swipeEnabled = false;
    LogUtil.info(activity.TAG,
        " calendarViewPagerAdapter.setOnCalendarClickListener.onclick.startTime = %d",
        startTime);
    if (activity.calendarAdapter.isMarked(startTime)) {
      // startTime arrives in milliseconds and task 2 takes seconds. For example, 1,700,000,000,000
      // ms becomes 1,700,000,000 s. The second argument is 0 here.
      activity.runTask(2, new Object[] { startTime/1000, 0l});
    } else {
      DialogUtil2.showTip(activity.moreConfLayout, activity.getString(R.string.no_conference_3));
      LogUtil.warn(activity.TAG, " calendarViewPagerAdapter.setOnCalendarClickListener.onclick.no_conference");
    }
  }
}
