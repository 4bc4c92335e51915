/*
 * Sends a trip reminder for a conference to the server in the background. On the UI thread it then
 * dismisses the given popup, caches the location info under the conference id and refreshes the
 * activity's address display. execute must get the conference id as a Long and the LocationInfo,
 * in that order. doInBackground stores both in fields so that onPostExecute can use them later.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;
import android.widget.PopupWindow;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.conf.LocationCache;
import com.sellelor.uc.biz.conf.LocationInfo;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

class ConferenceJoinTask extends AsyncTask<Object, Void, ReturnMessage>
{
    private long conferenceId;
    private LocationInfo conferenceInfo;
    final ConferenceMsgActivity activity;
    final PopupWindow popupWindow;

    ConferenceJoinTask(ConferenceMsgActivity activity, PopupWindow popupWindow)
    {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }


    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        // The popup is dismissed only while the activity still has a context and the popup is
        // showing.
        if(popupWindow != null && activity.context != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        if(result != null && result.isSuccess())
        {
            if(result.body != null)
            {
                // A non-null body is taken as a timestamp for the cached info and must be a Long,
                // or the cast fails.
                conferenceInfo.timestamp = (Long) result.body;
            }

            LocationCache.getInstance().put(conferenceId, conferenceInfo);
            activity.refreshAddressInfo();
        } else
        {
            if(result != null)
            {
                // Error codes 70002 and 70003 show their own message and return early, which skips
                // the generic failure message.
                switch(result.errorCode)
                {
                    case 70002:
                    case 70003:
                        DialogUtil2.showMessage(activity.context.getString(R.string.uc_conf_error_conf_started),
                                false);
                        return;
                }
            }

            DialogUtil2.showMessage(activity.context.getString(R.string.common_operate_fail), false);
        }
    }


    @Override
    protected ReturnMessage doInBackground(Object ... params)
    {
        conferenceId = ((Long)params[0]).longValue();
        conferenceInfo = (LocationInfo)params[1];
        return ConferenceApiClient.getInstance().createTripRemind(conferenceId, conferenceInfo);
    }
}
