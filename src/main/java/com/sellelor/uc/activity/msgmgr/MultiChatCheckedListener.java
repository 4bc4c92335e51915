/*
 * Reacts to the invite switch on the multi-chat options screen by starting a MultiChatSetTask with
 * the new state on the shared thread pool, then reports the click to analytics. The task reverts
 * the switch if the server call fails.
 */
package com.sellelor.uc.activity.msgmgr;

import android.widget.CompoundButton;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MultiChatCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final MultiChatOptionsActivity activity;

    MultiChatCheckedListener(MultiChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        new MultiChatSetTask(this, isChecked).executeOnExecutor(ExecutorUtil.THREAD_POOL);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
