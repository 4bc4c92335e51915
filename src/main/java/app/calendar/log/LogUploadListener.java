package app.calendar.log;

import app.calendar.TaskCallback;

import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;

/**
 * Reports the log upload started by CalendarClient.uploadLog to the SDK caller's TaskCallback: onProcess when the
 * upload starts, onSuccess when the zip is uploaded, onFail with the uploader's error code otherwise.
 */
public class LogUploadListener extends JobHandler {

    private static final String TAG = "LogUploadListener";

    private final String logFilePath;
    private final TaskCallback callback;

    public LogUploadListener(String logFilePath, TaskCallback callback) {
        this.logFilePath = logFilePath;
        this.callback = callback;
    }

    @Override
    protected void start(Object obj) {
        LogUtil.info(TAG, "upload log start, path: " + logFilePath);
        if (callback != null) {
            callback.onProcess();
        }
    }

    @Override
    protected void succeed(Object obj) {
        LogUtil.info(TAG, "upload log succeed: " + obj);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    protected void failed(Object obj) {
        LogUtil.e(TAG, "upload log failed: " + obj);
        if (callback != null) {
            // The uploader reports its failures as an Integer code; anything else counts as code 1.
            callback.onFail(obj instanceof Integer ? (Integer) obj : 1);
        }
    }
}
