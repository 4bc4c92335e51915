/*
 * Handles the result of a send from the group message editor. A successful ReturnMessage carries a
 * MediaContent body, which is handed to a new MediaUploadTask with type 256. A failure shows a
 * toast and closes the progress dialog.
 */
package com.sellelor.uc.activity.groupsend;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;

/**
 * 消息发送结果回调
 */
class SendMessageResultListener implements ItemCallback<ReturnMessage> {

    final GroupMsgEditActivity activity;

    SendMessageResultListener(GroupMsgEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage returnMessage) {
        if (returnMessage.isSuccess()) {
            // The body is cast without a check, so a successful result must carry a MediaContent.
            MediaContent media = (MediaContent) returnMessage.body;
            activity.new MediaUploadTask(media, 256, false).executeOnExecutor(
                ExecutorUtil.defaultExecutor);
        } else {
            // The progress dialog is closed here only on failure; on success this listener leaves
            // it open.
            DialogUtil2.showToast(activity.getString(R.string.common_send_failure_msg), false);
            activity.dismissProgressDialog();
        }
    }
}
