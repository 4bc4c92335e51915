/*
 * Confirm button handler for forwarding a message into a discussion. It logs the payload held by
 * SelectFromMsgForward and hands the context, the discussion and that payload to the forward
 * listener. With no listener set, it only logs a warning; the press is reported to analytics in
 * both cases.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Discussion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MessageForwardDialogListener implements DialogInterface.OnClickListener {
    final SelectFromMsgForward forward;
    final Context context;
    final Discussion discussion;

    MessageForwardDialogListener(SelectFromMsgForward forward, Context context, Discussion discussion) {
        this.forward = forward;
        this.context = context;
        this.discussion = discussion;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        LogUtil.info("SelectFromMsgForward", "doneSelect->msg = %s", forward.payload);
        // The listener is read when the button is pressed, not when this handler is built.
        if (forward.forwardListener != null) {
            forward.forwardListener.forwardDiscussion(context, discussion, forward.payload);
        } else {
            LogUtil.warn("SelectFromMsgForward", "doneSelect->Invalid listener null");
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
