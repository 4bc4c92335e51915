/*
 * Runnable that makes the calendar activity's calendar adapter refresh its data when it is run.
 */
package com.sellelor.uc.activity.conf;

/**刷新Adapter数据
 */
class RefreshAdapterRunnable implements Runnable {
    final ConferenceCalendarActivity activity;

    RefreshAdapterRunnable(ConferenceCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.calendarAdapter.refreshData();
    }
}
