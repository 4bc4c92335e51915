/*
 * Click handler for the smiley panel's delete button: it forwards to the panel's onDelBtnClick and
 * then reports the click to the analytics helper.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeleteButtonClickListener implements View.OnClickListener {
    final DefaultSmileyPanel panel;

    DeleteButtonClickListener(DefaultSmileyPanel panel) {
        this.panel = panel;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        panel.onDelBtnClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
