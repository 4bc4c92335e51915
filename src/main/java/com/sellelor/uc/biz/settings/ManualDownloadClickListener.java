/*
 * Handles both buttons of the manual-upgrade prompt shown after a failed upgrade. The positive
 * button opens the client download page URI, and any other button only logs the refusal. Every
 * click is then reported to the analytics tracker.
 */
package com.sellelor.uc.biz.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ManualDownloadClickListener implements DialogInterface.OnClickListener {
    final UpgradeTask task;

    ManualDownloadClickListener(UpgradeTask task) {
        this.task = task;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // UpgradeTask registers this one instance for both buttons, so the button id decides the
        // branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String downUrl = Constants2.getSettingsUrl("/tb/client/download-html/download.php", false);
            Uri uri = Uri.parse(downUrl);
            // The dialog supplies the context because this listener keeps none of its own; the
            // cast requires the DialogInterface to be a Dialog.
            DeviceInfoUtil.openUri(uri, ((Dialog) dialog).getContext());
            LogUtil.i("UpgradeTask", "showDownloadDialog->user manual open downUrl: %s", downUrl);
        } else {
            LogUtil.i("UpgradeTask", "showDownloadDialog->user cancel manual download");
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
