/*
 * Keeps one process-wide map of AppInfo by app id, built lazily through the holder class. putInfo
 * and getInfo share the instance lock. putInfo merges what the old entry already knew into the new
 * one before storing it.
 */
package com.sellelor.uc.biz.settings;

import android.util.SparseArray;

import com.sellelor.uc.base.data.AppInfo;

/**
 * UC应用信息缓存池
 *
 */
public class AppInfoCache
{
    /**
     * SparseArray keyed by app id. An entry is replaced whole on each put, after the merge below.
     */
    private SparseArray<AppInfo> infoCache = new SparseArray<AppInfo>();

    public static AppInfoCache getInstance()
    {
        return InstanceHolder.instance;
    }
    
    private static class InstanceHolder
    {
        private static AppInfoCache instance = new AppInfoCache();
    }
    
    private AppInfoCache()
    {
    
    }

    public synchronized void putInfo(int appId, AppInfo appInfo)
    {
        // Writes into the caller's object. A null status, or an eventCount of -1, takes the old
        // entry's values. Example: old eventCount 4 and new -1 store 4, together with the old
        // displayCount.
        AppInfo oldInfo = getInfo(appId);
        
        if ((oldInfo != null) && (oldInfo.status != null))
        {
            if (appInfo.status == null)
            {
                appInfo.status = oldInfo.status;
            }
        }
        if ((oldInfo != null) && (oldInfo.eventCount != -1))
        {
            if (appInfo.eventCount == -1)
            {
                appInfo.eventCount = oldInfo.eventCount;
                appInfo.displayCount = oldInfo.displayCount;
            }
        }

        infoCache.put(appId, appInfo);
    }

    public synchronized AppInfo getInfo(int appId)
    {
        // Ids of zero or below read as absent, so putInfo with such an id stores the entry without
        // merging.
        if (appId > 0)
        {
            return infoCache.get(appId);
        }
        
        return null;
    }
}
