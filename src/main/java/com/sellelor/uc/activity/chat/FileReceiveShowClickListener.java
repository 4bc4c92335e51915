/*
 * Click handler for an entry in the file-receive screen's more popup. It closes the popup, hides
 * the translucent backdrop shown behind it, and calls fileRecv.show with the activity's context,
 * then tracks the click.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FileReceiveShowClickListener implements View.OnClickListener {
    final FileReceiveActivity activity;

    FileReceiveShowClickListener(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.morePopup.dismiss();
        activity.translucentBgLayout.setVisibility(View.GONE);
        activity.fileRecv.show(activity.context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
