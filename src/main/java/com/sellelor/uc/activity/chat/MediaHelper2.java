/*
 * Static helpers for chat media: they map a media URL to its local storage path by media type,
 * build MediaContent records for a single image or video, and sum file sizes. toMediaContents
 * turns picked MediaInfo items into outgoing MediaContent, first writing each file under a fresh
 * name in the app's image or video directory and attaching an encoded thumbnail.
 */
package com.sellelor.uc.activity.chat;

import android.graphics.Bitmap;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.VideoUtil;
import com.sellelor.uc.base.util.VoiceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaHelper2 {
    /**
     * 根据 url 获取本地对应的存储路径
     *
     * @param mediaType 媒体类型
     * @param url       媒体url
     */
    public static String getLocalPath(ChatMediaType mediaType, String url) {
        // Stays null for any type other than audio, image or video, after the warning below is
        // logged.
        String localPath = null;

        if (mediaType == ChatMediaType.MediaTypeAudio) {
            // 语音：根据URL获取本地对应的存储路径
            localPath = VoiceUtils.getVoiceLocalPath(url);
        } else if (mediaType == ChatMediaType.MediaTypeImage) {
            // 图片：根据URL获取本地对应的存储路径
            localPath = BitmapUtil.getImageLocalPath(url, new String[0]);
        } else if (mediaType == ChatMediaType.MediaTypeVideo) {
            // 视频：根据URL获取本地对应的存储路径
            localPath = VideoUtil.getVideoLocalPath(url);
        } else {
            LogUtil.warn("MediaHelper", "getLocalPath->unknown mediatype: %s", mediaType);
        }

        return localPath;
    }

    public static MediaContent getVideoContent(String path) {
        return VideoUtil.buildVideoContent(path);
    }

    public static long getFileSize(String path) {
        return FileUtil.getFileLength(path);
    }

    /**
     * Each item is written to a new file named by a freshly generated UUID, so picking the same
     * source twice yields two separate copies; media_down_url holds that local path.
     */
    public static List<com.sellelor.imlib.thrift.MediaContent> toMediaContents(CopyOnWriteArrayList<MediaInfo> mediaInfoArray) {
        // The argument must not be null, unlike getTotalFileSize; iterating a CopyOnWriteArrayList
        // walks a snapshot, so items added during conversion are left out.
        List<com.sellelor.imlib.thrift.MediaContent> mediaContentArray = new ArrayList<com.sellelor.imlib.thrift.MediaContent>(mediaInfoArray.size());
        for (MediaInfo mediaInfo : mediaInfoArray) {
            com.sellelor.imlib.thrift.MediaContent mediaContent = new com.sellelor.imlib.thrift.MediaContent();
            mediaContent.media_filename = mediaInfo.fileName;
            mediaContent.media_filesize = (int) mediaInfo.size;
            String uuid = DigestUtil.generateUuid();
            // 3：视频
            if (mediaInfo.type == 3) {
                mediaContent.media_type = ChatMediaType.MediaTypeVideo;
                mediaContent.media_duration = mediaInfo.duration;
                // The IsSet flags are raised by hand because the duration and thumb fields are
                // assigned directly.
                mediaContent.setMedia_durationIsSet(true);
                String filepath = AppDirectories.getVideoDir() + uuid + ".mp4";
                VideoUtil.saveVideo(mediaInfo.path, filepath);
                mediaContent.media_down_url = filepath;
                // The thumbnail is taken from the saved copy, not from the original path.
                Bitmap videoThumb = VideoUtil.getVideoThumbnail(filepath);
                // The frame is compressed with the argument 10 before encoding.
                String resizeVideoThumb = BitmapUtil.encodeThumb(BitmapUtil.toCompressedBytes(videoThumb, 10));
                mediaContent.media_thumb = resizeVideoThumb;
                mediaContent.setMedia_thumbIsSet(true);
            } else {
                mediaContent.media_type = ChatMediaType.MediaTypeImage;
                String destFilePath = AppDirectories.getImageDir() + uuid + ".jpg";
                BitmapUtil.saveAsJpg(mediaInfo.path, destFilePath);
                mediaContent.media_down_url = destFilePath;
                // The image thumb is encoded from the full bytes of the saved JPG, not from a
                // scaled frame.
                byte[] buffer = BitmapUtil.readBytes(destFilePath);
                mediaContent.media_thumb = BitmapUtil.encodeThumb(buffer);
                mediaContent.setMedia_thumbIsSet(true);
            }
            mediaContentArray.add(mediaContent);
        }
        return mediaContentArray;
    }

    public static MediaContent getImageContent(String path) {
        MediaContent mediaContent = BitmapUtil.buildImageContent(path);
        return mediaContent;
    }

    /**
     * Sums the on-disk length of each attachment path; for files of 100 and 250 bytes it returns
     * 350, and a null or empty list returns 0.
     */
    public static long getTotalFileSize(List<MediaInfo> mEmailAttachments) {
        long totalFileSize = 0;
        if (mEmailAttachments == null)
            return totalFileSize;
        for (MediaInfo attachment : mEmailAttachments) {
            long fileSize = FileUtil.getFileLength(attachment.path);
            totalFileSize += fileSize;
        }
        return totalFileSize;
    }
}
