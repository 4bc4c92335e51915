/*
 * Dialog cancel listener that stops one file-server upload through FileTransportManager, using the
 * task id it was built with, and shows a toast saying the avatar update was cancelled.
 */
package com.sellelor.uc.activity.settings;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class AvatarUploadCancelListener implements DialogInterface.OnCancelListener {
    final SettingsActivity activity;
    final long taskId;

    AvatarUploadCancelListener(SettingsActivity activity, long taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // 取消这次fs上传
        LogUtil.info(SettingsActivity.TAG, "[FS] cancel this fsupload avatar task");
        // Cancels by the id captured at construction, so the listener can only be built once the
        // upload's task id is known.
        FileTransportManager.instance().cancelFSUploadByTaskId(taskId);
        DialogUtil2.showToastWithContext(activity.context.getString(R.string.setting_cancel_update_avatar_task),
                activity.context, false);
    }
}
