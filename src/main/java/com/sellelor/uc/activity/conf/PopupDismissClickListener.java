/*
 * Handles the contact entry of EditConferTimeActivity's add popup. It starts contact selection,
 * dismisses the popup if it is showing, and reports the click to Sensors Data.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ClassName: com.sellelor.uc.activity.conf.PopupDismissClickListener
 */
class PopupDismissClickListener implements View.OnClickListener {
    final EditConferTimeActivity activity;

    PopupDismissClickListener(EditConferTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.startContacterSelect();

        // Null and showing checks let the click work when the popup was never created or has
        // already closed.
        if (activity.addPopupWindow != null && activity.addPopupWindow.isShowing()) {
            activity.addPopupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
