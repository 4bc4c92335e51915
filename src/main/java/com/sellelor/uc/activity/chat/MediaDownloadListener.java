/*
 * Download-finished listener for the image viewer that copies a downloaded file's local path to
 * the clipboard when the viewer is in clip mode and the finished URL belongs to the message being
 * viewed. It handles two content kinds: plain media content, matched against its download URL, and
 * API image content, matched against its media id or, for file-service images, the URL resolved
 * from that id. Other content kinds and downloads for other URLs are ignored.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.APIFileDetailType;
import com.sellelor.imlib.thrift.APIImageContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.TextHelper;

import external.touchgallery.TouchView.PairEventListener;

class MediaDownloadListener implements PairEventListener {
    final ViewImageActivity activity;

    MediaDownloadListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPair(String mediaUrl, String savePath) {
        // A null context means the activity has already finished, so nothing is copied or shown.
        if (activity.context == null) {
            LogUtil.info(ViewImageActivity.TAG, "notifyDownloadOver->activity already finished, url = %s, localPath = %s", mediaUrl, savePath);
            return;
        }

        if (activity.message == null)
            return;

        Object obj = activity.message.getContent();
        if (obj instanceof MediaContent) {
            MediaContent media = (MediaContent) obj;
            if (TextHelper.isNullOrBlank(media.media_down_url) || TextHelper.isNullOrBlank(mediaUrl))
                return;

            // Only in clip mode; otherwise a finished download does nothing here.
            if (activity.clipMsgFlag) {
                if (media.media_down_url.equals(mediaUrl)) {
                    DeviceInfoUtil.copyToClipboard(savePath);
                    DialogUtil2.showToastWithContext(activity.context.getString(R.string.chat_image_copy_to_clip__msg), activity.context, false);
                }
            }
        } else if (obj instanceof APIImageContent) {
            APIImageContent media = (APIImageContent) obj;
            if (TextHelper.isNullOrBlank(media.mediaId) || TextHelper.isNullOrBlank(mediaUrl))
                return;

            String imageUrl = media.mediaId;
            // For file-service images the media id is a file id, so the real URL is fetched; if
            // that lookup fails the id itself is compared, matching only when the URL equals the
            // id.
            if (media.detailType == APIFileDetailType.FSType.getValue()) {
                ReturnMessage getUrlResult = FileTransportManager.instance().fsGetUrlByFid(media.mediaId);
                if (getUrlResult.isSuccess()) {
                    imageUrl = (String)getUrlResult.body;
                }
            }

            if (activity.clipMsgFlag) {
                if (imageUrl.equals(mediaUrl)) {
                    DeviceInfoUtil.copyToClipboard(savePath);
                    DialogUtil2.showToastWithContext(activity.context.getString(R.string.chat_image_copy_to_clip__msg), activity.context, false);
                }
            }
        }
    }
}
