package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Sends a click to the adapter listener's onRemove with the captured row position, then reports
 * the click to analytics tracking.
 */
class ContactRemoveClickListener implements View.OnClickListener
{
    final SelectedListAdapter adapter;

    final int position;

    ContactRemoveClickListener(SelectedListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        adapter.listener.onRemove(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
