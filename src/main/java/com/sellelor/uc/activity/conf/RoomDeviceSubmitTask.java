package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the chosen conference room and its usable devices to the server, then closes the
 * room-device screen with a matching result. A selected room is sent as a JSON array with one
 * room. A preset room with nothing selected sends an empty string. If there is neither, no request
 * is made and the screen is cancelled. Failed responses are passed to handleRoomError.
 */
class RoomDeviceSubmitTask extends AsyncTask<Void, Void, ReturnMessage> {
  final ConferenceRoomDeviceActivity activity;

  RoomDeviceSubmitTask(ConferenceRoomDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  protected ReturnMessage doInBackground(Void... arg0) {
    JSONArray roomArray = new JSONArray();
    JSONArray equipArray = new JSONArray();
    // 会场已选
    if (activity.selectedRoom != null) {
      JSONObject roomJson = new JSONObject();
      try {
        roomJson.put("roomId", activity.selectedRoom.roomId);
        for (int i = 0; i < activity.selectedRoom.deviceList.size(); i++) {
          ConferenceRoomInfo.DeviceInfoBean deviceInfo = activity.selectedRoom.deviceList.get(i);
          // A device is sent only if it is non-null, online and not marked unavailable by
          // ConferenceRoomInfo.
          if (deviceInfo != null && deviceInfo.online && !ConferenceRoomInfo.isDeviceUnavailable(deviceInfo)) {
            equipArray.put(deviceInfo.deviceId);
          }
        }
        roomJson.put("equipIdList", equipArray);
        roomArray.put(roomJson);
      } catch (JSONException e) {
        // If building the JSON throws, the exception is printed and the request below still runs
        // with whatever roomArray holds at that point.
        e.printStackTrace();
      }
      // The payload looks like [{"roomId":…,"equipIdList":[ids]}] and holds one entry.
      return ConferenceApiClient.getInstance().updateRoomInfo(activity.shareId, activity.hostId,
          activity.eventId, roomArray.toString());
    } else {
      // Reached only when selectedRoom is null. An empty string is sent for the preset room.
      if (activity.presetRoom != null && activity.selectedRoom == null) {
        return ConferenceApiClient.getInstance().updateRoomInfo(activity.shareId, activity.hostId,
            activity.eventId, "");
      } else {
        // Returning null means nothing was sent, and onPostExecute then cancels the screen.
        return null;
      }
    }
  }

  @Override
  protected void onPostExecute(ReturnMessage returnMsg) {
    if (returnMsg == null) {
      // RESULT_CANCELED is sent with no data.
      activity.setResult(Activity.RESULT_CANCELED, null);
      activity.finish();
    } else {
      if (!returnMsg.isSuccess()) {
        activity.handleRoomError(returnMsg.errorCode, returnMsg.body);
      } else {
        // 成功返回会议信息界面
        Intent data = new Intent();
        // The selected room is returned under "extra_conf_room". It is null when the preset room
        // was cleared.
        data.putExtra("extra_conf_room", activity.selectedRoom);
        activity.setResult(Activity.RESULT_OK, data);
        activity.hideInputMethodPanel();
        activity.finish();
      }
    }
  }
}
