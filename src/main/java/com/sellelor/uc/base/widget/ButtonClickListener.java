/*
 * Click handler for a CustomDialog's main button. It calls the builder's positive listener, if one
 * is set, with BUTTON_POSITIVE, then always dismisses the dialog and reports the click to the
 * Sensors Data auto-tracking helper.
 */
package com.sellelor.uc.base.widget;

import android.content.DialogInterface;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ButtonClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final CustomDialog.Builder builder;

    ButtonClickListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is read from the builder at click time, not when the dialog was created.
        if (null != builder.positiveListener) {
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
