/*
 * Dialog button listener that copies the text given at construction to the clipboard, then shows a
 * copy-success toast. The toast's message and context both come from the application context, so
 * no Activity is needed. Last, it reports the click to the Sensors Data analytics helper.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CopyTextOnClickListener implements DialogInterface.OnClickListener {
    final String text;

    CopyTextOnClickListener(String text) {
        this.text = text;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        DeviceInfoUtil.copyToClipboard(text);

        Context context = MyApplication.getAppContext();
        DialogUtil2.showToastWithContext(context.getString(R.string.common_copy_success_msg), context, false);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
