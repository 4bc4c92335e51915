/*
 * Handles a pick in the room status filter list. It closes the popup if it is still showing and
 * the screen is alive, records the chosen index, shows that status name in blue and re-applies the
 * room filters.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.FilterAdapter;
import com.sellelor.uc.base.util.ViewUtil2;

/**
 * Room filter selection listener
 */
class RoomDeviceSelectListener implements FilterAdapter.FilterItemListener {
    final ConferenceRoomDeviceActivity activity;

    RoomDeviceSelectListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The finished check keeps the code from dismissing a popup whose window belongs to an
        // activity that is already going away.
        if (!ViewUtil2.isActivityFinished(activity.context) && activity.filterPopup != null && activity.filterPopup.isShowing()) {
            activity.filterPopup.dismiss();
        }
        activity.statusIndex = position;
        // position has to be a valid index into statusNames, because it is used to look up the
        // label directly.
        activity.statusFilterText.setText(activity.statusNames.get(activity.statusIndex));
        activity.statusFilterText.setTextColor(activity.getResources().getColor(R.color.base_text_color_blue));
        activity.applyRoomFilters();
    }
}
