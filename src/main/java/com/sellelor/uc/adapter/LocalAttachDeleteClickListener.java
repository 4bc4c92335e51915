/*
 * Reports a tap on a type 2 attachment's delete icon to the grid adapter's action listener with
 * that attachment, then records the click for analytics.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.biz.settings.FeedAttach;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LocalAttachDeleteClickListener implements View.OnClickListener
{
    final AttachGridAdapter owner;
    final FeedAttach attach;
    
    LocalAttachDeleteClickListener(AttachGridAdapter owner, FeedAttach attach)
    {
        this.owner = owner;
        this.attach = attach;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // This is the same onDelete call used for type 1 tiles; the attachment's type is what
        // distinguishes the two.
        if (owner.actionListener != null)
        {
            owner.actionListener.onDelete(attach);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
