/*
 * Cancel button handler for the system-share confirmation. It logs the cancellation under the
 * share's tag and reports the press to analytics without calling the share listener, so nothing is
 * sent.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SystemShareCancelListener implements DialogInterface.OnClickListener {
    final SelectFromSystemShare share;

    SystemShareCancelListener(SelectFromSystemShare share) {
        this.share = share;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        LogUtil.debug(share.TAG4, "doneSelect->user canceled dialog");
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
