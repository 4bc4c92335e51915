/*
 * Applies a conflict mode picked from the adapter in EditConferTimeActivity. It hides the list
 * mask and popup, swaps the busy/free adapter's items, and re-queries busy times with the
 * participants, the room, or both. It reads and writes the activity's fields directly, so those
 * fields must be set before a pick arrives.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.ConflictModeAdapter;

/**
 * @ClassName: com.sellelor.uc.activity.conf.ConflictModeListener
 */
class ConflictModeListener implements ConflictModeAdapter.ItemClickListener {
    final EditConferTimeActivity activity;

    ConflictModeListener(EditConferTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String mode, int position) {
        activity.listMaskView.setVisibility(View.GONE);

        if (activity.conflictPopupWindow != null && activity.conflictPopupWindow.isShowing()) {
            activity.conflictPopupWindow.dismiss();
        }

        // bufferCount holds the last picked position, so picking the same row again only closes
        // the popup. The position is stored before the text match, so a mode matching none of the
        // four strings still updates the position and the label.
        if (activity.bufferCount != position && mode != null) {
            activity.bufferCount = position;
            if (mode.equals(activity.getString(R.string.uc_conf_conflict_show_all))) {
                activity.busyFreeAdapter.setItems(activity.busyItems);
                // Show-all passes both userIdList and roomInfo. The participant and room branches
                // pass null for the side they leave out.
                activity.queryBusyTimes(activity.dayStartTime, activity.dayEndTime, activity.userIdList, activity.roomInfo,
                        false, null);
            } else if (mode.equals(activity.getString(R.string.uc_conf_conflict_mode_participant))) {
                activity.busyFreeAdapter.setItems(activity.originalItems);
                activity.queryBusyTimes(activity.dayStartTime, activity.dayEndTime, activity.userIdList, null, false, null);

            } else if (mode.equals(activity.getString(R.string.uc_conf_conflict_mode_room))) {
                activity.busyFreeAdapter.setItems(activity.roomItems);
                activity.queryBusyTimes(activity.dayStartTime, activity.dayEndTime, null, activity.roomInfo, false, null);
            } else if (mode.equals(activity.getString(R.string.uc_conf_conflict_mode_time))) {
                // Only the time mode queries the meeting's startTime to endTime instead of the day
                // range. It passes true and a RepeatEditConfirmCallback, and it keeps the
                // adapter's current items.
                activity.queryBusyTimes(activity.startTime, activity.endTime, activity.userIdList, activity.roomInfo, true,
                        new RepeatEditConfirmCallback(this));
            }

            activity.conflictModeTv.setText(mode);
        }
    }
}
