/*
 * Reports the captured position to the parent adapter's listener through onRemove, so that
 * listener must be set before any click; the click is then tracked for analytics.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PositionClickListener3
        implements View.OnClickListener {
    final SelectedListAdapter parent;
    final int position;

    PositionClickListener3(SelectedListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.parent.listener.onRemove(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
