/*
 * Upload progress callback for the multi-chat avatar. It dismisses the waiting dialog once the
 * upload completes, and each follow-up step runs in a runnable posted through TimerUtil2.post2.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.util.TimerUtil2;

class MultiChatUploadCallback implements FileTransportFS.FSUploadCallBack {
    final MultiChatOptionsActivity activity;
    final String uploadPath;

    MultiChatUploadCallback(MultiChatOptionsActivity activity, String uploadPath) {
        this.activity = activity;
        this.uploadPath = uploadPath;
    }

    @Override
    public void callBack(long taskId, String key, String path, int result, int percent, String url, String userData) {
        if (result == 0) {
            // Result 0 with progress below 100 is ignored. At 100 or more, the returned url starts
            // the avatar update.
            if (percent >= 100) {
                if (activity.waitingDialog != null && activity.waitingDialog.isShowing()) {
                    activity.waitingDialog.dismiss();
                    activity.waitingDialog = null;
                }

                TimerUtil2.post2(new MultiChatUploadRunnable(this, url));
            }

        } else if (result == 1 && percent == 33) {
            TimerUtil2.post2(new NetworkErrorRunnable(this));
        } else {
            TimerUtil2.post2(new UploadFailureRunnable(this));
        }
    }
}
