/*
 * Watches the room search box. It shows the clear button whenever there is text. While the
 * activity's suppressTextWatcher flag is set, it also stores the keyword, resets and re-runs room
 * filtering and drops the chosen room.
 */
package com.sellelor.uc.activity.conf;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final ConferenceRoomDeviceActivity activity;

    SearchTextWatcher(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString();
        if (keyword.length() > 0) {
            activity.clearSearchButton.setVisibility(View.VISIBLE);
            // searchCleared is only reset to false here; emptying the text leaves it unchanged.
            activity.searchCleared = false;
        } else {
            activity.clearSearchButton.setVisibility(View.GONE);
        }
        // Filtering runs only when this flag is true; with it false, only the clear button and
        // searchCleared change.
        if (activity.suppressTextWatcher) {
            activity.searchKeyword = keyword;
            if (keyword.length() > 0) {
                activity.cityFilterDirty = true;
            }
            if (keyword.equals("")) {
                // Empty text resets the adapter's current room ID to 0, so no row stays marked as
                // the current room.
                activity.roomAdapter.setCurrentRoomId(0L);
            }
            activity.resetAllFilters();
            activity.filterRooms();

            activity.selectedRoom = null;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
