/*
 * Handles the notify-admin button of a dialog in ConferenceRoomDeviceActivity. It clears the free
 * remote flag and refreshes that entry, starts the activity's SendEmailTask on the shared
 * executor, and tags the clicked view with analytics properties.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.AnalyticsTracker;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.view.BaseDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

class NotifyAdminClickListener implements BaseDialogFragment.OnDialogListener {
    final ConferenceRoomDeviceActivity activity;

    NotifyAdminClickListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override public void OnClick(View view) {
        // 通知管理员按钮
        activity.freeRemoteEnabled = false;
        activity.updateFreeRemoteVideoEntry();
        // SendEmailTask is an inner class, so it is created through the activity instance. It runs
        // on ExecutorUtil.DEFAULT_EXECUTOR instead of the plain execute() path.
        activity.new SendEmailTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        JSONObject properties = new JSONObject();
        try {
            properties.put("marketing_name", "中小-立即联系管理员");
            properties.put("disabled_state", "否");
            properties.put("button_name", "通知管理员");
            AnalyticsTracker.INSTANCE.setViewProperties(activity.context, view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
