/*
 * Sends a tap on a row's info area to the owning adapter's onInfoAreaClick, using the row position
 * captured when this listener was made.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PositionClickListener implements View.OnClickListener
{
    
    final OrganizationListAdapter owner;
    
    final int position;
    
    PositionClickListener(OrganizationListAdapter owener, int position)
    {
        this.owner = owener;
        this.position = position;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // The position is fixed at construction and is not re-read from the row at tap time.
        owner.itemActionListener.onInfoAreaClick(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
