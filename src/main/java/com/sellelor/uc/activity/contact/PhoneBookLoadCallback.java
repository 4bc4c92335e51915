/*
 * Handles the result of a phone book load: it closes the loading dialog if it is showing, ends any
 * pull-to-refresh in progress, then passes the message to the activity's onPhoneBookLoaded.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.common.ReturnMessage;

import io.reactivex.functions.Consumer;

class PhoneBookLoadCallback implements Consumer<ReturnMessage>
{
    final PhoneBookActivity activity;
    
    PhoneBookLoadCallback(PhoneBookActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void accept(ReturnMessage res) throws Exception
    {

        // Both the loading dialog and the refresh state are cleared before the result is handled,
        // whichever of them started the load.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
        {
            activity.loadingDialog.dismiss();
        }

        if (activity.pullRefreshView.isRefreshing())
        {
            activity.pullRefreshView.onRefreshComplete();
        }

        activity.onPhoneBookLoaded(res);
        
    }
}
