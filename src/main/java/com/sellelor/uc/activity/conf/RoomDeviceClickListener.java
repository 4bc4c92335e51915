/*
 * Room adapter callback whose only action is to ask the room and device screen to show all rooms.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.adapter.ConfRoomAdapter;

/**
 * 会议设备页面操作回调(显示所有会议室)
 */
class RoomDeviceClickListener implements ConfRoomAdapter.OnRoomClickListener {
    final ConferenceRoomDeviceActivity activity;

    RoomDeviceClickListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.showAllRooms();
    }
}
