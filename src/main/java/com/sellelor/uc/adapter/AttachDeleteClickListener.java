/*
 * Reports a tap on a type 1 attachment's delete icon to the grid adapter's action listener,
 * skipping the call when no listener is set, and records the click for analytics either way.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.biz.settings.FeedAttach;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AttachDeleteClickListener implements View.OnClickListener
{
    final AttachGridAdapter owner;
    final FeedAttach attach;
    
    AttachDeleteClickListener(AttachGridAdapter owner, FeedAttach attach)
    {
        this.owner = owner;
        this.attach = attach;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // The listener is read at tap time, so one set after binding is still used.
        if (owner.actionListener != null)
        {
            owner.actionListener.onDelete(attach);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
