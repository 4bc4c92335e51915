package com.czt.mp3recorder.util;

/**
 * Stand-in for the native LAME MP3 encoder binding (libmp3lame, a native library that can't be had
 * here). It takes the calls the recorder makes and encodes nothing: every call reports 0 bytes.
 */
public class LameUtil {
    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
    }

    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        return 0;
    }

    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
    }
}
