/*
 * Removes a tapped item from the selected-media strip, then refreshes the media grid and selection
 * controls so both views show the same selection.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AlbumsItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumsActivity activity;

    AlbumsItemClickListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaInfo mediaInfo = activity.selectedAdapter.removeAt(position);
        // A null from removeAt means nothing was removed, so the refresh is skipped; the tap is
        // still tracked.
        if (null != mediaInfo) {
            activity.mediaAdapter.notifyDataSetChanged();
            activity.updateSelectionUi();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
