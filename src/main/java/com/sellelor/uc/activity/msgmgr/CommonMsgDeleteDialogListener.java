/*
 * Handles a choice in the item dialog for one bound Message. Item 0 deletes that message through
 * the activity, and item 1 cancels the dialog.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CommonMsgDeleteDialogListener implements DialogInterface.OnClickListener {
    final CommonMsgListActivity activity;
    final Message message;

    CommonMsgDeleteDialogListener(CommonMsgListActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // which is the chosen item's index. Any index other than 0 or 1 does nothing, but the
        // click is still tracked below.
        switch (which) {
            case 0:
                this.activity.deleteMessage(this.message);
                break;
            case 1:
                dialog.cancel();
        }

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
