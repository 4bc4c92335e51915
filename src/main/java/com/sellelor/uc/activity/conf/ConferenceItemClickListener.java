package com.sellelor.uc.activity.conf;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the message screen for the conference a user taps in the pinned list. List positions
 * include header rows, so they are shifted before the adapter lookup. Rows that are not Conference
 * objects open nothing. Every click is still reported to analytics.
 */
class ConferenceItemClickListener implements AdapterView.OnItemClickListener {
  final ConferenceCalendarActivity activity;

  ConferenceItemClickListener(ConferenceCalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
    int hdrCount = activity.pinnedListView.getHeaderViewsCount();
    // Subtracting the header count maps the list position to the adapter index. For example,
    // position 3 with one header reads adapter item 2.
    Object obj = activity.confAdapter.getItem(position - hdrCount);
    if (obj instanceof Conference) {
      Conference conf = (Conference) obj;
      // A recurring conference passes its own startTime to pick the occurrence. A one-off
      // conference passes 0.
      long startTime = conf.isRecurrent ? conf.startTime : 0L;
      ConferenceManager2.getInstance().startConferenceMsgActivity(activity.context, activity.shareUserId,
          startTime, conf.eventId);
    }
    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
  }
}
