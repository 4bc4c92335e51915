/*
 * When the dialog it is attached to is cancelled, it cancels the file-server upload with the
 * stored task id. It then shows a dialog saying the avatar update was cancelled.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class UploadCancelListener implements android.content.DialogInterface.OnCancelListener {
    final DisGrpChatOptionsActivity activity;
    final long taskId;

    UploadCancelListener(DisGrpChatOptionsActivity activity, long taskId) {
        this.activity=activity;
        this.taskId=taskId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LogUtil.info(DisGrpChatOptionsActivity.TAG, "[FS] cancel this fsupload avatar task");
        // The task id is captured at construction, so it must be the id of the upload that the
        // dialog tracks.
        FileTransportManager.instance().cancelFSUploadByTaskId(taskId);

        DialogUtil2.showDialog(activity.context.getString(R.string.setting_cancel_update_avatar_task), activity.context, false);
    }
}
