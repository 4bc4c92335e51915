/*
 * Tap handler for rows of the group message list that dispatches on the adapter's view type for
 * the tapped row. Type 4 toggles or starts audio playback, type 3 opens the image viewer at index
 * 0, type 6 opens the attachment through IntentUtil2, and any other type only reports the tap.
 */
package com.sellelor.uc.activity.groupsend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 消息列表点击事件回调
 */
class GroupMsgItemClickListener implements AdapterView.OnItemClickListener {

    final GroupMsgListActivity activity;

    GroupMsgItemClickListener(GroupMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list adds header rows, and position counts them; with one header, a
        // tap at position 3 maps to adapter index 2.
        int headerSize = activity.listView.getRefreshableView().getHeaderViewsCount();
        int index = position - headerSize; //去除listview头部
        int itemType = activity.messageAdapter.getItemViewType(index);
        Message message = activity.messageAdapter.getItem(index);
        if (itemType == 4) {
            /* 播放停止当前语音 */
            if (null != activity.player && activity.player.isPlaying() == true) {
                activity.player.playOrPauseMessage(message);
            } else {
                activity.showRecordMessage(view, message);
            }
        } else if (itemType == 3) {
            /*查看大图*/
            activity.openImageViewer(message, 0);
        } else if (itemType == 6) {
            IntentUtil2.openFile(activity, message);
        }
        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackListView(parent, view, index);
    }
}
