/*
 * Click handler for text segments that only reports the click to analytics.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TextClickListener implements View.OnClickListener
{
    final TextMsgHolder holder;

    TextClickListener(TextMsgHolder holder)
    {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // Setting any click listener also makes the text view clickable, so a tap is tracked here
        // and nothing else happens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
