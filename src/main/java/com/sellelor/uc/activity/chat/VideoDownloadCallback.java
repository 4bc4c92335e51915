/*
 * Turns download status reports into messages on VideoPlayActivity's handler. It also keeps the
 * activity's task id and local path in step with each report.
 */
package com.sellelor.uc.activity.chat;

import android.os.Message;

import com.sellelor.common.baselib_tmp.util.BaseDeviceUtils;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;

class VideoDownloadCallback implements FileTransportFS.FSDownloadCallBack {
    final VideoPlayActivity activity;

    VideoDownloadCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(long taskId, String srcFile, String targetFile, int errorCode, int percent) {
        LogUtil.info("VideoPlayActivity", "downloadMedia->taskId = %d, result = %d, percent = %d", taskId, errorCode, percent);
        // Any nonzero error code fails the download, whatever the percent. The code is passed with
        // JOB_FAILED, and the task id is reset to 0.
        if (errorCode != 0) {
            activity.handler.obtainMessage(JobHandler.JOB_FAILED, errorCode).sendToTarget();
            activity.downloadTaskId = 0;
        } else if (percent >= 100) {
            activity.localPath = targetFile;
            activity.handler.sendMessage(Message.obtain(activity.handler, JobHandler.JOB_SUCCEED));
            activity.downloadTaskId = 0;
            BaseDeviceUtils.INSTANCE.galleryAddMedia(activity.context, activity.localPath);
        } else {
            // Anything else is progress, and the percent goes out with JOB_PROGRESS.
            activity.handler.sendMessage(Message.obtain(activity.handler, JobHandler.JOB_PROGRESS, percent));
        }
    }
}
