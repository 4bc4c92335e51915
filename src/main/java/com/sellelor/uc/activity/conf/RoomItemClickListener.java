/*
 * Opens the room detail screen for a tapped room entry with request code 27. It passes the room
 * together with the meeting's event ID, start and end times, share ID and check status. When the
 * tapped room is the one already booked, it either rebuilds device states on the fresh room data
 * (when opened from a conference message) or sends the booked room object unchanged.
 */
package com.sellelor.uc.activity.conf;

import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.adapter.ConfRoomAdapter;
import com.sellelor.uc.base.util.CollectionUtil;

/**
 * 会议室List项点击事件监听
 */
class RoomItemClickListener implements ConfRoomAdapter.OnPositionSelectedListener {
    final ConferenceRoomDeviceActivity activity;

    RoomItemClickListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int postion) {
        // A tap judged a double click within 1000 ms is dropped, so the detail screen is not
        // opened twice.
        if (ConferenceRoomDeviceActivity.isDoubleClick(1000)) {
            return;
        }
        ConferenceRoomInfo roomInfo = (ConferenceRoomInfo) activity.roomAdapter.getItem(postion);
        if (roomInfo == null) {
            return;
        }
        Intent intent = new Intent(activity.context, ConfRoomDetailActivty.class);

        Bundle data = new Bundle();
        //处理预定会议室：将已预定的设备状态设为online
        if (activity.presetRoom != null && activity.presetRoom.roomId == roomInfo.roomId) {
            // When opened from a conference message, the fresh room data is sent, with device
            // states rebuilt from the booking.
            if (activity.fromConfMessage) {
                // If either device list is empty the tap does nothing at all, and no screen is
                // opened.
                if (CollectionUtil.isEmpty(activity.presetRoom.deviceList) || CollectionUtil.isEmpty(roomInfo.deviceList)) {
                    return;
                }

                // Selections are cleared first, so only booked devices end up online. Devices are
                // matched by ID: booked devices 3 and 7 against room devices 3, 5 and 7 mark 3 and
                // 7 online and leave 5 off.
                ConferenceRoomDeviceActivity.clearDeviceSelection(roomInfo);
                for (int i = 0; i < activity.presetRoom.deviceList.size(); i++) {
                    ConferenceRoomInfo.DeviceInfoBean tempDevice = activity.presetRoom.deviceList.get(i);
                    for (int j = 0; j < roomInfo.deviceList.size(); j++) {
                        ConferenceRoomInfo.DeviceInfoBean destDevice = roomInfo.deviceList.get(j);
                        if (tempDevice != null && destDevice != null) {
                            if (tempDevice.deviceId == destDevice.deviceId) {
                                destDevice.online = true;
                            }
                        }
                    }
                }
                data.putSerializable("extra_conf_room", roomInfo);
            } else {
                //使用预定房间内容
                data.putSerializable("extra_conf_room", activity.presetRoom);
            }
        } else {
            data.putSerializable("extra_conf_room", roomInfo);
        }

        intent.putExtras(data);
        intent.putExtra("extra_event_id", activity.eventId);
        intent.putExtra("extra_conf_startTime", activity.startTime);
        intent.putExtra("extra_conf_endTime", activity.endTime);
        intent.putExtra("extra_share_id", activity.shareId);
        intent.putExtra("extra_gnet_check_status", activity.checkStatus);

        // SINGLE_TOP reuses a detail screen that is already on top instead of stacking another
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The result returns to the activity's onActivityResult under request code 27.
        activity.startActivityForResult(intent, 27);
    }
}
