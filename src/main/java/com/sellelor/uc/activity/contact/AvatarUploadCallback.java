/*
 * Reacts to progress and result reports for an avatar upload by posting follow-up work through
 * TimerUtil2.post2. Result code 0 with percent at 100 or above closes the activity's wait dialog
 * and hands the download URL to UrlLoadRunnable, and result code 0 below 100 does nothing. Result
 * code 1 at percent 33 posts NetworkErrorRunnable, and every other combination posts
 * LoadFailureRunnable.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TimerUtil2;

class AvatarUploadCallback implements FileTransportFS.FSUploadCallBack {
    final ContacterCardActivity activity;
    final String fileName;

    AvatarUploadCallback(ContacterCardActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void callBack(long taskId, String fileName, String filePath, int result_code, int percent, String downUrl, String extraInfo) {
        if (result_code == 0) {
            // 上传成功
            if (percent >= 100) {
                LogUtil.debug(ContacterCardActivity.TAG, "callBack->downURL = %s", downUrl);
                if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
                    activity.waitDialog.dismiss();
                    // Clearing the field after dismissing means a later completion report finds no
                    // dialog and does not dismiss it again.
                    activity.waitDialog = null;
                }
                TimerUtil2.post2(new UrlLoadRunnable(this, downUrl));
            }
        } else if (result_code == 1 && percent == 33) {
            TimerUtil2.post2(new NetworkErrorRunnable(this));
        } else {
            //上传失败
            TimerUtil2.post2(new LoadFailureRunnable(this));
        }
    }
}
