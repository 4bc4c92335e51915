/*
 * Handles progress and results of the voice download. A result of zero means success, and only a
 * report at 100 percent or more posts LocalSavePathTask to play the saved file. Any other result
 * posts PlayFailTask and logs the code. Partial progress reports do nothing.
 */
package com.sellelor.uc.activity.appcenter;

import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TimerUtil2;

class VoiceDownloadCallback implements FileTransportFS.FSDownloadCallBack {
    final AudioRecordActivity activity;

    VoiceDownloadCallback(AudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(long taskId, String fileKey, final String localSavePath, int result, int percent) {
        if (result == 0) {
            if (percent >= 100) {
                LogUtil.info(AudioRecordActivity.TAG, "downloadVoice->callBack->result = %d, percent = %d", result, percent);
                TimerUtil2.post2(new LocalSavePathTask(this, localSavePath));
            }
        } else {
            TimerUtil2.post2(new PlayFailTask(this));
            LogUtil.error(AudioRecordActivity.TAG, "downloadVoice->callBack->download failed, result = %d", result);
        }
    }
}
