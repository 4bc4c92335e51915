package com.sellelor.uc.base.util;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;

/** Notes in the log that a progress dialog went away. */
class ProgressDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.debug(DialogUtil2.TAG, "progress dialog dismissed");
    }
}
