/*
 * Handles a tap on a row of the share-user popup. It works out which user was picked, hides the
 * unread badges and broadcasts the new total count for that user. It then marks the row selected
 * in the adapter, switches the activity to that user, closes the popup and reports the tap to
 * analytics.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.contact.Contacter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ConferenceCalendarItemClickListener implements AdapterView.OnItemClickListener {
    final ConferenceCalendarActivity.ConferenceTask calendarHolder;
    
    ConferenceCalendarItemClickListener(ConferenceCalendarActivity.ConferenceTask conferencetask) {
        super();
        calendarHolder = conferencetask;
    }
    
    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is never looked up in shareUsers and keeps userId 0; any later row uses that
        // contact's userID.
        int userId = 0;
        if (position > 0) {
            Contacter contacter = calendarHolder.activity.shareUsers.get(position);
            userId = contacter.userID;
        }
        // Both branches hide the message icon and the unread count, so the badges disappear
        // whichever row is chosen.
        if (userId > 0) {
            calendarHolder.activity.msgNotifyIv.setVisibility(View.GONE);
            calendarHolder.activity.unreadCountTv.setVisibility(View.GONE);
        } else {
            calendarHolder.activity.msgNotifyIv.setVisibility(View.GONE);
            calendarHolder.activity.unreadCountTv.setVisibility(View.GONE);
        }
        BroadcastHelper.broadcastTotalNewCount(userId);
        calendarHolder.activity.shareUserAdapter.setSelectedPosition(position);
        calendarHolder.activity.switchShareUser(userId, false);
        calendarHolder.activity.sharePopup.dismiss();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
