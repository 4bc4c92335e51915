/*
 * Keeps the calendar screen in step with the vertical month pager. Selecting a page updates the
 * year/month label, the activity's and list adapter's year and month, and the query range in
 * seconds, then starts task 1 for that range. The first selection after pendingPageSelect is set
 * also chains task 2 through CalendarPageLoadCallback. Scroll-state changes hide the days outside
 * the current month while moving and show them again only if the page did not change.
 */
package com.sellelor.uc.activity.conf;

import android.os.Build;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.view.VerticalViewPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The page change listener of calendar.
 */
class CalendarPageChangeListener implements VerticalViewPager.OnPageChangeListener {
  final ConferenceCalendarActivity activity;
  /**
   * Holds the page index recorded during the last non-idle scroll state, not a scroll state.
   */
  int lastScrollState;
  int currentPage;
  SimpleDateFormat dateFormat;

  CalendarPageChangeListener(ConferenceCalendarActivity activity) {
    this.activity = activity;
    // On API 26 and later the display-category locale is used for the "yyyy/MM" label; older
    // versions use the general default locale.
    dateFormat = new SimpleDateFormat("yyyy/MM",
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault());
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (state != 0) {
      activity.calendarAdapter.hideCurrentOutsideDays();
      // Every non-idle callback records currentPage. If onPageSelected changes currentPage
      // afterwards, the idle check below fails.
      lastScrollState = currentPage; // 滑动中，记录最后滚动到的位置
    } else { // ViewPager.SCROLL_STATE_IDLE
      if (currentPage == lastScrollState) { // 最后滚动到的位置与当前页码一致
        // Outside days come back only when the pager settles on the same page it was on when
        // scrolling began.
        activity.calendarAdapter.showCurrentOutsideDays();
      }
    }
  }

  @Override
  public void onPageSelected(int position) {
    currentPage = position;
    Calendar cal = activity.calendarAdapter.getCalendarAt(position);
    activity.yearMonthTv.setText(dateFormat.format(cal.getTime()));
    activity.currentYear = cal.get(Calendar.YEAR);
    activity.currentMonth = cal.get(Calendar.MONTH);
    activity.confAdapter.year = activity.currentYear;
    activity.confAdapter.month = activity.currentMonth;
    long[] monthRange = DateTimeUtil.getMonthGridRange(activity.currentYear, activity.currentMonth);
    // The range start is the month grid's first bound, converted from milliseconds to seconds.
    activity.rangeStart = monthRange[0] / 1000;
    // One day is added to the converted end bound and one second is subtracted, so the range stops
    // one second short of a full day past monthRange[1].
    activity.rangeEnd = DateTimeUtil.addDaysInSeconds(monthRange[1] / 1000, 1) - 1;
    LogUtil.info(activity.TAG, "onPageSelected curCalendarStartTime: " + activity.rangeStart + ", curCalendarEndTime: " + activity.rangeEnd);
    if (activity.pendingPageSelect) {
      // The flag is cleared before the task starts, so only one selection gets the chained
      // callback.
      activity.pendingPageSelect = false;
      activity.runTaskWithCallback(1, new CalendarPageLoadCallback(this),
          new Object[] {activity.rangeStart, activity.rangeEnd});
    } else {
      activity.runTask(1, new Object[] {activity.rangeStart, activity.rangeEnd});
    }
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }
}
