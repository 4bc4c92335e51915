/*
 * Toggles a message's selection when a chat row is tapped in multi-select mode. The multi-forward
 * button is enabled only while at least one message is selected.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.R;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatRoomItemClickListener implements AdapterView.OnItemClickListener {

    final ChatRoomActivity activity;

    ChatRoomItemClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View checkboxLayout = view.findViewById(R.id.common_checkbox_ll);
        // A visible checkbox layout is what marks multi-select mode; otherwise the tap is only
        // tracked.
        if (checkboxLayout != null && checkboxLayout.getVisibility() != View.GONE) {
            // List positions include header views, so headers are subtracted; with one header, tap
            // position 3 maps to message 2.
            Message message = activity.adapter.getMessage(position - activity.listView.getHeaderViewsCount());
            if (activity.adapter.isSelected(message)) {
                activity.adapter.removeSelected(message);
            } else {
                activity.adapter.addSelected(message);
            }
            activity.adapter.notifyDataSetChanged();
            activity.multiForwardView.setEnabled(activity.adapter.hasSelected());
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
