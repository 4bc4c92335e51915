/*
 * Logs every broadcast it receives; for the login action it only writes one more debug line and
 * does no other work.
 */
package com.sellelor.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;

public class UserLoginReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogUtil.i("UserLoginReceiver", "onReceive->login broadcast received");
        if ("com.sellelor.uc.action.login".equals(intent.getAction()))
        {
            LogUtil.debug("UserLoginReceiver", "login->start mq connect task");
        }
    }
}
