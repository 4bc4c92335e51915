/*
 * Sends a conference settings update in the background and reports the outcome on the UI thread.
 * The caller passes a ContentValues as the first execute argument, and the type given at
 * construction tells UcApi what to update. Success goes to the callback and failure becomes a
 * toast; both are skipped when no callback was given or the result is null.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

public class UpdateSettingTask extends AsyncTask<Object, Void, ReturnMessage>
{
    
    private int updateType;
    
    private ItemCallback callback;
    
    public UpdateSettingTask(int type, ItemCallback callback)
    {
        this.updateType = type;
        this.callback = callback;
    }
    
    @Override
    protected ReturnMessage doInBackground(Object... params)
    {
        // Only the first argument is read, so execute must be given at least one ContentValues.
        ContentValues values = (ContentValues)params[0];
        
        return UcApi.getInstance().updateConfSetting(updateType, values);
    }
    
    @Override
    protected void onPostExecute(ReturnMessage data)
    {
        if (data == null)
        {
            LogUtil.e("UpdateSettingTask", "data invalidate.");
            return;
        }
        
        if (callback != null)
        {
            if (data.isSuccess())
            {
                callback.onItem(data);
            }
            else
            {
                Context context = MyApplication.getAppContext();
                int errorCode = data.errorCode;
                // Error 13603 picks the account-not-exist text, 13604 the in-meeting text, and any
                // other code the generic failure text.
                DialogUtil2.showToastWithContext(errorCode == 13603 ? context.getString(R.string.conf_account_not_exist)
                    : errorCode == 13604 ? context.getString(R.string.conf_account_is_in_meeting)
                    : context.getString(R.string.common_operate_failure_msg), context, true);
            }
        }
    }
}
