/*
 * Forwards a click to the host adapter's actionListener.onAttachClick with the FeedAttach bound at
 * construction, and skips that call when no listener is set. Every click is reported to the
 * analytics helper.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.biz.settings.FeedAttach;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AttachClickListener implements View.OnClickListener {

    final AttachGridAdapter host;
    final FeedAttach attach;
    AttachClickListener(AttachGridAdapter host, FeedAttach attach) {
        this.host = host;
        this.attach = attach;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if ( host.actionListener != null){
            host.actionListener.onAttachClick(attach);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
