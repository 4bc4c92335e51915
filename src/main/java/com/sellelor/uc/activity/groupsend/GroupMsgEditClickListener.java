/*
 * Click listener on a list row that opens the group message editor, preset with the same
 * recipients as that row's message.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.Intent;
import android.view.View;

import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 群发消息辅助点击事件回调
 */
class GroupMsgEditClickListener implements View.OnClickListener {

    final GroupMsgListAdapter adapter;
    final Message message;

    GroupMsgEditClickListener(GroupMsgListAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no addressed users the click starts nothing, and only the tracking call runs.
        if (null != message.groupAtUsers) {
            Intent intent = new Intent(adapter.context, GroupMsgEditActivity.class);
            // For a message addressed to users 7, 9 and 12 the array is {7, 9, 12}, passed as the
            // extra_contacter_ids extra.
            int[] userids = new int[message.groupAtUsers.size()];
            int count = 0;
            for (JID jid : message.groupAtUsers) {
                userids[count++] = jid.userID;
            }
            intent.putExtra("extra_contacter_ids", userids);
            adapter.context.startActivity(intent);
        }

        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
