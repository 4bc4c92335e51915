/*
 * Receiver owned by the callout join activity that logs the action of every broadcast it gets and
 * closes the activity when the incoming phone call action arrives.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;

class ConfCalloutPhoneStateReceiver extends BroadcastReceiver
{
    final ConfCalloutJoinActivity activity;

    ConfCalloutPhoneStateReceiver(ConfCalloutJoinActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        LogUtil.info(activity.TAG, "onReceive->action=%s", action);
        // Only the incoming-call action finishes the activity, and every other action is just
        // logged.
        if (action.equals("com.sellelor.uc.action.phonestate.incoming"))
        {
            LogUtil.info(activity.TAG, "onReceive->in coming phone.finish");
            activity.finish();
        }
    }
}
