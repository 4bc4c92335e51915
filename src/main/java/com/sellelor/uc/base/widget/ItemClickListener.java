/*
 * Click handler for one CustomDialog item button. It looks up the builder's item listener at
 * position index and, if both the array and that entry are non-null, calls it with the precomputed
 * which code. It then always dismisses the dialog and reports the click to Sensors Data
 * auto-tracking.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ItemClickListener implements View.OnClickListener {
    final CustomDialog.Builder builder;
    final int index;
    final CustomDialog dialog;
    final int which;

    ItemClickListener(CustomDialog.Builder builder, int index, CustomDialog dialog, int which) {
        this.builder = builder;
        this.index = index;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if ((null != builder.itemListeners) && (null != builder.itemListeners[index])) {
            builder.itemListeners[index].onClick(dialog, which);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
