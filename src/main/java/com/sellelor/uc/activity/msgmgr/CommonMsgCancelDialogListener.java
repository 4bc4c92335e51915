/*
 * Click handler for a message-list dialog that changes no data. Its only action is passing the
 * dialog and the button index to the analytics tracker.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CommonMsgCancelDialogListener implements DialogInterface.OnClickListener {
    final CommonMsgListActivity activity;

    CommonMsgCancelDialogListener(CommonMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
