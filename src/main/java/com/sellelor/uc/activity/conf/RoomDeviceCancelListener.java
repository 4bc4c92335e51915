package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.view.BaseDialogFragment;

/**
 * Handles a cancel in the room-device dialog. It switches the free remote video option off and
 * refreshes its entry.
 */
class RoomDeviceCancelListener implements BaseDialogFragment.OnDialogListener {
  final ConferenceRoomDeviceActivity activity;

  RoomDeviceCancelListener(ConferenceRoomDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnClick(View view) {
    // The flag is cleared before the update call, so the entry is redrawn in the disabled state.
    activity.freeRemoteEnabled = false;
    activity.updateFreeRemoteVideoEntry();
  }
}
