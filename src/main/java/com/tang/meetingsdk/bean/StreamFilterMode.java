/*
 * Integer codes for filtering streams: 0 selects all streams, and 1 to 3 select speech, share or
 * video.
 */
package com.tang.meetingsdk.bean;

public class StreamFilterMode {
    public static final int TOTAL_MODE  = 0;
    public static final int SPEECH_MODE = 1;
    public static final int SHARE_MODE  = 2;
    public static final int VIDEO_MODE  = 3;
}
