/*
 * Dialog button listener whose only work is reporting the click to the analytics SDK; no activity
 * state or screen is touched.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 对话框消失回调
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final GroupMsgListActivity activity;

    DialogDismissListener(GroupMsgListActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog and the index of the pressed button are passed straight to the tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
