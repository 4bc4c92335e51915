/*
 * Runnable that starts the activity's UploadAvatarTask on the default executor. It passes the
 * activity's group id and the avatar URL given at construction.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.util.ExecutorUtil;

class DisGrpUploadRunnable implements Runnable {
	final AvatarUploadCallback holder;
	final String avatarUrl;

	DisGrpUploadRunnable(AvatarUploadCallback holder, String avatarUrl) {
		this.holder = holder;
		this.avatarUrl = avatarUrl;
	}

	@Override
	public void run() {
		holder.activity.new UploadAvatarTask(holder.activity.context)
				.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, holder.activity.groupId, avatarUrl);
	}
}
