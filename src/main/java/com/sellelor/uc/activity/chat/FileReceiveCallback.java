/*
 * Handles the result of a request made by FileReceiveActivity, using the ConfSummary captured at
 * construction. On success it copies the summary's document into the activity and shows it. Error
 * code 4002 shows a prompt whose button finishes the activity through FinishActivityListener; any
 * other error shows a network-error prompt. A null result is ignored without a dialog.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.conf.ConfSummary;

class FileReceiveCallback implements ItemCallback<ReturnMessage> {
    final FileReceiveActivity activity;
    final ConfSummary summary;

    FileReceiveCallback(FileReceiveActivity act, ConfSummary summary) {
        this.activity = act;
        this.summary = summary;
    }

    @Override
    public void onItem(ReturnMessage arg) {
        if (arg == null || !arg.isSuccess()) {
            if (arg == null) {
                return;
            }
            if (arg.errorCode == 4002) {
                DialogUtil2.showDialog(activity.context.getString(R.string.common_prompt_dialog_title), activity.context.getString(R.string.document_deleted_msg), activity.context, new FinishActivityListener(this), null, false);
            } else {
                CommonErrorHandler.showNetworkError(activity.context, arg.errorCode, null);
            }
            return;
        }
        // The document comes from the summary, not from the result; it is stored even when null,
        // and only then is showing skipped.
        activity.documentInfo = summary.document;
        if (activity.documentInfo == null) {
            return;
        }
        activity.showDocumentInfo(activity.documentInfo);
    }
}
