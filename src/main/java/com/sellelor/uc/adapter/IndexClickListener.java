/*
 * Click listener tied to one fixed index: a tap passes that index to the callback, if one was
 * given, and then records the click for analytics.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IndexClickListener implements android.view.View.OnClickListener
{
    private int index;
    
    private IndexCallback callback;
    
    public IndexClickListener(int index, IndexCallback callback)
    {
        this.callback = callback;
        this.index = index;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // A null callback is allowed; the tap is then only tracked.
        if (callback != null)
        {
            callback.onIndexClick(index);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
