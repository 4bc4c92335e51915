package com.czt.mp3recorder;

import android.os.Message;

/**
 * Poll data from the AudioRecord and pass this off to the data accumulation thread
 */
class RecordThread extends Thread {
    final MP3Recorder recorder;
    
    RecordThread(MP3Recorder recorder) {
        this.recorder = recorder;
    }
    
    /**
     * 计算音量值（均方根）
     */
    private void computeVolume(short[] readBuffer, int readSize) {
        // Square root of the mean square. For example, samples 3 and -4 give 25 / 2 = 12, and sqrt
        // 12 truncates to 3.
        long number = 0;
        for (int i = 0; i < readSize; i++) {
            number = number + readBuffer[i] * readBuffer[i];
        }
        if (readSize > 0) {
            number = (long) Math.sqrt(number / readSize);
            recorder.volume = (int) number;
        } 
    }
   
    @Override
    public void run() {
        // Raised priority helps reads keep pace with the device.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // Runs until stop() clears the flag. The read in progress still completes and is queued.
        while (recorder.recording) {
            int readSize = recorder.audioRecord.read(recorder.audioBuffer, 0, recorder.bufferSize);
            // Zero or negative results (errors, nothing read) are skipped.
            if (readSize > 0) {
                recorder.encodeThread.addAudio(recorder.audioBuffer, readSize);
                computeVolume(recorder.audioBuffer, readSize);
            }
        }
        // release and finalize audioRecord
        recorder.audioRecord.stop();
        // The encoder stop message is sent only after the AudioRecord is released, so no chunk can
        // follow it.
        recorder.audioRecord.release();
        recorder.audioRecord = null;
        // tell the encoding thread to encode the remaining data and finish the file
        Message.obtain(recorder.encodeThread.getHandler(), 1).sendToTarget();
        // The listener hears about the stop while the encode thread may still be flushing the
        // file.
        Message msg = recorder.handler.obtainMessage();
        msg.what = 2;
        recorder.handler.sendMessage(msg);
    }
}
