/*
 * Passes recorder events to the listener on the looper of the thread that built the MP3Recorder:
 * what 1 calls startMP3Recorder and what 2 calls stopMP3Recorder. Without a listener, messages are
 * dropped.
 */
package com.czt.mp3recorder;

import android.os.Handler;
import android.os.Message;

/**
 * 把录音开始和结束回调到创建录音器的线程
 */
class RecorderHandler extends Handler  {
    final MP3Recorder recorder;
    
    RecorderHandler(MP3Recorder recorder) {
        this.recorder = recorder;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (recorder.listener == null) {
            return;
        }
        switch (msg.what) {
        case 1:
            recorder.listener.startMP3Recorder();
            break;
        case 2:
            recorder.listener.stopMP3Recorder();
            break;
        }
    }
}
