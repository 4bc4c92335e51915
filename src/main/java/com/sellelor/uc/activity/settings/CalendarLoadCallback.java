/*
 * Handles the result of loading calendar email settings. For a successful message it first checks
 * that the activity still exists, then either stores and shows the returned settings or shows an
 * error dialog chosen by the error code. Null or failed messages are dropped without any feedback.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class CalendarLoadCallback implements ItemCallback
{
    final CalendarSettingsActivity activity;
    
    CalendarLoadCallback(CalendarSettingsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItem(Object result)
    {
        ReturnMessage temp = (ReturnMessage)result;
        if (temp != null && temp.isSuccess())
        {
            // A null context means the activity was destroyed, so showing views or dialogs would
            // fail and the result is only logged.
            if (activity.context == null)
            {
                LogUtil.e("CalendarSettingsActivit",
                    "onPostExecute -> Activity has been destroyed!");
                return;
            }
            
            switch (temp.errorCode)
            {
                case 0:
                    activity.emailSettingValues = (ContentValues)temp.body;
                    activity.showEmailLang(activity.emailSettingValues);
                    break;
                case 170:
                    DialogUtil2.showErrorDialog(activity.context, activity
                        .getString(R.string.common_network_error_msg), 170, null);
                    break;
                // Any code other than 0 and 170, e.g. 5, shows the timeout message and passes -1
                // as the dialog code.
                default:
                    DialogUtil2.showErrorDialog(activity.context, activity
                        .getString(R.string.login_network_timeout_msg), -1, null);
                    break;
            }
        }
    }
}
