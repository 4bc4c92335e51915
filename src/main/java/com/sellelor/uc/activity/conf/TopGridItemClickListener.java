package com.sellelor.uc.activity.conf;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Handles a tap on a date in the top grid of the calendar screen. It moves the calendar to that
 * date. If the date is marked, it stores its start in seconds, runs task 2 and jumps the list to
 * it. Otherwise it shows a "no conference" tip.
 */
class TopGridItemClickListener implements AdapterView.OnItemClickListener {
  final ConferenceCalendarActivity activity;

  TopGridItemClickListener(ConferenceCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long rowId) {
    activity.swipeEnabled = false;
    // The adapter item must be a Long in milliseconds, otherwise the cast fails.
    long startTime = (Long) parent.getAdapter().getItem(position);
    // The calendar is moved to the date whether or not any conference is marked on it.
    activity.calendarAdapter.showDate(startTime);
    LogUtil.info(activity.TAG,
        " topGridView.setOnItemClickListener.startTime = %d", startTime);
    if (activity.calendarAdapter.isMarked(startTime)) {
      // Stored in loadStartSec so that the reload callbacks can reuse it later. For example,
      // 1,700,000,000,000 ms is stored as 1,700,000,000.
      activity.loadStartSec = startTime/1000;
      activity.runTask(2, new Object[] { activity.loadStartSec, 0L });
      // Scrolling to the date happens after task 2 is started, and uses the original millisecond
      // value.
      activity.jumpToDate(startTime);
    } else {
      DialogUtil2.showTip(activity.moreConfLayout,
          activity.getString(R.string.no_conference_3));
      LogUtil.warn(activity.TAG,
          " topGridView.setOnItemClickListener.no_conference");
    }
    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
  }
}
