/*
 * Dialog button handler owned by a MultiChatQuitClickListener. Its only effects are dismissing the
 * dialog and then passing the click to the analytics tracker.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final MultiChatQuitClickListener owner;

    DialogDismissListener(MultiChatQuitClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
