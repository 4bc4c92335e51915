/*
 * On any result it reloads the calendar by running task 2 from the activity's load start time with
 * event ID 0; the message itself is never inspected.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

/**
 * 加载会议日历数据回调
 */
class ReloadConfCalendarCallback implements ItemCallback<ReturnMessage> {
    final ConferenceCalendarActivity activity;

    ReloadConfCalendarCallback(ConferenceCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage message) {
        activity.runTask(2, new Object[]{activity.loadStartSec, 0L});
    }
}
