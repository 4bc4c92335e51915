/*
 * Handles taps in the multi-select device filter of ConferenceRoomDeviceActivity. deviceSelections
 * holds one 0/1 flag per entry in deviceNames, and entry 0 stands for "no limit". Tapping entry 0
 * while the popup is open clears all other flags. Tapping any other entry flips its own flag and
 * clears entry 0. The label then becomes the selected names joined by "/", or "no limit" when
 * nothing is left, and the room filters are applied again.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.FilterAdapter;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;

class ResourceSelectListener implements FilterAdapter.FilterItemListener {
    final ConferenceRoomDeviceActivity activity;
    final FilterAdapter adapter;

    ResourceSelectListener(ConferenceRoomDeviceActivity activity, FilterAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        // The flags come from the adapter on every tap, so the adapter's check states are the
        // source of truth.
        activity.deviceSelections = adapter.getCheckStates();
        // When the states list is reported empty, the tap is ignored and index, label and filters
        // stay unchanged.
        if (CollectionUtil.isEmpty(activity.deviceSelections)) {
            return;
        }

        activity.deviceIndex = position;
        boolean hasSelect = false;
        String deviceNameStr;
        if (activity.filterPopup != null && activity.filterPopup.isShowing() && position == 0) {
            for (int i = 1; i < activity.deviceSelections.size(); i++) {
                activity.deviceSelections.set(i, 0);
            }
            activity.deviceSelections.set(0, 1);
            activity.filterPopup.dismiss();
            deviceNameStr = activity.getString(R.string.conf_room_resource_no_limit);
        }
        else {
            StringBuilder sb = new StringBuilder();
            int clickedValue = activity.deviceSelections.get(position);
            // Flips the tapped flag: 1 becomes 0, and anything else becomes 1.
            clickedValue = (clickedValue == 1) ? 0 : 1;
            activity.deviceSelections.set(position, clickedValue);
            // Clearing entry 0 keeps "no limit" from being combined with specific devices. It also
            // keeps the no-limit name out of the label loop below.
            activity.deviceSelections.set(0, 0);
            // Example: names [Any, TV, Mic] with flags [1,0,0]. Tapping 1 gives [0,1,0] and "TV/",
            // and tapping 2 next gives [0,1,1] and "TV/Mic/".
            for (int i = 0; i < activity.deviceSelections.size(); i++) {
                int value = (int) activity.deviceSelections.get(i);
                if (value == 1) {
                    hasSelect = true;
                    sb.append(activity.deviceNames.get(i)).append("/");
                }
            }
            deviceNameStr = sb.toString();
            // Drops the trailing separator, so "TV/Mic/" becomes "TV/Mic".
            if (!TextHelper.isNullOrBlank(deviceNameStr) && deviceNameStr.endsWith("/")) {
                deviceNameStr = deviceNameStr.substring(0, deviceNameStr.length() - 1);
            }
            // Unticking the last device falls back to no limit: index 0, flag 0 set, and the
            // adapter redraws to show that tick.
            if (!hasSelect) {
                activity.deviceIndex = 0;
                deviceNameStr = activity.getString(R.string.conf_room_resource_no_limit);
                activity.deviceSelections.set(0, 1);
                adapter.notifyDataSetChanged();
            }
        }

        activity.deviceFilterText.setText(deviceNameStr);
        activity.deviceFilterText.setTextColor(activity.getResources().getColor(R.color.base_text_color_blue));
        activity.applyRoomFilters();
    }
}
