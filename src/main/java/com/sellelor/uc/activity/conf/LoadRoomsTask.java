package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import java.util.List;

/** Loads the rooms booked for the shown conference and puts them on the details screen. */
class LoadRoomsTask extends AsyncTask<Void, Void, ReturnMessage> {
    final ConferenceMsgActivity activity;

    LoadRoomsTask(ConferenceMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
        return ConferenceApiClient.getInstance().getRoomInfoByEventId(SessionManager3.getInstance().getUserId(),
                activity.conference.eventId, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(ReturnMessage result) {
        if (activity.isFinishing() || result == null || !result.isSuccess() || !(result.body instanceof List)) {
            return;
        }
        List<ConferenceRoomInfo> rooms = (List<ConferenceRoomInfo>) result.body;
        activity.roomInfoList = rooms;
        activity.bindRoomInfo();
        activity.showDeviceRooms(rooms);
    }
}
