/*
 * Cancels one avatar upload when its dialog is cancelled: the task id captured at construction
 * selects which upload FileTransportManager stops, then a toast built from the activity's context
 * tells the user.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class AvatarUploadCancelListener implements DialogInterface.OnCancelListener {
    final ContacterCardActivity activity;
    final long taskId;

    AvatarUploadCancelListener(ContacterCardActivity activity, long taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LogUtil.info(ContacterCardActivity.TAG, "[FS] cancel this fsupload avatar task");
        FileTransportManager.instance().cancelFSUploadByTaskId(taskId);
        // The toast follows the cancel call unconditionally, since nothing returned by the cancel
        // is checked.
        DialogUtil2.showToast(activity.context.getString(R.string.setting_cancel_update_avatar_task), activity.context, false);
    }
}
