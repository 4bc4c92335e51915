/*
 * Background task that syncs the user configuration through the settings manager and reports back
 * on the main thread. successCallback receives the ReturnMessage only when the sync succeeds, and
 * cancelCallback receives null when the task is cancelled. A failed or null result calls neither
 * callback.
 */
package com.sellelor.uc.activity.settings;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;

/**
 * <p>
 * Title: SyncSettingsTask
 * </p>
 * <p>
 * Description:异步同步帐号配置等信息，该任务只有执行结束或者异步被取消时才回调
 * </p>
 */
public class SyncSettingsTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback successCallback;// 结束后回调
    private ItemCallback cancelCallback;

    public SyncSettingsTask(ItemCallback successCallback, ItemCallback cancelCallback) {
        this.successCallback = successCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... aVoid) {
        // A task cancelled before it starts returns null without calling syncUserConfig. AsyncTask
        // then runs onCancelled instead of onPostExecute.
        if (isCancelled()) {
            return null;
        } else {
            return SessionManager2.getSettingsManager().syncUserConfig();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        LogUtil.info("SyncSettingsTask", "cancel SyncSetting task success!");
        if (cancelCallback != null) {
            cancelCallback.onItem(null);
        }
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        if (result != null && result.isSuccess()) {
            if (successCallback != null) {
                successCallback.onItem(result);
            }
        }
    }
}
