/*
 * Positive-button listener of the delete confirmation dialog; it starts the activity's
 * DeleteMessageTask on the shared default executor and then reports the click.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.DialogInterface;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 确认删除回调
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final GroupMsgListActivity activity;

    DeleteConfirmListener(GroupMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Passes -1 instead of a row index, unlike ResendConfirmListener, which passes the
        // long-pressed row; the task is an inner class, so it is created through the activity
        // instance.
        activity.new DeleteMessageTask(-1).executeOnExecutor(ExecutorUtil.defaultExecutor);
        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
