/*
 * Helpers for voice messages: building an audio MediaContent from a local file, reading durations,
 * mapping download URLs to local .amr paths, downloading, deleting, recording with MediaRecorder
 * and playing short prompts through SoundPool. Downloaded files are named by the MD5 of their URL
 * inside the voice directory, and getVoiceLocalPath, deleteVoiceFile and downloadVoiceFile all
 * rely on that same mapping. Recording runs as startRecording, then stopRecording on the returned
 * recorder.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;

import java.io.File;

/**
 * 语音文件的录制、播放与下载工具
 * 
 */
public class VoiceUtils
{
    static final String TAG = "Sa";
    
    /**
     * Returns an empty MediaContent without storage permission and null when metadata cannot be
     * read; otherwise the duration is in seconds.
     */
    public static MediaContent buildMediaContent(String localPath)
    {
        MediaContent mc = new MediaContent();
        if (!PermissionUtil2.hasStoragePermission())
        {
            return mc;
        }
        mc.media_type = ChatMediaType.MediaTypeAudio;
        mc.media_down_url = localPath;
        // The filename is the text after the last separator, e.g. "/x/v/a.amr" gives "a.amr".
        mc.media_filename = localPath.substring(localPath.lastIndexOf(File.separatorChar) + 1);
        mc.setMedia_durationIsSet(true);

        // Looks the path up in the media store's video table for duration and size before reading
        // the file itself.
        Cursor cursor = MyApplication.getAppContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE}, MediaStore.Video.Media.DATA + "=?",
                new String[] {localPath}, null);
        if (cursor != null && cursor.moveToFirst())
        { // 视频库中存在该数据
            LogUtil.debug(TAG, "queryMediaInfo from database");
            mc.media_duration = cursor.getInt(0);
            mc.media_filesize = (int)cursor.getLong(1);
            cursor.close();
        }
        else
        { // 视频库中不存在该视频文件, 从文件读取
            if (cursor != null)
            {
                cursor.close();
            }

            LogUtil.debug(TAG, "cursor is null, will retrieve media...");
            MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
            try
            {
                mediaRetriever.setDataSource(localPath);
                String durationStr = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                mc.media_duration = TextHelper.parseIntOrZero(durationStr);
                mc.media_filesize = (int)FileUtil.getFileLength(localPath);
            }
            catch (Exception e)
            {
                LogUtil.debug(TAG, "error retrieve media... %s", e.getMessage());
                // Any retrieval failure returns null, while finally still releases the retriever.
                return null;
            }
            finally
            {
                releaseRetriever(mediaRetriever);
            }
        }
        
        LogUtil.debug(TAG, "mediaRetriever->duration = %d, filesize = %d", mc.media_duration, mc.media_filesize);
        // Milliseconds become whole seconds with a floor of 1: 800 becomes 1, 2500 becomes 2 and 0
        // becomes 1.
        if(mc.media_duration <= 1000) {
            mc.media_duration = 1;
        } else {
            mc.media_duration = mc.media_duration / 1000;
        }
        
        return mc;
    }
    
    /**
     * 判断录音文件时长
     */
    public static int getVoiceDuration(String url)
    {
        // The result is in milliseconds; a null, empty or unreadable source gives 0.
        if (url == null || url.isEmpty())
        {
            return 0;
        }
        MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
        try
        {
            mediaRetriever.setDataSource(url);
            String durationStr = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = TextHelper.parseIntOrZero(durationStr);
            
            return duration;
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "getVoiceDuration exception: " + e);
        }
        finally
        {
            releaseRetriever(mediaRetriever);
        }
        return 0;
    }
    
    private static void releaseRetriever(MediaMetadataRetriever retriever)
    {
        try
        {
            // Release errors are logged and swallowed, so they cannot replace the caller's result
            // or exception.
            retriever.release();
        }
        catch (Exception e)
        {
            LogUtil.debug(TAG, "releaseRetriever->exception: %s", e.getMessage());
        }
    }
    
    public static String getVoiceLocalPath(String downUrl)
    {
        // A URL whose MD5 is h maps to the voice directory plus "h.amr"; null is returned when the
        // digest is empty.
        String fileName = DigestUtil.md5(downUrl);
        if (!TextUtils.isEmpty(fileName))
        {
            String dir = AppDirectories.getVoiceDir();
            return dir + fileName + ".amr";
        }
        else
        {
            LogUtil.e(TAG, "getVoiceLocalPath->invalid param of downUrl is null");
            return null;
        }
    }
    
    public static void deleteVoiceFile(String downUrl)
    {
        if (downUrl == null)
        {
            return;
        }
        
        String filePath = downUrl;
        // Paths starting with "/" are local files; anything else is treated as a download URL and
        // mapped to its cached .amr file.
        if (downUrl.startsWith("/"))
        { // 非http内容
            FileUtil.deleteFile(downUrl);
        }
        else
        { // http内容
            filePath = AppDirectories.getVoiceDir() + DigestUtil.md5(downUrl) + ".amr";
        }

        FileUtil.deleteFile(filePath);
    }
    
    public static void downloadVoiceFile(String downUrl, FileTransportFS.FSDownloadCallBack fsDownloadCallBack)
    {
        String localPath = getVoiceLocalPath(downUrl);
        if (localPath == null) {
            LogUtil.e(TAG, "downloadVoiceFile->invalid param downUrl: %s", downUrl);
            return;
        }

        // An existing local file skips the transfer, and the callback is not called.
        if (FileUtil.fileExists(localPath))
        {
            LogUtil.info(TAG, "downloadVoiceFile->file already exist of url: %s", downUrl);
            return;
        }
        
        // A random id from 0 to 9999 is passed with the transfer.
        long fileId = (long)(Math.random() * 10000);
        FileTransportManager.instance().fsDownload(downUrl, null, localPath, fileId, fsDownloadCallBack);
    }

    public static MediaRecorder startRecording(String finalPath, MediaRecorder.OnInfoListener onInfoListener){
        final MediaRecorder recorder = new MediaRecorder();
        try
        {
            // MediaRecorder needs the source, then the output format, then the encoder, and the
            // output file before prepare, so this order must hold.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOnInfoListener(onInfoListener);
            recorder.setOutputFile(finalPath);
            LogUtil.info(TAG, "start voice recording");
            recorder.prepare();
            recorder.start();
        }
        catch (Exception e)
        {
            // A failed setup releases the recorder and returns null, so callers must check the
            // result before stopping.
            LogUtil.error(TAG, "startRecording->exception: %s", e);
            recorder.release();
            return null;
        }
        // The recorder is already running when returned; pass it and the same path to
        // stopRecording.
        return recorder;
    }

    public static void stopRecording(MediaRecorder recorder, String finalPath){
        LogUtil.info(TAG, "stop voice recording");
        if (null != recorder)
        {
            try
            {
                // stop throws RuntimeException when no valid audio was captured, e.g. when
                // stopping right after start; the partial file is then deleted.
                recorder.stop();
            }
            catch (RuntimeException e)
            { // stop时会有RuntimeException
                LogUtil.debug(TAG, "stopRecording->exception: %s", e.getMessage());
                // 无法生成播放文件，需要删除该文件
                FileUtil.deleteFile(finalPath);
            }
            // Release runs whether or not stop succeeded.
            recorder.release();
        }
    }

    /**
     * The stream type follows earpiece: voice call when true, ring otherwise; the SoundPool plays
     * at most 2 streams at once.
     */
    public static void playShortPrompt(Context context, int soundsId, boolean earpiece){
        // 初始化SoundPool，第一个参数是可以支持的声音数量，第二个是声音类型(对应AudioManager：STREAM_ALARM, STREAM_MUSIC, STREAM_RING
        // etc.)，第三个参数是声音的品质
        SoundPool soundPool = new SoundPool(2, earpiece ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_RING, 0);
        // 加载完声音文件后播放声音文件
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(context));
        try
        {
            // 加载声音的是从资源文件加载的，声音的id，第三个参数无用，默认写1
            int soundID = soundPool.load(context, soundsId, 1);
            // The returned sound id is only logged; playback depends on the listener set above.
            LogUtil.debug(TAG, "playShortPrompt->soundID = %d", soundID);
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, "playShortPrompt->exception:", e.getMessage());
        }
    }
}
