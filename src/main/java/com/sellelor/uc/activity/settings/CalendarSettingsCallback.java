/*
 * Applies conference settings returned by an update call to the calendar settings screen, setting
 * the alert interval and default meeting duration only for keys the result contains.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

class CalendarSettingsCallback implements ItemCallback
{
    final CalendarSettingsActivity activity;
    
    CalendarSettingsCallback(CalendarSettingsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItem(Object result)
    {
        ReturnMessage temp = (ReturnMessage)result;
        // Expects a non-null message whose body is ContentValues; a missing key leaves that
        // setting as it was.
        ContentValues value = (ContentValues)temp.body;
        
        if (value.containsKey("alert_interval_time"))
        {
            activity.setConfAlertTime(value.getAsInteger("alert_interval_time"));
        }
        
        if (value.containsKey("meeting_duration"))
        {
            activity.setDefaultDuration(value.getAsInteger("meeting_duration"));
        }
    }
}
