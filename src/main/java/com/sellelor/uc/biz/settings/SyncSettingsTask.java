/*
 * Background task that repeats two steps of the login sequence: syncing the user config through
 * the settings manager, then fetching the login misc data.
 */
package com.sellelor.uc.biz.settings;

import android.os.AsyncTask;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;

public class SyncSettingsTask extends AsyncTask<Void, Void, Void>
{
	public static final String tag = "q";
	
	public SyncSettingsTask()
	{
	}
	
    @Override
    protected Void doInBackground(Void... params)
    {
    	LogUtil.info(tag, "SyncSettingsTask executed.");
    	
    	// The config sync runs before the misc data fetch, the same order LoginInitTask uses.
    	SessionManager2.getSettingsManager().syncUserConfig();
    	
    	UcApi.getInstance().fetchLoginMiscData();
    	
    	return null;
    }
    
}
