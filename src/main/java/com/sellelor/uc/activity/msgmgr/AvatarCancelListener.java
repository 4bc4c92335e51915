/*
 * When the progress dialog for an avatar upload is cancelled, this logs the cancellation, cancels
 * the upload task and shows a toast. The toast uses the task's own context, so the listener needs
 * no reference to the activity.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class AvatarCancelListener implements DialogInterface.OnCancelListener
{
    final MultiChatOptionsActivity.AvatarUploadTask task;

    AvatarCancelListener(MultiChatOptionsActivity.AvatarUploadTask task)
    {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        LogUtil.info("MultiChatOptionsActivity", "[UCCServer] cancel the task of update avatar");
        // cancel(true) lets AsyncTask interrupt the worker thread, and the task then gets
        // onCancelled instead of onPostExecute.
        this.task.cancel(true);
        DialogUtil2.showToastWithContext(this.task.context.getString(R.string.setting_cancel_update_avatar_task), this.task.context, false);
    }
}
