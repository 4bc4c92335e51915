/*
 * Starts a bind request for one account row: each click launches an AccountBindTask on the
 * calendar sync activity for the stored row index, then logs the click for analytics.
 */
package com.sellelor.uc.activity.settings;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BindClickListener implements View.OnClickListener
{
    final CalendarSyncActivity.AccountAdapter owner;
    
    final int index;
    
    BindClickListener(CalendarSyncActivity.AccountAdapter owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // A new task is built per click because an AsyncTask instance can be executed only once.
        owner.activity.new AccountBindTask(index, "bind").execute(new String[0]);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
