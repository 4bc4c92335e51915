/*
 * Upload callback that turns file transfer events into progress posts on the edit screen's
 * MediaUploadTask.
 */
package com.sellelor.uc.activity.groupsend;

import com.sellelor.uc.base.file.FileTransportFS;

/**
 * 文件上传进度回调
 */
class FileUploadProgressListener implements FileTransportFS.FSUploadCallBack {

    final GroupMsgEditActivity.MediaUploadTask uploadTask;

    FileUploadProgressListener(GroupMsgEditActivity.MediaUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void callBack(long id, String filename, String filepath, int type, int percent, String downloadUrl, String pCallBackParam) {
        // Type 0 at 100 percent or more stores the download URL on the task's media and posts 0;
        // type 0 at, say, 40 percent posts nothing; type 1 posts 1; other types are ignored.
        if (type == 0) {
            if (percent >= 100) {
                uploadTask.media.setMedia_down_url(downloadUrl);
                uploadTask.postProgress(0);
            }
        } else if (type == 1) {
            uploadTask.postProgress(1);
        }
    }
}
