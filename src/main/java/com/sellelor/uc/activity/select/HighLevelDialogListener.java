/*
 * Confirms a selection from a HighLevelActivity dialog: the button passes the selected display
 * items to the activity's selectFrom.doneSelect, but only when something has been chosen.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.sellelor.uc.base.util.CollectionUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

class HighLevelDialogListener implements DialogInterface.OnClickListener
{
    final HighLevelActivity activity;
    
    HighLevelDialogListener(HighLevelActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        ArrayList<Object> selectedObjects = SelectedDataStore.getInstance().getDisplayItems();
        // Something counts as chosen when any of three holds: display items are present, a title
        // is set, or phone contacters were picked. With none of them, only the analytics call
        // runs.
        if (!CollectionUtil.isEmpty(selectedObjects) || !TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle())
                || !SelectedDataStore.getInstance().getPhoneContacters().isEmpty())
        {
            activity.selectFrom.doneSelect(activity, selectedObjects);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
