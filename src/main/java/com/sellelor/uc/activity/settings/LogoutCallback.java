/*
 * Completes logout once a result arrives. It logs the result, finishes every activity on the stack
 * and opens LoginActivity unless this is a custom client with a site URL set. It then finishes the
 * settings activity and resets presence.
 */
package com.sellelor.uc.activity.settings;

import android.content.Intent;
import android.text.TextUtils;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.core.presence.PresenceManager;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.config.AppConfig;

class LogoutCallback implements ItemCallback<Integer> {
    final SettingsActivity activity;

    LogoutCallback(SettingsActivity activity) {// 登出显示LoginActivity页面
        this.activity = activity;
    }

    @Override
    public void onItem(Integer result) {
        LogUtil.info(SettingsActivity.TAG, "onFinish->result = %d", result);
        ActivityStack.getInstance().finishAll(true);
        if (activity.context != null) {
            // The login screen is skipped only when the custom_client flag is true and a non-empty
            // site URL is configured together; either one alone still opens LoginActivity.
            if (!(activity.getResources().getBoolean(R.bool.custom_client) && (!TextUtils.isEmpty(AppConfig.INSTANCE.get().getSiteUrl())))) {
                Intent intent = new Intent(activity.context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
        activity.finish();
        PresenceManager.getInstance().reset();
    }
}
