/*
 * Handles a checkbox toggle in the media grid. Checking adds the item at the tagged position to
 * the activity's selected list, subject to limits, and unchecking removes it.
 */
package com.sellelor.uc.activity.chat;

import android.widget.CompoundButton;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AlbumCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AlbumsActivity.MediaGridAdapter owner;

    AlbumCheckChangeListener(AlbumsActivity.MediaGridAdapter adapter) {
        owner = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.debug(AlbumsActivity.TAG, "onCheckedChanged, tag = %s, isChecked = %b", buttonView.getTag(), isChecked);
        // The view tag holds the grid position. A missing tag, or a position with no item, skips
        // the selection logic, but the click is still tracked below.
        Integer tag = (Integer) buttonView.getTag();
        if (tag != null) {
            MediaInfo curMedia = owner.getItem(tag);
            if (curMedia != null) {
                if (isChecked) {
                    // Additions are refused once the selected count reaches maxCount. For example,
                    // with maxCount 9 and 9 already selected, a tenth check shows a dialog
                    // instead. Items of type 3 with a duration over 60 are refused as well.
                    if (owner.activity.selectedAdapter.size() >= owner.activity.maxCount) {
                        DialogUtil2.showMessageDialog(owner.activity.getString(R.string.chat_mediaselect_max_count_msg, owner.activity.maxCount), owner.activity.context, true);
                    } else if (curMedia.type == 3 && curMedia.duration > 60) {
                        DialogUtil2.showMessageDialog(owner.activity.getString(R.string.chat_mediaselect_max_duration_msg), owner.activity.context, true);
                    } else {
                        owner.activity.selectedAdapter.add(curMedia);
                    }
                } else {
                    owner.activity.selectedAdapter.remove(curMedia);
                }
                // The selection UI is refreshed after every branch, including a refused addition.
                owner.activity.updateSelectionUi();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
