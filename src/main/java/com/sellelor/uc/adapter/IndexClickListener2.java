/*
 * Click handler bound to one row position of a SelectedListAdapter. A click passes that position
 * to the adapter's listener as a removal, then reports the click to the Sensors Data auto-track
 * helper.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class IndexClickListener2 implements View.OnClickListener {
    final SelectedListAdapter owner;
    final int position;

    IndexClickListener2(SelectedListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.owner.listener.onRemove(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
