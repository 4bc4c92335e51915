/*
 * Handles the decline button of a dialog in ConferenceRoomDeviceActivity. It turns off the
 * activity's free remote flag, refreshes that entry, and tags the clicked view with analytics
 * properties naming the button.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.AnalyticsTracker;
import com.sellelor.uc.view.BaseDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceDialogClickListener implements BaseDialogFragment.OnDialogListener {
    final ConferenceRoomDeviceActivity activity;

    DeviceDialogClickListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override public void OnClick(View view) {
        // 忽略对话框
        activity.freeRemoteEnabled = false;
        // The flag is set before this refresh call.
        activity.updateFreeRemoteVideoEntry();
        JSONObject properties = new JSONObject();
        try {
            properties.put("marketing_name", "中小-立即联系管理员");
            properties.put("disabled_state", "否");
            properties.put("button_name", "暂不需要");
            AnalyticsTracker.INSTANCE.setViewProperties(activity.context, view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
