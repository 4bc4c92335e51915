/*
 * Handles a tap in the capacity filter list of ConferenceRoomDeviceActivity. It closes the popup,
 * stores the tapped index, shows that option's text in blue, and re-applies the room filters.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.FilterAdapter;
import com.sellelor.uc.base.util.ViewUtil2;

import java.util.List;

class DeviceOptionSelectListener implements FilterAdapter.FilterItemListener {
	final ConferenceRoomDeviceActivity activity;
	final List options;
	
	DeviceOptionSelectListener(ConferenceRoomDeviceActivity activity, List options) {
		this.activity = activity;
		this.options = options;
	}
	
	@Override
	public void onItemClick(int position) {
		// The popup is touched only while the activity is alive, but the state updates below run
		// either way.
		if (!ViewUtil2.isActivityFinished(activity.context)) {
			if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
				activity.filterPopup.dismiss();
			}
		}
		
		activity.capacityIndex = position;
		// position must be a valid index into options, and each element is cast to CharSequence.
		activity.capacityFilterText.setText((CharSequence) options.get(position));
		activity.capacityFilterText.setTextColor(activity.getResources().getColor(R.color.base_text_color_blue));
		activity.applyRoomFilters();
	}
}
