/*
 * Relays file-upload progress to a MediaUploadTask. Result 0 with percent at 100 or above stores
 * the download URL on the task's media and posts progress 0, while result 1 posts progress 1.
 * Partial progress and any other result code are ignored.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.file.FileTransportFS;

class ExpressionUploadCallback implements FileTransportFS.FSUploadCallBack {
    final ExpressionManagerActivity.MediaUploadTask task;

    ExpressionUploadCallback(ExpressionManagerActivity.MediaUploadTask task) {
        this.task = task;
    }

    @Override
    public void callBack(long taskId, String fsUrl, String localFilePath, int result, int percent, String mediaDownUrl, String extra) {
        if (result == 0) {
            if (percent >= 100) {
                task.media.setMedia_down_url(mediaDownUrl);
                task.postProgress(0);
            }
        } else if (result == 1) {
            task.postProgress(1);
        }
    }
}
