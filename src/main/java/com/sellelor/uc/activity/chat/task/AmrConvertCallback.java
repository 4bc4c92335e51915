/*
 * Receives the result of decoding a voice file into PCM buffers and feeds those buffers to the
 * owning task's speech recognizer. On success it starts the recognizer with the task's listener,
 * writes every decoded buffer in chunks, then stops listening so that results come back through
 * that listener. Each failure it handles is reported to the task as a ReturnMessage with code -1.
 * The start time is used only to log how long decoding took.
 */
package com.sellelor.uc.activity.chat.task;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AmrDecoder;

import java.util.ArrayList;

class AmrConvertCallback implements AmrDecoder.AmrDecodeCallback {
      final VoiceToTextTask task;
      final long startTime;

      AmrConvertCallback(VoiceToTextTask task, long startTime) {
            this.task = task;
            this.startTime = startTime;
      }

      @Override
      public void onDecodeSuccess(ArrayList<byte[]> decodeData) {
            long elapseTime = System.currentTimeMillis() - startTime;
            LogUtil.info("VoiceToTxtTask", "convert amr to pcm took %d ms", elapseTime);
            // startListening must return 0 before any audio is written. On a nonzero code nothing
            // is written, and the decoder is released at once.
            int ret = task.recognizer.startListening(task.listener);
            if (ret != 0) {
                  task.reportProgress(new ReturnMessage(-1));
                  task.amrReader.release();
                  return;
            }
            if (decodeData != null) {
                  for (byte[] temp : decodeData) {
                        // Each decoded buffer is cut into chunks of at most 4800 bytes. For
                        // example, a 10000-byte buffer is written as 4800, 4800 and 400 bytes.
                        ArrayList<byte[]> splitData = task.splitAudio(temp, temp.length, 4800);
                        for (byte[] pcmData : splitData) {
                              if (pcmData == null) {
                                    continue;
                              }
                              task.recognizer.writeAudio(pcmData, 0, pcmData.length);
                        }
                  }
                  // Stopping only after the last write marks the end of the written audio for this
                  // recognition session.
                  task.recognizer.stopListening();
            } else {
                  // With no decoded data the session is cancelled rather than stopped, and a
                  // failure is reported.
                  task.recognizer.cancel();
                  task.reportProgress(new ReturnMessage(-1));
            }
            task.amrReader.release();
            LogUtil.info("VoiceToTxtTask", "doInBackground -> convert amr to pcm complete");
      }

      @Override
      public void onDecodeFailure() {
            task.reportProgress(new ReturnMessage(-1));
            LogUtil.warn("VoiceToTxtTask", "doInBackground -> convert amr to pcm error");
      }
}
