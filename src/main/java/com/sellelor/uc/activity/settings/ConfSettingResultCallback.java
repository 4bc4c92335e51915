/*
 * Applies the result of a ConfSettingActivity configuration request to that activity: missing or
 * failed results are dropped, a destroyed activity is skipped with a warning, and error code 0
 * stores the returned ContentValues and refreshes the views.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class ConfSettingResultCallback implements ItemCallback {

    final ConfSettingActivity activity;

    ConfSettingResultCallback(ConfSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(Object data) {
        ReturnMessage rm = (ReturnMessage) data;
        // Only successful messages get past this check, so the error dialogs below run only when a
        // success flag comes with a non-zero code.
        if (rm == null || !rm.isSuccess()) {
            return;
        }

        if (activity.context == null) {
            LogUtil.warn(ConfSettingActivity.TAG, "onPostExecute -> Activity has been destroyed!");
            return;
        }

        switch (rm.errorCode) {
            case 0:
                activity.confValues = (ContentValues) rm.body;
                activity.updateViews(activity.confValues);
                break;
            case 170:
                DialogUtil2.showErrorDialog(activity.context, activity.context.getString(R.string.common_network_error_msg), 170, null);
                break;
            default:
                DialogUtil2.showErrorDialog(activity.context, activity.context.getString(R.string.login_network_timeout_msg), -1, null);
                break;
        }
    }
}
