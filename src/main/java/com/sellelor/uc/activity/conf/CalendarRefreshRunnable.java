/*
 * Runnable that tells the calendar adapter to show the current page's outside-month days again.
 */
package com.sellelor.uc.activity.conf;

class CalendarRefreshRunnable implements Runnable {
  final ConferenceCalendarActivity activity;

  CalendarRefreshRunnable(ConferenceCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Has the same effect as the idle branch of CalendarPageChangeListener.
    activity.calendarAdapter.showCurrentOutsideDays();
  }
}
