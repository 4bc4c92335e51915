/*
 * Turns pull-to-refresh gestures on the conference list into load tasks on the calendar activity.
 * Pulling down runs task 4, anchored at the first listed conference; pulling up runs task 3,
 * anchored at the last. Each passes a start time in seconds and an event ID.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.biz.conf.Conference;

import external.pulltorefresh.library.PullToRefreshBase;

/**
 * 会议列表刷新事件监听
 */
class ConfRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ConferenceCalendarActivity activity;

    ConfRefreshListener(ConferenceCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshView) {
        Conference conference = activity.confAdapter.getFirstConference();
        // With an empty adapter the anchor falls back to the activity's load start time and event
        // ID 0.
        long startSec = activity.loadStartSec;
        long eventId = 0;
        if (conference != null) {
            startSec = conference.startTime;
            eventId = conference.eventId;
        }
        activity.runTask(4, new Object[]{startSec, eventId});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshView) {
        Conference conference = activity.confAdapter.getLastConference();
        long startSec = activity.loadStartSec;
        long eventId = 0;
        if (conference != null) {
            startSec = conference.startTime;
            eventId = conference.eventId;
        }
        // Same anchoring as the pull-down case, but taken from the last conference and sent with
        // task code 3.
        activity.runTask(3, new Object[]{startSec, eventId});
    }
}
