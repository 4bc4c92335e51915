/*
 * Handles a click on the clear-messages dialog without checking which button was pressed: it
 * clears the session's stored messages through SessionMgr, then empties the activity's list
 * adapter so the screen matches the cleared store.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClearMsgDialogListener implements DialogInterface.OnClickListener {
    final CommonMsgListActivity activity;

    ClearMsgDialogListener(CommonMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        SessionMgr.getInstance().clearSessionMsg(this.activity.sessionId);
        this.activity.adapter.clear();
        // The click goes to the analytics tracker only after both clears are done.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
