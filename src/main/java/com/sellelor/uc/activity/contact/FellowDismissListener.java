/*
 * Closes FellowListActivity when the dialog this listener is attached to is dismissed, reaching
 * the activity through the FellowLoadTask it holds.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;

class FellowDismissListener implements DialogInterface.OnDismissListener {
    final FellowListActivity.FellowLoadTask taskHolder;

    FellowDismissListener(FellowListActivity.FellowLoadTask a) {
        taskHolder = a;
    }

    public void onDismiss(DialogInterface dialog) {
        LogUtil.info(FellowListActivity.TAG, "onPostExecute->onDismiss");
        taskHolder.activity.finish();
    }
}
