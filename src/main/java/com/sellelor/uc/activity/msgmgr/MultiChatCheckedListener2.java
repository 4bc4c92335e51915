/*
 * Reacts to the watermark background switch by starting a MultiChatSetTask2 with the new state on
 * the shared thread pool, then reports the click to analytics. The task restores the switch if the
 * server rejects the change.
 */
package com.sellelor.uc.activity.msgmgr;

import android.widget.CompoundButton;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MultiChatCheckedListener2 implements CompoundButton.OnCheckedChangeListener
{
    final MultiChatOptionsActivity activity;

    MultiChatCheckedListener2(MultiChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        new MultiChatSetTask2(this, isChecked).executeOnExecutor(ExecutorUtil.THREAD_POOL);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
