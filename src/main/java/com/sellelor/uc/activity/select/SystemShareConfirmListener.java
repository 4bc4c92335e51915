/*
 * Confirm button handler for sharing into a discussion. It logs the share's payload and then
 * passes the context, the discussion and that payload to the share listener's forwardDiscussion. A
 * null listener only produces a warning, and the analytics report runs either way.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Discussion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SystemShareConfirmListener implements DialogInterface.OnClickListener {
    final SelectFromSystemShare share;
    final Context context;
    final Discussion discussion;

    SystemShareConfirmListener(SelectFromSystemShare share, Context context, Discussion discussion) {
        this.share = share;
        this.context = context;
        this.discussion = discussion;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        LogUtil.info(share.TAG4, "doneSelect->msg = %s", share.payload);
        // shareListener is read at the moment of the press, so a listener set after the dialog was
        // built is still used.
        if (share.shareListener != null) {
            share.shareListener.forwardDiscussion(context, discussion, share.payload);
        } else {
            LogUtil.warn(share.TAG4, "doneSelect->Invalid listener null");
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
