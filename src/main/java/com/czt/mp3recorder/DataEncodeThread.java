/*
 * Runs a looper thread that encodes queued PCM sample chunks through LameUtil and appends the
 * result to the output file. A producer calls addAudio, which copies each chunk into a
 * synchronized FIFO list. The AudioRecord position listener runs on this thread's handler and
 * encodes one chunk per periodic notification into the shared mp3Buffer. A message with what == 1
 * drains the rest, calls flushAndClose and quits the looper. start() must run before getHandler(),
 * which otherwise throws IllegalStateException.
 */
package com.czt.mp3recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.czt.mp3recorder.util.LameUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataEncodeThread extends HandlerThread implements AudioRecord.OnRecordPositionUpdateListener {

    private EncodeHandler handler;
    private FileOutputStream outputStream;

    /**
     * Synchronized because addAudio is called from the recording thread while encodeNext removes
     * entries on this handler thread.
     */
    private List<AudioChunk> pendingAudio = Collections.synchronizedList(new ArrayList<AudioChunk>());
    private byte[] mp3Buffer;

    public DataEncodeThread(File file, int bufferSize) throws FileNotFoundException {
        super("DataEncodeThread");

        outputStream = new FileOutputStream(file);
        // Sized from the PCM buffer: bufferSize 3840 gives 7200 + 3840 * 2 * 1.25 = 16800 bytes,
        // and the int cast truncates any fraction.
        mp3Buffer = new byte[(int) (7200 + (bufferSize * 2 * 1.25))];
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {

    }

    /**
     * 录音数据周期性到达时被调用，周期由 setPositionNotificationPeriod 设置
     */
    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        // Encodes at most one queued chunk per notification. Anything left over waits for later
        // notifications or for the final drain in EncodeHandler.
        encodeNext();
    }

    /**
     * 取出一段待编码的录音数据进行mp3压缩，返回这段数据的大小
     */
    private int encodeNext() {
        // Returning 0 on an empty queue is what ends the drain loop in EncodeHandler.
        if (pendingAudio.size() > 0) {
            // remove(0) takes the oldest chunk, so the file keeps capture order.
            AudioChunk chunk = pendingAudio.remove(0);
            short[] rawData = chunk.getSamples();
            int readSize = chunk.getReadCount();
            int encodedSize = LameUtil.encode(rawData, rawData, readSize, mp3Buffer);
            // A non-positive result writes nothing, but the chunk is still consumed and its sample
            // count is returned.
            if (encodedSize > 0) {
                try {
                    outputStream.write(mp3Buffer, 0, encodedSize);
                } catch (IOException e) {
                    // A failed write is only logged, so that chunk's encoded bytes are lost and
                    // later chunks are still encoded.
                    e.printStackTrace();
                }
            }
            return readSize;
        }
        return 0;
    }

    @Override
    public synchronized void start() {
        // The thread must start first, because getLooper() waits until the looper exists and the
        // handler is bound to that looper.
        super.start();
        handler = new EncodeHandler(getLooper(), this);
    }

    private void checkStarted() {
        if (handler == null)
            throw new IllegalStateException();
    }

    public Handler getHandler() {
        checkStarted();
        return handler;
    }

    public void addAudio(short[] data, int readSize) {
        pendingAudio.add(new AudioChunk(data, readSize));
    }

    /**
     * 写入 Lame 缓冲中剩余的数据，然后关闭文件和 Lame
     */
    private void flushAndClose() {
        int flushResult = LameUtil.flush(mp3Buffer);
        if (flushResult > 0) {
            try {
                outputStream.write(mp3Buffer, 0, flushResult);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                LameUtil.close();
            }
        }
    }

    private static class EncodeHandler extends Handler {
        private DataEncodeThread encodeThread;

        public EncodeHandler(Looper looper, DataEncodeThread encodeThread) {
            super(looper);
            this.encodeThread = encodeThread;
        }

        @Override
        public void handleMessage(Message msg) {
            // Sent once recording stops: every queued chunk is drained on this thread, then the
            // file is finished.
            if (msg.what == 1) {
                while (encodeThread.encodeNext() > 0) {
                }
                // Clears pending callbacks and messages so none of them run against the encoder
                // after the flush.
                removeCallbacksAndMessages(null);
                encodeThread.flushAndClose();
                // Quitting the looper lets this HandlerThread's run() return.
                getLooper().quit();
            }
        }
    }

    private class AudioChunk {

        /* 实际读取的大小 */
        private int readCount;
        private short[] samples;

        public AudioChunk(short[] samples, int readCount) {
            // The producer passes the same reusable array on every read, so without this copy
            // later reads would overwrite samples still in the queue.
            this.samples = samples.clone();
            this.readCount = readCount;
        }

        public short[] getSamples() {
            return samples;
        }

        public int getReadCount() {
            return readCount;
        }
    }
}
