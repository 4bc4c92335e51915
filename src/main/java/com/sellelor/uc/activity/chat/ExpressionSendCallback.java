/*
 * Receives the result of a send request for the expression manager. On success the body is taken
 * as MediaContent and an upload task for it runs on the default executor; on failure a
 * send-failure toast is shown.
 */
package com.sellelor.uc.activity.chat;

import android.app.Dialog;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;

class ExpressionSendCallback implements ItemCallback<ReturnMessage> {
    final ExpressionManagerActivity activity;
    final Dialog dialog;

    ExpressionSendCallback(ExpressionManagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItem(ReturnMessage returnMessage) {
        if (returnMessage.isSuccess()) {
            // A successful result must carry MediaContent; any other body type throws
            // ClassCastException here.
            MediaContent media = (MediaContent) returnMessage.body;
            activity.new MediaUploadTask(media).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            DialogUtil2.showToast(activity.getString(R.string.common_send_failure_msg), false);
        }

        // The dialog may be null, and it is closed only if it is still showing, whether or not the
        // send succeeded.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
