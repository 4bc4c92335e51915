/*
 * Checks in the background which of the given users and rooms are busy between a start and an end
 * time, then shows the outcome on the conference-editing screen. Execute it with two Long
 * arguments, start then end. doInBackground queries the conference API with the activity's share
 * id and conference id. onPostExecute runs on the UI thread: it stores the returned user and room
 * conflict maps on the activity, marks the chosen room's priority, and sets the conflict banner's
 * visibility and text.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ConflictCheckTask extends AsyncTask<Object, Void, ReturnMessage> {
    final AddConferenceActivity activity;
    final List userList;
    final List roomList;
    final ConferenceRoomInfo roomInfo;

    ConflictCheckTask(AddConferenceActivity activity, List userList, List roomList, ConferenceRoomInfo roomInfo) {
        this.activity = activity;
        this.userList = userList;
        this.roomList = roomList;
        this.roomInfo = roomInfo;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (result != null && result.isSuccess()) {
            Object obj = result.body;
            if (obj != null) {
                // The body must be a map holding both a "user" map and a "room" map, because each
                // is read without a null check; the room map's keys are cast to Long.
                HashMap resultMap = (HashMap) obj;
                activity.memberListByUserId = (HashMap) resultMap.get("user");
                int userCount = 0;
                for (Object userId : activity.memberListByUserId.keySet()) {
                    userCount++;
                }

                activity.memberListByDiscussionId = (HashMap) resultMap.get("room");
                int roomCount = 0;
                List<Long> roomConflictList = new ArrayList<Long>();
                for (Object roomId : activity.memberListByDiscussionId.keySet()) {
                    roomCount++;
                    roomConflictList.add((Long) roomId);
                }

                if (roomInfo != null) {
                    roomInfo.priority = 0;
                    // Priority is reset to 0 first, so a room that was busy on an earlier check
                    // becomes 1 again only if its id is among the current conflicting keys.
                    if (roomConflictList.contains(roomInfo.roomId)) {
                        roomInfo.priority = 1;
                    }
                    activity.refreshRoomLabel();
                    activity.updateVideoRoomVisibility();
                }

                // Example: 2 busy users and 1 busy room show the combined tip with 3; 2 users and
                // 0 rooms show the user tip with 2; 0 and 0 hide the banner.
                int totalCount = userCount + roomCount;
                if (totalCount > 0) {
                    activity.userConflictLayout.setVisibility(View.VISIBLE);
                    if (userCount > 0 && roomCount > 0) {
                        activity.busyConflictInfoTv.setText(String.format(activity.getString(R.string.uc_conf_res_conflict_tip_info), totalCount));
                    } else if (userCount > 0) {
                        activity.busyConflictInfoTv.setText(String.format(activity.getString(R.string.uc_conf_user_conflict_tip_info), userCount));
                    } else if (roomCount > 0) {
                        activity.busyConflictInfoTv.setText(String.format(activity.getString(R.string.uc_conf_room_conflict_tip_info), roomCount));
                    }
                } else {
                    activity.userConflictLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected ReturnMessage doInBackground(Object... params) {
        // params[0] is the start time and params[1] the end time; both must be boxed Long or the
        // cast fails.
        long startTime = (Long) params[0];
        long endTime = (Long) params[1];
        return ConferenceApiClient.getInstance().getConfBusyFree(activity.shareId, activity.conference.confId, startTime, endTime, userList, roomList, null);
    }
}
