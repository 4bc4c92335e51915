/*
 * Toggles the selection of a room row. A selected row is cleared together with the search text and
 * the chosen room. An unselected row becomes the chosen room, and its name is put in the search
 * box, prefixed by the host name when there is one. The adapter is redrawn either way.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.adapter.ConfRoomAdapter;
import com.sellelor.uc.base.util.TextHelper;

import java.util.List;

/**
 * 会议室选择事件监听
 */
class RoomSelectListener implements ConfRoomAdapter.OnRoomActionListener {
    final ConferenceRoomDeviceActivity activity;

    RoomSelectListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRoomAction(ConferenceRoomInfo info, int postion) {
        if (info == null || postion < 0) {
            return;
        }

        // Rooms with priority 1 cannot be toggled.
        if (info.priority == 1) {
            return;
        }

        List<Integer> selectedStates = activity.roomAdapter.getSelectedStates();
        // Only states 0 and 1 are handled; any other value leaves the selection alone but still
        // redraws.
        if (selectedStates.get(postion) == 1) {
            selectedStates.set(postion, 0);
            activity.setSearchText("");
            activity.selectedRoom = null;
        } else if (selectedStates.get(postion) == 0) {
            selectedStates.set(postion, 1);
            String roomId = info.roomName;
            if (!TextHelper.isNullOrBlank(info.hostName)) {
                // Example: host "A" and room "101" give the search text "A—101".
                roomId = info.hostName + "—" + info.roomName;
            }
            activity.setSearchText(roomId);
            activity.selectedRoom = info;
            activity.roomAdapter.selectPosition(postion);
            activity.roomAdapter.setCurrentRoomId(activity.selectedRoom.roomId);
        }
        activity.roomAdapter.notifyDataSetChanged();
    }
}
