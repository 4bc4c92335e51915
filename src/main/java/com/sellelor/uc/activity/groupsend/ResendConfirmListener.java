/*
 * Confirm-button listener that starts DeleteMessageTask on the default executor with the row the
 * user long-pressed.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.DialogInterface;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 删除选中消息确认回调
 */
class ResendConfirmListener implements DialogInterface.OnClickListener {

    final GroupMsgListActivity activity;

    ResendConfirmListener(GroupMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // selectedPosition is set by GroupMsgItemLongClickListener before the menu shows, so the
        // header-adjusted index of that row is what the task receives.
        activity.new DeleteMessageTask(activity.selectedPosition).executeOnExecutor(ExecutorUtil.defaultExecutor);
        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
