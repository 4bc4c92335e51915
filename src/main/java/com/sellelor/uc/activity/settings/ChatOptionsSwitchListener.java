/*
 * Saves the auto-reply setting whenever its switch is toggled, passing the new on/off state
 * together with the current auto-reply text trimmed of surrounding whitespace, then logs the
 * toggle for analytics.
 */
package com.sellelor.uc.activity.settings;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatOptionsSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final ChatOptionsActivity activity;
    
    ChatOptionsSwitchListener(ChatOptionsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            // Both branches send the same text; only the enabled flag differs.
            activity.saveChatSetting(true, activity.autoReplyText.getText().toString().trim());
        }
        else
        {
            activity.saveChatSetting(false, activity.autoReplyText.getText().toString().trim());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
