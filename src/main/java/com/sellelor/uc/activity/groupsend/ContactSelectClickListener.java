/*
 * Opens the contact list for the users a group-sent message was addressed to. The click copies the
 * message's addressed user IDs into an int array and hands them, wrapped in a GetUserId callback,
 * to UserListActivity along with a localized title.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.Intent;
import android.view.View;

import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.UserListActivity;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.event.impl.GetUserId;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击事件处理
 */
class ContactSelectClickListener implements View.OnClickListener {

    final GroupMsgListAdapter adapter;
    final Message message;

    ContactSelectClickListener(GroupMsgListAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // index is the write cursor into userids; the array is sized from groupAtUsers, so with
        // three addressed users the loop fills slots 0, 1 and 2 exactly.
        int index = 0;
        int[] userids = new int[message.groupAtUsers.size()];
        for (JID jid : message.groupAtUsers) {
            userids[index++] = jid.userID;
        }

        Intent intent = new Intent(adapter.context, UserListActivity.class);
        String title = adapter.context.getString(R.string.contact_title);
        intent.putExtra("extra_title", title);
        // The IDs travel inside the callback object rather than as a plain int array extra.
        intent.putExtra("extra_getuserids_callback", new GetUserId(userids));
        adapter.context.startActivity(intent);

        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
