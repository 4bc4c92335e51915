/*
 * Switch listener that saves the new checked state as the vibrate setting through the settings
 * manager. It mirrors the state into Constants2.vibrateSwitch and reports the click to the
 * analytics helper.
 */
package com.sellelor.uc.activity.settings;

import android.widget.CompoundButton;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NoticeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MsgNoticeOptionsActivity activity;

    NoticeCheckedListener(MsgNoticeOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        // Both branches write isChecked in the same way. Constants2 is updated without checking
        // the settings call's result, unlike OptionCheckedListener, which checks it.
        if (isChecked) {
            LogUtil.debug(MsgNoticeOptionsActivity.TAG, "isChecked=%s", isChecked);// 选中
            SessionManager2.getSettingsManager().setVibrateSwitch(isChecked);
            Constants2.vibrateSwitch = isChecked;
        } else {
            LogUtil.debug(MsgNoticeOptionsActivity.TAG, "isChecked=%s", isChecked);
            SessionManager2.getSettingsManager().setVibrateSwitch(isChecked);
            Constants2.vibrateSwitch = isChecked;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
}
