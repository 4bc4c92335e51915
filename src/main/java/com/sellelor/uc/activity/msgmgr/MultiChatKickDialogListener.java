/*
 * Confirm handler for a dialog raised from MultiChatQuitClickListener. Through the owner, it calls
 * the activity's updateMemberRole with the discussion's creatorId, then tracks the click.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MultiChatKickDialogListener implements DialogInterface.OnClickListener {
    final MultiChatQuitClickListener owner;

    MultiChatKickDialogListener(MultiChatQuitClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The owner's activity must already have its discussion loaded, because creatorId is read
        // from it directly.
        this.owner.activity.updateMemberRole(this.owner.activity.discussion.creatorId);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
