/*
 * Receives package size statistics through the system's IPackageStatsObserver binder callback and
 * logs the cache, data and code sizes. It then stores their sum on the owning
 * ClearLocalCacheActivity and asks that activity to report it.
 */
package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;
import android.text.format.Formatter;

import com.sellelor.uc.base.log.LogUtil;

/**
 * 缓存信息统计结果回调接口
 */
class CacheStatsObserver extends IPackageStatsObserver.Stub {
    final ClearLocalCacheActivity activity;
    final Context context;

    CacheStatsObserver(ClearLocalCacheActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
        throws RemoteException {
        LogUtil.debug(ClearLocalCacheActivity.TAG, "cache size=" + Formatter.formatFileSize(context, pStats.cacheSize)
            + "\n" + "date size=" + Formatter.formatFileSize(context, pStats.dataSize) + "\n" + "app size="
            + Formatter.formatFileSize(context, pStats.codeSize));
        // The total adds data and code to the cache, so cache 2 MB, data 5 MB and code 10 MB give
        // 17 MB. It is written before reportSdCacheSize runs so that call reads the new value.
        activity.TotalCacheSize = pStats.cacheSize + pStats.dataSize + pStats.codeSize;
        activity.reportSdCacheSize();
    }

}
