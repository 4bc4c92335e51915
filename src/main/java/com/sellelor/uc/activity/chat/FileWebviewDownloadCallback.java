package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;

class FileWebviewDownloadCallback implements FileTransportFS.FSDownloadCallBack {

    final FileWebviewActivity activity;

    FileWebviewDownloadCallback(FileWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(long taskId, String downUrl, String localSavePath, int result, int percent) {

        LogUtil.debug("FilePreviewActivity", "loadUrlCallBack->taskId = %d\n downURL = %s\n localSavePath = %s, result = %d, percent = %d", taskId, downUrl, localSavePath, result, percent);

        // A zero result is the non-error path. Below 100 percent it posts progress, and at 100 it
        // posts message 2 with the saved path. Any other result posts message 4 with the result code.
        if (result == 0) {
            if (percent < 100) {
                activity.handler.sendProgressMsg(percent);
            } else {
                activity.handler.sendMessage(activity.handler.obtainMessage(JobHandler.JOB_SUCCEED, localSavePath));
            }
        } else {
            LogUtil.e("FilePreviewActivity", "loadUrlCallBack->result = %d, downUrl = %s", result, downUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(JobHandler.JOB_FAILED, result));
        }
    }
}
