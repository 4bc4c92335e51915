/*
 * Switch listener for the message sound setting. Checking it shows the prompt layout and its
 * divider line; unchecking hides both. Either way, the new state is saved through the settings
 * manager before the click is reported to analytics.
 */
package com.sellelor.uc.activity.settings;

import android.view.View;
import android.widget.CompoundButton;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MsgNoticeOptionsActivity activity;

    OptionCheckedListener(MsgNoticeOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (isChecked) {
            activity.promptLayout.setVisibility(View.VISIBLE);
            activity.hideLine.setVisibility(View.VISIBLE);
            ReturnMessage ret = SessionManager2.getSettingsManager().setMsgSoundSwitch(isChecked);
            // Constants2.soundSwitch changes only when the save succeeds. A failed save keeps the
            // old in-memory value, even though the switch and layout have already changed.
            if (ret.isSuccess()) {
                Constants2.soundSwitch = true;
            }
        } else {
            activity.promptLayout.setVisibility(View.GONE);
            activity.hideLine.setVisibility(View.GONE);
            ReturnMessage ret = SessionManager2.getSettingsManager().setMsgSoundSwitch(isChecked);
            if (ret.isSuccess()) {
                Constants2.soundSwitch = false;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
}
