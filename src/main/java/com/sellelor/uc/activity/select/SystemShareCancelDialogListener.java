/*
 * Cancel handler for the system-share dialog: it logs under the share's tag and finishes the
 * hosting activity, so cancelling the dialog ends the share screen.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;

class SystemShareCancelDialogListener implements DialogInterface.OnCancelListener {
    final SelectFromSystemShare.OnDefaultSystemShareListener listener;
    final Context context;

    SystemShareCancelDialogListener(SelectFromSystemShare.OnDefaultSystemShareListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LogUtil.info(listener.share.TAG4, " cancel System Share task");
        // A context that is not an Activity is only logged; nothing is finished.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
