/*
 * Handles the cancel button of the discussion delete dialog. It does nothing except report the
 * click to Sensors analytics, so cancelling leaves the discussion untouched.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DiscussionCancelListener implements DialogInterface.OnClickListener
{

    final DiscussionListActivity activity;

    DiscussionCancelListener(DiscussionListActivity discussionListActivity)
    {
        this.activity = discussionListActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        // Reporting the dialog click is the whole action of this button.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
