/*
 * Reacts to storage media events. On mount it refreshes storage paths, then moves internal data to
 * the external path on a background thread. On unmount it only refreshes the paths, and other
 * actions are only logged.
 */
package com.sellelor.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.common.FileDirs;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AsyncExecutor;

public class MediaMountReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogUtil.i("MediaMountReceiver", "onReceive->action = %s", intent.getAction());
        if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction()))
        {
            // Refreshed first so the transfer runs against the newly mounted path.
            FileDirs.refreshStoragePath();
            AsyncExecutor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    LogUtil.i("MediaMountReceiver", "run->begin transfer internal data to external path");
                    FileDirs.transferInternalToExternal();
                }
            });
        }
        else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction()))
        {
            FileDirs.refreshStoragePath();
        }
    }
}
