/*
 * Receives app center broadcasts and routes them by action. Event number and app change broadcasts
 * pass their serialized Message extra to the matching activity handler. Room administrator
 * broadcasts add or remove the room manager entry, changing the activity's appList and the adapter
 * together and then refreshing the grid, so the two lists stay in step.
 */
package com.sellelor.uc.activity.appcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.RoomAdminMessageId;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

class AppMessageReceiver extends BroadcastReceiver {
    final AppListActivity activity;

    AppMessageReceiver(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug("AppListActivity", "onReceive, action = %s", intent.getAction());
        if ("com.sellelor.uc.action.app.eventnumber".equals(intent.getAction())) {
            Message message = (Message) intent.getSerializableExtra("extra_message");
            activity.handleAppEventChange(message);
        } else if ("com.sellelor.uc.action.app.change.event".equals(intent.getAction())) {
            Message message = (Message) intent.getSerializableExtra("extra_message");
            activity.handleAppChange(message);
        } else if ("com.sellelor.uc.action.roommanager.msg".equals(intent.getAction())) {
            // The admin message id arrives as a short extra, reads as 0 when absent, and is
            // compared with the RoomAdminMessageId values.
            short action = intent.getShortExtra("extra_data", (short) 0);
            if (action == RoomAdminMessageId.AdminAppoint.getValue()) {// room administrator had changed
                 // add app room manager
                if (!activity.appList.contains(activity.roomManagerApp)) {
                    activity.appList.add(activity.roomManagerApp);
                    activity.adapter.addApp(activity.roomManagerApp);
                    activity.adapter.notifyDataSetChanged();
                }
            } else if (action == RoomAdminMessageId.AdminCancel.getValue()) {
                // remove app room manager
                if (activity.appList.contains(activity.roomManagerApp)) {
                    activity.appList.remove(activity.roomManagerApp);
                    activity.adapter.removeApp(activity.roomManagerApp);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
