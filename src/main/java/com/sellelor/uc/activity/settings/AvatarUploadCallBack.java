/*
 * Receives progress and result reports from a file-server upload and hands the UI work to
 * TimerUtil2.post2. A finished upload closes the progress dialog and starts a task with the
 * download URL. A network break shows a network error, and any other failure shows a generic
 * failure message.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TimerUtil2;

class AvatarUploadCallBack implements FileTransportFS.FSUploadCallBack {
    final SettingsActivity activity;
    final String path;

    AvatarUploadCallBack(SettingsActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void callBack(long taskId, String fileName, String filepath, int failcode, int process, String downloadURL, String failmsg) {
        if (failcode == 0) {// 成功
            // Reports with failcode 0 but process below 100 are intermediate progress and do
            // nothing.
            if (process >= 100) { // 上传完成
                LogUtil.debug(SettingsActivity.TAG, "callBack->downURL = %s", downloadURL);
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                String avatarPath = path;
                TimerUtil2.post2(new DownloadUrlRunnable(this, downloadURL));
            }
        } else if (failcode == 1 && process == 0x21) { // 网络中断
            TimerUtil2.post2(new NetworkErrorRunnable(this));
        } else { // 文件传输失败
            // Any nonzero failcode lands here except the failcode 1 with process 0x21 pair,
            // including failcode 1 with any other process value.
            TimerUtil2.post2(new UploadFailureRunnable(this));
        }
    }
}
