/*
 * Handles download progress for a voice file and starts recognition on the saved file once the
 * download completes. A nonzero error value publishes a -1 result instead.
 */
package com.sellelor.uc.activity.chat.task;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;

class VoiceDownloadCallback implements FileTransportFS.FSDownloadCallBack {
      final VoiceToTextTask task;

      VoiceDownloadCallback(VoiceToTextTask task) {
            this.task = task;
      }

      @Override
      public void callBack(long taskID, final String downUrl, final String localSavePath, int progressOrError, int newProgress) {
            // Errors end handling here, so recognition never starts on a partial file.
            if (progressOrError != 0) {
                  task.reportProgress(new ReturnMessage(-1));
                  LogUtil.error("VoiceToTxtTask", "downloadVoice->callBack->download failed, result = %d", progressOrError);
                  return;
            }
            // Intermediate progress calls do nothing. Only progress of 100 or more starts
            // recognition, using the local save path.
            if (newProgress >= 100) {
                  task.startRecognition(localSavePath);
                  LogUtil.info("VoiceToTxtTask", "downloadVoice->callBack->localSavePath = %s", localSavePath);
            }
      }
}
