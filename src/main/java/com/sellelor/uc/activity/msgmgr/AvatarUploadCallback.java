/*
 * Receives progress reports from a file-server avatar upload for a discussion-group settings
 * screen. When the upload completes, it dismisses and clears the screen's progress dialog. Each
 * final outcome is then wrapped in a runnable that refers back to this callback and handed to
 * TimerUtil2.post2.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TimerUtil2;

class AvatarUploadCallback implements FileTransportFS.FSUploadCallBack {
    final DisGrpChatOptionsActivity activity;
    final String fileName;

    AvatarUploadCallback(DisGrpChatOptionsActivity activity, String fileName) {
        this.activity=activity;
        this.fileName=fileName;
    }

    @Override
    public void callBack(long taskId, String downloadTimestamp, String downloadSize, int result, int percent, String downUrl, String downloadURL) {
        // A result of 0 with percent below 100 is an in-progress report and does nothing. Only
        // completion passes downUrl on to DisGrpUploadRunnable.
        if (result == 0) {
            if (percent >= 100) {
                LogUtil.debug(DisGrpChatOptionsActivity.TAG, "callBack->downURL = %s", new Object[] {
                        downUrl
                });
                if ((activity.progressDialog != null) && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog=null;
                }

                TimerUtil2.post2(new DisGrpUploadRunnable(this, downUrl));
            }
        } else if (result == 1) {
            // A result of 1 with percent exactly 33 goes to the network-error runnable. Any other
            // percent, and any other result code, shows the generic upload failure.
            if (percent == 33) {
                TimerUtil2.post2(new DisGrpNetworkErrorRunnable(this));
            } else {
                TimerUtil2.post2(new UploadFailRunnable(this));
            }
        } else {
            TimerUtil2.post2(new UploadFailRunnable(this));
        }
    }
}
