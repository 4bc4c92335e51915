/*
 * Completes a media upload for forwarding: once the upload reports full progress, it stores the
 * returned url in the media content and asks the owning FileUploadTask to send the messages.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;

class MediaForwardCallback implements FileTransportFS.FSUploadCallBack {
    final FileUploadTask owner;
    final MediaContent content;

    MediaForwardCallback(FileUploadTask fileUploadTask, MediaContent content) {
        this.owner = fileUploadTask;
        this.content = content;
    }

    @Override
    public void callBack(long fsSeq, String filePath, String fileID, int resultCode,
                         int progress, String msgId, String result) {
        if (resultCode == 0) {
            // A nonzero code marks the upload as failed at any progress, while progress below 100
            // with a zero code does nothing.
            if (progress >= 100) {
                MediaContent mediaContent = content;
                // The msgId parameter carries the download url here.
                mediaContent.media_down_url = msgId;
                owner.sendMessages(mediaContent);
            }
        } else {
            LogUtil.warn(owner.TAG, " FileTransportFS.callBack failed!result=%d", resultCode);
            owner.onUploadFailed();
        }
    }
}
