/*
 * Cancels the file-server avatar upload task whose id was fixed at construction when its dialog is
 * cancelled. It logs the cancel and shows a toast so the user sees that the avatar change was
 * dropped.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class AvatarUploadCancelListener implements DialogInterface.OnCancelListener {
	final MultiChatOptionsActivity activity;
	final long taskId;

	AvatarUploadCancelListener(MultiChatOptionsActivity activity, long taskId) {
		this.activity = activity;
		this.taskId = taskId;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		LogUtil.info("MultiChatOptionsActivity", "[FS] cancel this fsupload avatar task");
		FileTransportManager.instance().cancelFSUploadByTaskId(this.taskId);
		DialogUtil2.showToastWithContext(activity.context.getString(R.string.setting_cancel_update_avatar_task),
				activity.context, false);
	}
}
