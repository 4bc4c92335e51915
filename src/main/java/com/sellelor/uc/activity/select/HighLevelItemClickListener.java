/*
 * Switches HighLevelActivity to the tag tapped in its tag list.
 */
package com.sellelor.uc.activity.select;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class HighLevelItemClickListener implements AdapterView.OnItemClickListener
{
    final HighLevelActivity activity;
    
    HighLevelItemClickListener(HighLevelActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A tap on the tag already shown changes nothing; otherwise the index is stored first,
        // then the tag list is redrawn and the matching fragment shown.
        if (position != activity.currentTagIndex)
        {
            activity.currentTagIndex = position;
            activity.tagAdapter.notifyDataSetChanged();
            activity.showCurrentTagFragment();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
