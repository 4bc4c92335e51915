/*
 * Records microphone audio as mono PCM and writes it to an MP3 file through LameUtil, a
 * DataEncodeThread and a RecordThread. start2() builds the AudioRecord, the encoder and its thread
 * in prepare(), then sets the recording flag. stop() only clears that flag, and the record thread
 * handles teardown. Start and stop events reach the listener through RecorderHandler.
 */
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.czt.mp3recorder.util.LameUtil;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private static final int DEFAULT_SAMPLING_RATE = 44100;

    private static final PCMFormat pcmFormat = PCMFormat.PCM_16BIT;

    AudioRecord audioRecord = null;
    int bufferSize;
    short[] audioBuffer;
    boolean recording = false;

    DataEncodeThread encodeThread;
    RecorderListener listener;
    Handler handler = new RecorderHandler(this);
    private File outputFile;

    int volume;

    public MP3Recorder(File file) {
        this.outputFile = file;
    }

    private void prepare() throws IOException {
        bufferSize = AudioRecord.getMinBufferSize(DEFAULT_SAMPLING_RATE, AudioFormat.CHANNEL_IN_MONO, pcmFormat.getAudioFormat());

        // 帧数向上对齐到 160 的整数倍
        int bytesPerFrame = pcmFormat.getBytesPerFrame();
        int frameSize = bufferSize / bytesPerFrame;
        // Rounds the frame count up to a multiple of 160, the notification period: 1000 frames
        // gives 1000 % 160 = 40, so 120 are added for 1120 frames, and bufferSize becomes 1120 *
        // bytesPerFrame.
        if (frameSize % 160 != 0) {
            frameSize += (160 - frameSize % 160);
            bufferSize = frameSize * bytesPerFrame;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, DEFAULT_SAMPLING_RATE, AudioFormat.CHANNEL_IN_MONO,
                pcmFormat.getAudioFormat(), bufferSize);
        // The array length equals bufferSize, and RecordThread asks each read for up to bufferSize
        // samples.
        audioBuffer = new short[bufferSize];

        LameUtil.init(DEFAULT_SAMPLING_RATE, 1, DEFAULT_SAMPLING_RATE, 32, 7);
        // The encoder thread must be started before getHandler(), which throws otherwise; its
        // handler then receives the AudioRecord position callbacks.
        encodeThread = new DataEncodeThread(outputFile, bufferSize);
        encodeThread.start();
        audioRecord.setRecordPositionUpdateListener(encodeThread, encodeThread.getHandler());
        audioRecord.setPositionNotificationPeriod(160);
    }

    public void start2() throws IOException {
        // A second call while recording does nothing.
        if (recording) {
            return;
        }
        prepare();
        audioRecord.startRecording();
        // what = 1 makes RecorderHandler call listener.startMP3Recorder().
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
        audioRecord.startRecording();
        RecordThread recordThread = new RecordThread(this);
        // Set before the thread starts, so a stop() made at once is not overwritten by it.
        recording = true;
        recordThread.start();
    }

    public void stop() {
        // Only clears the flag. RecordThread notices it after its current read, then releases the
        // AudioRecord and tells the encoder to finish.
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public interface RecorderListener {
        void startMP3Recorder();

        void stopMP3Recorder();
    }
}
