/*
 * Forwards a click to the host adapter's actionListener.onAddClick when a listener is set. The
 * click is reported to the analytics helper either way.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PanelActionClickListener implements View.OnClickListener {

    final AttachGridAdapter host;

    PanelActionClickListener(AttachGridAdapter attachGridAdapter) {
        this.host = attachGridAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (host.actionListener != null) {
            host.actionListener.onAddClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
