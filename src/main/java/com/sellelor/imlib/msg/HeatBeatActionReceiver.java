/*
 * Handles the heartbeat broadcast. On KitKat and later it schedules the next heartbeat. When the
 * connection state is not 0, it keeps the CPU awake for five seconds while a heartbeat is sent on
 * a pool thread.
 */
package com.sellelor.imlib.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import app.im.context.AppContext;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.common.baselib_tmp.util.ThreadPool;

public class HeatBeatActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        LogUtil.i("HeartBeatActionReceiver", "receive broadcast :" + intent.getAction() + "ucac state :" + UcasClient.getConnState());
        String action = intent.getAction();
        if ("com.sellelor.imlib.action.heartbeat".equals(action)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                UcasClient.scheduleHeartbeat(context);
            }
            if (UcasClient.getConnState() != 0) {
                PowerManager pm = (PowerManager) AppContext.getContext().getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HeartBeatActionReceiver:wlocktag");
                // A timed acquire releases itself, so no release call is needed once the
                // asynchronous send is under way.
                wl.acquire(5000); //five seconds later, release

                ThreadPool.executeAsyncTask(() -> {
                    UcasClient.sendHeartbeat();
                });
            }
        }

    }
}
