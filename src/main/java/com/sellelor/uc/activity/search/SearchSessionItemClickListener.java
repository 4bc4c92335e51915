/*
 * Opens the chat history for the clicked search-result session, carrying over the activity's
 * session title and the current keyword. It then reports the click to the analytics tracker.
 */
package com.sellelor.uc.activity.search;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.activity.chat.ChatHistoryActivity;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SearchSessionItemClickListener implements AdapterView.OnItemClickListener {
    final MutiSearchMsgActivity activity;

    SearchSessionItemClickListener(MutiSearchMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's item list directly, so that list must hold
        // SessionInfo objects in display order.
        SessionInfo session = (SessionInfo) this.activity.adapter.getItems().get(position);
        // The clicked session takes the title of the session being searched before it is handed to
        // the history screen.
        session.sessionTitle = this.activity.sessionInfo.sessionTitle;
        // The chat's type: 0 for a one-to-one chat, otherwise 1.
        ChatHistoryActivity.startSelf(this.activity, session, session.lastMsg.isNormalChat() ? 0 : 1, this.activity.searchFrom.getKeyword());
        // Tracking runs after the history screen has been started.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
