/*
 * Reacts to a dialog being cancelled. It cancels the given AvatarUploadTask, allowing a running
 * task to be interrupted, and shows a toast using the task's activity context.
 */
package com.sellelor.uc.activity.settings;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class AvatarTaskCancelListener implements DialogInterface.OnCancelListener {
    final SettingsActivity.AvatarUploadTask task;

    AvatarTaskCancelListener(SettingsActivity.AvatarUploadTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
        DialogUtil2.showToastWithContext(task.activity.context.getString(R.string.setting_cancel_update_avatar_task),
                task.activity.context, false);
    }
}
