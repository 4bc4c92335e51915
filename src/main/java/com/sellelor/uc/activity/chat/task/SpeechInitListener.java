/*
 * Reports a failure to the task when the speech recognizer's initialization returns a nonzero
 * code. A zero code is ignored.
 */
package com.sellelor.uc.activity.chat.task;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
      final VoiceToTextTask task;

      SpeechInitListener(VoiceToTextTask task) {
            this.task = task;
      }

      @Override
      public void onInit(int code) {
            if (code != 0) {
                  LogUtil.warn("VoiceToTxtTask", "onPreExecute -> SpeechRecognizer init() failed");
                  // The failure is published as a -1 progress result for the task's progress
                  // handler to act on.
                  task.reportProgress(new ReturnMessage(-1));
            }
      }
}
