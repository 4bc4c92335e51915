/*
 * Handles a tap in the city filter list. It closes the popup while the activity is alive, then
 * passes the position to selectCity and re-applies the room filters in that order.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;

import com.sellelor.uc.adapter.FilterAdapter;
import com.sellelor.uc.base.util.ViewUtil2;

class DeviceSelectListener implements FilterAdapter.FilterItemListener {
	final ConferenceRoomDeviceActivity activity;
	
	DeviceSelectListener(ConferenceRoomDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(int position) {
		if (!ViewUtil2.isActivityFinished(activity.context)) {
			// The isShowing check avoids dismissing a popup that is already closed.
			if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
				activity.filterPopup.dismiss();
			}
		}
		activity.selectCity(position);
		activity.applyRoomFilters();
	}
}
