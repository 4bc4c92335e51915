/*
 * Sends a tap on a row's check area to the owning adapter's onCheckAreaClick, passing the row
 * position and a view, both fixed when this listener was created.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PositionViewClickListener implements View.OnClickListener
{
    
    final OrganizationListAdapter owner;
    
    final int position;
    
    final View view;
    
    PositionViewClickListener(OrganizationListAdapter owener, int position, View view)
    {
        this.owner = owener;
        this.position = position;
        this.view = view;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // Passes the stored view, not the tapped view v, which can be a different view.
        owner.itemActionListener.onCheckAreaClick(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
