/*
 * Reads a recording file's size and duration, returning 0 on failure instead of throwing. The
 * duration is MediaMetadataRetriever's metadata string, parsed by parseStringToInt.
 */
package com.sellelor.wikisdk.util;

import android.media.MediaMetadataRetriever;

import com.sellelor.common.baselib_tmp.util.LogUtil;

import java.io.File;

public class VoiceUtil {

    private static final String TAG = "VoiceUtil";

    private VoiceUtil() {

    }

    /**
     * 获取文件大小
     *
     * @param filePath 录音文件路径
     */
    public static long getSize(String filePath) {
        // File.length gives 0 for a missing file. A null path throws inside the try, which also
        // yields 0.
        long fileSize = 0;
        try {
            fileSize = new File(filePath).length();
        } catch (Exception e) {
            LogUtil.e(TAG, "getSize -> exception: " + e);
        }
        return fileSize;
    }

    /**
     * 利用MediaMetadataRetriever获取语音长度
     *
     * @param filePath 录音文件路径
     */
    public static int getVoiceDuration(String filePath) {
        // The result is in milliseconds, as reported by METADATA_KEY_DURATION. It is 0 for a null
        // or empty path, an unreadable file or non-integer metadata.
        int duration = 0;
        try {
            if (filePath != null && !filePath.isEmpty()) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(filePath);
                    String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    duration = parseStringToInt(durationStr, 0);
                } finally {
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        LogUtil.e(TAG, "getVoiceDuration -> release exception: " + e);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getVoiceDuration -> exception: " + e);
        }
        return duration;
    }

    /**
     * Trims the value and accepts only an optional minus sign followed by digits; " 1234 " gives
     * 1234. Null, "" or "12.5" return defaultValue. A digit string too large for an int, such as
     * "99999999999", matches the pattern but fails parseInt and returns 0, not defaultValue.
     */
    private static int parseStringToInt(String value, int defaultValue) {
        String data = value == null ? "" : value.trim();
        int length;

        if (data.matches("[-]?\\d+")) {// 整数格式
            try {
                length = Integer.parseInt(data);
            } catch (NumberFormatException e) {
                length = 0;
                LogUtil.e(TAG, "parseStringToInt -> Error with string value = " + data);
            }
        } else {
            length = defaultValue;
        }

        return length;
    }

}
