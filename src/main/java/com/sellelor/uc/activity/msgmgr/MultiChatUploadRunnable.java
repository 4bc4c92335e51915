/*
 * Starts the options activity's AvatarUploadTask on the default executor with the group id and the
 * finished upload's URL. The field named activity holds the upload callback, and the activity is
 * reached through it.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.util.ExecutorUtil;

class MultiChatUploadRunnable implements Runnable {
	final MultiChatUploadCallback activity;
	final String avatarUrl;

	MultiChatUploadRunnable(MultiChatUploadCallback activity, String avatarUrl) {
		this.activity = activity;
		this.avatarUrl = avatarUrl;
	}

	@Override
	public void run() {
		activity.activity.new AvatarUploadTask(activity.activity.context)
				.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, activity.activity.groupId, avatarUrl);
	}
}
