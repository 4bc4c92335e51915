/*
 * Passes a tap on a type 2 attachment's image to the grid adapter's preview listener with that
 * attachment, does nothing when none is set, and then records the click for analytics.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.biz.settings.FeedAttach;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AttachPreviewClickListener implements View.OnClickListener
{
    final AttachGridAdapter owner;
    final FeedAttach attach;
    
    AttachPreviewClickListener(AttachGridAdapter owner, FeedAttach attach)
    {
        this.owner = owner;
        this.attach = attach;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // Checked at tap time, because the preview listener is optional and may be set after
        // binding.
        if (owner.previewListener != null)
        {
            owner.previewListener.onPreview(attach);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
