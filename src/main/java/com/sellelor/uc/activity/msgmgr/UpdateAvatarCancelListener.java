/*
 * When the dialog this listener is attached to is cancelled, it logs the event, cancels the
 * UploadAvatarTask with interruption allowed, and shows a toast using the task's context.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

/**
 * 功能描述：更新头像取消任务监听
 */
class UpdateAvatarCancelListener implements DialogInterface.OnCancelListener {
    final DisGrpChatOptionsActivity.UploadAvatarTask task;

    UpdateAvatarCancelListener(DisGrpChatOptionsActivity.UploadAvatarTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LogUtil.info(DisGrpChatOptionsActivity.TAG, "[UCCServer] cancel the task of update avatar");
        // With true, AsyncTask may interrupt the running worker thread, and onCancelled runs
        // instead of onPostExecute.
        task.cancel(true);
        DialogUtil2.showToastWithContext(task.context.getString(R.string.setting_cancel_update_avatar_task), task.context, false);
    }
}
