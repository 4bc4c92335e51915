/*
 * Click handler for a team notice row that checks the stored version info and, if AppBootstrap
 * reports an upgrade is needed, opens the upgrade choice dialog. Otherwise it logs a warning with
 * that version info, and in both cases it reports the click to analytics.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.view.View;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TeamNoticeClickListener implements View.OnClickListener
{
    final TeamNoticeHolder holder;
    final Context context;

    TeamNoticeClickListener(TeamNoticeHolder holder, Context context)
    {
        this.holder = holder;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // The version info comes from the shared static Constants2.versionInfo, so the dialog
        // reflects whatever was last stored there, not data held by the holder.
        if (AppBootstrap.needUpgrade(Constants2.versionInfo, false))
            AppBootstrap.showChooseUpgradeDialog(context, Constants2.versionInfo);
        else
            LogUtil.warn("TeamNoticeViewHolder", "no upgrade :" + Constants2.versionInfo);
        // Tracking runs on both branches, after the dialog is shown or the warning logged.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
