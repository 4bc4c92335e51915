/*
 * Opens the report's URL in whatever app the system picks for an ACTION_VIEW intent, started from
 * the clicked view's context.
 */
package com.sellelor.uc.activity.chat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class UrlClickListener implements View.OnClickListener {
    final ReportMsgHolder holder;
    final String url;

    UrlClickListener(ReportMsgHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            LogUtil.error("ReportMsgHolder", e.getMessage());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
