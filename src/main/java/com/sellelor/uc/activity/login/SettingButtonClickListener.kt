/*
 * Settings button click: when a cached introduce URL exists, the feedback menu opens right away;
 * otherwise FeedbackHelper.startFeedbackCheck runs instead. The cache is the one
 * SettingAsyncResultCallback fills, and every click is reported to SensorsDataAutoTrackHelper.
 */
package com.sellelor.uc.activity.login

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.sellelor.uc.base.common.ConfigManager
import com.sellelor.uc.base.log.LogUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SettingButtonClickListener(val activity: Activity, val view: View) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val introduceUrl = ConfigManager.getInstance().getStringValue("global_new_introduce_url")
        LogUtil.info("SettingButtonHelper", "bind -> introduceUrl = $introduceUrl")
        if (!TextUtils.isEmpty(introduceUrl)) {
            // show the popup menu immediately
            FeedbackHelper.showFeedbackMenu(activity, introduceUrl, view)
        } else {
            FeedbackHelper.startFeedbackCheck(activity, view)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
