/*
 * Dialog button listener for the message list screen whose only work is reporting the click to the
 * analytics SDK.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 确认取消对话框回调
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final GroupMsgListActivity activity;

    CancelDialogListener(GroupMsgListActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing else happens here; the standard dialog closes itself, and this only forwards the
     * dialog and button index for tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
