/*
 * Click handler that asks a ConferenceSystemNotifyHolder to open its edit screen, then records the
 * click for analytics.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ContextClickListener implements View.OnClickListener {

    final ConferenceSystemNotifyHolder holder;
    final Context context;

    ContextClickListener(ConferenceSystemNotifyHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Passes the context captured at construction, not view.getContext().
        holder.startEditActivity(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
