package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.view.BaseDialogFragment;

/**
 * Handles the reset action in the room-device dialog. It disables free remote video, clears the
 * search keyword, selection and filters, re-filters, and reloads the room list in the background.
 */
class RoomDeviceResetListener implements BaseDialogFragment.OnDialogListener {
  final ConferenceRoomDeviceActivity activity;

  RoomDeviceResetListener(ConferenceRoomDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnClick(View view) {
    activity.freeRemoteEnabled = false;
    activity.updateFreeRemoteVideoEntry();
    // These flags are set before filterRooms and the load task start, so both see the reset state.
    activity.includeOtherRooms = true;
    activity.resetScrollToTop = true;
    activity.searchCleared = true;
    activity.searchKeyword = "";
    // 0L is passed as the selected id to clear the adapter's selection.
    activity.roomAdapter.setSelectedId(0L);
    activity.resetAllFilters();
    activity.filterRooms();
    // LoadRoomsTask is an inner class, so it is created through the activity instance and runs on
    // the shared task executor.
    activity.new LoadRoomsTask().executeOnExecutor(ExecutorUtil.TASK_EXECUTOR);
  }
}
