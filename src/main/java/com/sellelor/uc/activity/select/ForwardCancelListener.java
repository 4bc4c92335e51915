/*
 * Cancel button handler for the message-forward dialog. It only logs that the user cancelled and
 * reports the press to analytics, so no forward call is made, unlike MessageForwardDialogListener.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ForwardCancelListener implements DialogInterface.OnClickListener {
    final SelectFromMsgForward forward;

    ForwardCancelListener(SelectFromMsgForward forward) {
        this.forward = forward;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        LogUtil.debug("SelectFromMsgForward", "doneSelect->user canceled dialog");
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
