/*
 * Runs after an avatar upload completes. It creates a new AvatarUploadTask on the callback's
 * activity and runs it on ExecutorUtil's default executor, with the download URL as its only
 * parameter.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.base.util.ExecutorUtil;

class DownloadUrlRunnable implements Runnable {
    final AvatarUploadCallBack callback;
    final String url;

    DownloadUrlRunnable(AvatarUploadCallBack callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        SettingsActivity.AvatarUploadTask task = callback.activity.new AvatarUploadTask();
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, url);
    }
}
