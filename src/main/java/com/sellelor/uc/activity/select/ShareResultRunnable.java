/*
 * Reports the outcome of a system share: it closes the pending dialog, then shows a result dialog
 * whose dismissal finishes the activity through DismissFinishListener.
 */
package com.sellelor.uc.activity.select;

import android.app.Dialog;
import android.content.Context;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ViewUtil2;

class ShareResultRunnable implements Runnable
{
    final SelectFromSystemShare.OnDefaultSystemShareListener listener;
    
    final Dialog dialog;
    
    final Context context;
    
    final ReturnMessage result;
    
    ShareResultRunnable(SelectFromSystemShare.OnDefaultSystemShareListener listener, Dialog dialog, Context context,
                        ReturnMessage result)
    {
        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.result = result;
    }
    
    @Override
    public void run()
    {
        // The dialog is closed only while it is showing and its activity is not finished, so a
        // window whose activity is gone is not touched.
        if (dialog != null && dialog.isShowing() && !ViewUtil2.isActivityFinished(context))
        {
            dialog.dismiss();
        }
        
        String success = context.getString(R.string.msg_share_success);
        // A null result counts as failure and passes error code -1 to the result dialog; otherwise
        // the result's own code is passed on.
        if (result == null || !result.isSuccess())
        {
            success = context.getString(R.string.msg_share_failed);
        }
        DialogUtil2.showResultDialog(context, success, result == null ? -1 : result.errorCode, new DismissFinishListener(this));
    }
}
