/*
 * Turns a click on a selected-list row into a removal request. It passes the position captured
 * when the listener was made to the parent adapter's listener through onRemove, then tracks the
 * click for analytics.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class IndexClickListener3 implements View.OnClickListener {
    final SelectedListAdapter parent;
    final int position;

    IndexClickListener3(SelectedListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.parent.listener.onRemove(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
