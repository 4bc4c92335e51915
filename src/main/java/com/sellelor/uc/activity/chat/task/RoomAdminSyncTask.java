package com.sellelor.uc.activity.chat.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.sellelor.imlib.thrift.RoomAdminMessageId;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.settings.UserInfo;

/**
 * Run after the server connection comes back: tells the screens again whether the user is a meeting room
 * administrator (the state the session holds from sign-in and from the room admin messages), as a room admin
 * message would, so the app centre shows or hides the room manager entry.
 */
public class RoomAdminSyncTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        UserInfo userInfo = SessionManager3.getLoginManager().getUserInfo();
        boolean admin = userInfo != null && userInfo.meetingManager != null && userInfo.meetingManager.managerType >= 0;
        RoomAdminMessageId id = admin ? RoomAdminMessageId.AdminAppoint : RoomAdminMessageId.AdminCancel;
        Intent intent = new Intent("com.sellelor.uc.action.roommanager.msg");
        intent.putExtra("extra_data", (short) id.getValue());
        BroadcastHelper.sendLocalBroadcast(intent);
        return null;
    }
}
