/*
 * Receives speech recognizer callbacks for a task and turns each result into a progress update.
 * Each update carries the full text so far and whether it is the last one. On the last result the
 * text is also stored for the message through updateExtContent with state 2. Errors are published
 * as -1 results. Volume, begin and end of speech, and other events are ignored.
 */
package com.sellelor.uc.activity.chat.task;

import android.os.Bundle;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

class SpeechResultListener implements RecognizerListener {
      final VoiceToTextTask task;

      SpeechResultListener(VoiceToTextTask task) {
            this.task = task;
      }

      @Override
      public void onVolumeChanged(int volume, byte[] data) {
      }

      @Override
      public void onBeginOfSpeech() {
      }

      @Override
      public void onEndOfSpeech() {
      }

      @Override
      public void onResult(RecognizerResult result, boolean isLast) {
            // parseResult returns the joined text of every segment so far, not just this one, so
            // each update replaces the text shown before.
            String text = task.parseResult(result);
            ReturnMessage ret = new ReturnMessage(0);
            ret.body = text;
            // extra carries isLast. The task's progress handler uses it to set state 2 and to
            // release the recognizer.
            ret.extra = isLast;
            task.reportProgress(ret);
            if (isLast) {
                  LogUtil.info("VoiceToTxtTask", "onResult -> isLast");
                  // The task's message becomes null when the adapter no longer finds it, and the
                  // store is skipped then.
                  if (task.message == null) {
                        LogUtil.warn("VoiceToTxtTask", "onResult -> msg is withdrew or deleted.");
                  } else {
                        SessionManager2.getMessageDao().updateExtContent(task.message.seq, 2, text);
                  }
            }
      }

      @Override
      public void onError(SpeechError error) {
            LogUtil.warn("VoiceToTxtTask", "RecognizerListener -> onError: " + error);
            task.reportProgress(new ReturnMessage(-1));
      }

      @Override
      public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
      }
}
