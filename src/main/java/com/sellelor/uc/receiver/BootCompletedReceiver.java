/*
 * Logs the action and calls SettingsManager.onBoot for every broadcast it receives, without
 * checking the action.
 */
package com.sellelor.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.SettingsManager;

public class BootCompletedReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogUtil.i("BootCompletedReceiver", "onReceive->action = %s", intent.getAction());
        SettingsManager.onBoot();
    }
}
