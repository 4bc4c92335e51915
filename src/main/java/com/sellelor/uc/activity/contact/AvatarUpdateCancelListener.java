/*
 * Handles cancellation of the avatar upload dialog. It logs the cancel, stops the upload task it
 * was built with, and shows a toast using the context of that task's activity.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class AvatarUpdateCancelListener implements DialogInterface.OnCancelListener {
    final ContacterCardActivity.UploadAvatarTask updateTask;

    AvatarUpdateCancelListener(ContacterCardActivity.UploadAvatarTask task) {
        this.updateTask = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        LogUtil.info(ContacterCardActivity.TAG, "[UCCServer] cancel the task of update avatar");
        // cancel(true) lets AsyncTask interrupt the running background work, and onPostExecute
        // then does not run for this task.
        this.updateTask.cancel(true);
        DialogUtil2.showToast(this.updateTask.activity.context.getString(R.string.setting_cancel_update_avatar_task), this.updateTask.activity.context, false);
    }
}
