/*
 * Keeps the earphone switch in step with the session. Each toggle sends the new state through
 * SessionManager2, and only a successful update copies that state into the shared Constants2 flag;
 * the toggle is then logged for analytics.
 */
package com.sellelor.uc.activity.settings;

import android.widget.CompoundButton;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatOptionsFlagListener implements CompoundButton.OnCheckedChangeListener
{
    final ChatOptionsActivity activity;
    
    ChatOptionsFlagListener(ChatOptionsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            // On failure the shared flag keeps its old value even though the button already shows
            // the new state.
            if (SessionManager2.getInstance().updateEarphoneSwitch(isChecked).isSuccess())
            {
                Constants2.earphoneSwitch = true;
            }
        }
        else
        {
            if (SessionManager2.getInstance().updateEarphoneSwitch(isChecked).isSuccess())
            {
                Constants2.earphoneSwitch = false;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
