/*
 * Manages chat video files. It copies a recorded video into the app's video directory, builds the
 * MediaContent message describing it, makes thumbnails, and maps download URLs to local file
 * paths. Local copies of downloaded videos are named by the MD5 of their URL plus .mp4, which
 * getVideoLocalPath and deleteVideo both rely on, while recorded videos get a random UUID name.
 * Thumbnails come from ThumbnailUtils, with a MediaMetadataRetriever frame as fallback.
 */
package com.sellelor.uc.base.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore.Video.Thumbnails;
import android.text.TextUtils;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.log.LogUtil;

/**
 * 类VideoUtil.java的实现描述：视频管理类
 * 
 */
public class VideoUtil
{

    private static final String TAG = "Pa";

    /**
     * 保存视频文件到指定的 destVideoFile中
     * 
     * @param destVideoFile
     */
    public static void saveVideo(String videoPath, String destVideoFile)
    {
        LogUtil.info(TAG, "saveVideo destPath: " + destVideoFile);
        FileUtil.copyFile(videoPath, destVideoFile, false);
    }

    /**
     * 获取视频的缩略图
     * 先利用ThumbnailUtils来获取视频的缩略图，如果返回的thumbnail为null， 再通过MediaMetadataRetriever来获取
     */
    public static Bitmap getVideoThumbnail(String videoPath)
    {
        LogUtil.debug(TAG, "videoPath: " + videoPath);
        Bitmap bitmap = null;
        // A null result here means the platform could not make a mini thumbnail, which triggers
        // the frame fallback below.
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, Thumbnails.MINI_KIND);
        if (bitmap == null)
        {
            Bitmap frame = extractFrame(videoPath);
            if (frame != null)
            {
                // The fallback frame is scaled and cropped to 100x100, and the full frame is
                // recycled once the smaller copy exists.
                Bitmap outLen = ThumbnailUtils.extractThumbnail(frame, 100, 100);
                frame.recycle();
                bitmap = outLen;
            }
        }

        return bitmap;
    }

    public static MediaContent buildVideoContent(String videoPath)
    {
        MediaContent mt = new MediaContent();

        // 保存视频录制
        String fileName = DigestUtil.generateUuid();
        // The directory path is concatenated directly, so getVideoDir must end with a separator.
        String destFile = AppDirectories.getVideoDir() + fileName + ".mp4";
        saveVideo(videoPath, destFile); // 把本地视频文件复制到视频目录

        LogUtil.info(TAG, "videoPath: " + videoPath + ", destFile: " + destFile);

        mt.media_type = ChatMediaType.MediaTypeVideo;
        // media_down_url holds the local copy's path rather than a URL; deleteVideo treats values
        // starting with "/" as such paths.
        mt.media_down_url = destFile;// save the local file path to media_down_url.

        // bitmap must be small
        Bitmap bitmap = getVideoThumbnail(videoPath);
        byte[] src = BitmapUtil.toCompressedBytes(bitmap, 10);
        mt.media_thumb = BitmapUtil.encodeThumb(src);
        mt.setMedia_thumbIsSet(true);

        // get video duration
        mt.setMedia_durationIsSet(true);
        mt.setMedia_filenameIsSet(true);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            retriever.setDataSource(videoPath);
            // The filename is the text after the last slash of destFile, that is, the UUID plus
            // .mp4.
            mt.media_filename = destFile.substring(destFile.lastIndexOf("/") + 1);
            // get video duration
            int duration = TextHelper.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // The metadata duration is in milliseconds and integer division gives whole seconds,
            // so 65400 ms becomes 65; a missing duration parses to 0.
            mt.media_duration = duration / 1000;
            mt.media_filesize = (int)FileUtil.getFileLength(videoPath);
        }
        finally
        {
            try
            {
                // Release errors are ignored so they cannot replace an exception from the try
                // block or discard the built content.
                retriever.release();
            }
            catch (RuntimeException | java.io.IOException ex)
            {
            }
        }

        return mt;
    }

    public static String getVideoLocalPath(String downUrl)
    {
        // md5 returns null for a null or empty URL, which is the case that yields null below.
        String filename = DigestUtil.md5(downUrl);
        if (!TextUtils.isEmpty(filename))
        {
            return (AppDirectories.getVideoDir() + filename + ".mp4");
        }
        else
        {
            LogUtil.warn(TAG, "getVideoLocalPath->invalid param of downUrl is null");
            return null;
        }
    }

    public static boolean isLocalVideo(String url)
    {
        return MimeTypeHelper.isVideo(url);
    }

    /**
     * 获取视频的缩略图 先通过MediaMetadataRetriever的frameAtTime获得
     * 
     * @param videoPath 视频的路径
     * @return 返回视频的缩略图
     */
    private static Bitmap extractFrame(String videoPath)
    {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;

        try
        {
            retriever.setDataSource(videoPath);
            // Any failure in setting the source or grabbing the frame is logged and leaves frame
            // null for the caller.
            frame = retriever.getFrameAtTime();
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "exception", e);
        }
        finally
        {
            try
            {
                retriever.release();
            }
            catch (RuntimeException | java.io.IOException ex)
            {
            }
        }

        return frame;
    }

    /**
     * 删除视频文件
     * 
     * @param downUrl
     */
    public static void deleteVideo(String downUrl)
    {
        if (downUrl == null)
        {
            return;
        }
        // A leading slash marks a local path stored directly, as buildVideoContent does; any other
        // value is a download URL mapped to its MD5-named file.
        if (downUrl.startsWith("/"))
        {
            FileUtil.deleteFile(downUrl);
        }
        else
        {
            FileUtil.deleteFile(AppDirectories.getVideoDir() + DigestUtil.md5(downUrl) + ".mp4");
        }
    }
}
