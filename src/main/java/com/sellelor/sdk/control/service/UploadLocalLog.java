/*
 * Sends the control log directory for upload, with a file-name prefix and a description built from
 * the device's manufacturer, model and OS release. The shorter uploadLocalLog overloads pass this
 * object as the callback. The shortest one also fills the user fields from LoginInfoData. When
 * LogUploaderManager reports completion, onLogUploadDone stores the result in LoginInfoData and
 * posts a LocalUploadEvent on the default EventBus. The int from uploadLog2 is returned unchanged.
 */
package com.sellelor.sdk.control.service;

import android.os.Build;
import android.text.TextUtils;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.ZalneTia.LogCatAdapter.storage.LogStorage;
import com.ZalneTia.LogUploader.LogUploadListener;
import com.ZalneTia.LogUploader.LogUploaderManager;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.util.SDKCoreEvents;

import de.greenrobot.event.EventBus;

public class UploadLocalLog implements LogUploadListener {
    private static final String TAG = "UploadLocalLog";

    private static final String PREFIX = "QSAndroidControl";
    private static final String SUFFIX = "log";
    private static UploadLocalLog mInstance;

    /**
     * Lines are joined with CRLF, and a null or empty description leaves the first line blank.
     * Both values are lowercased, but manufacturer spaces are removed while model spaces become
     * underscores, so model "Pixel 4" is written as "pixel_4".
     */
    private StringBuffer generateDescription(String description) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(TextUtils.isEmpty(description) ? "" : description);
        buffer.append("\r\n");
        buffer.append("厂商:").append(Build.MANUFACTURER.toLowerCase().replace(" ", ""));
        buffer.append("\r\n");
        buffer.append("型号:").append(Build.MODEL.toLowerCase().replace(" ", "_"));
        buffer.append("\r\n");
        buffer.append("系统:").append(Build.VERSION.RELEASE);
        return buffer;
    }

    /**
     * Example: manufacturer "Acme Corp", model "X 1" and isRemote true give
     * "QSAndroidControl_acmecorp_x_1_O". The "_O" ending is added only when isRemote is true.
     */
    private String getFileNamePrefix(boolean isRemote) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(PREFIX);
        buffer.append("_");
        buffer.append(Build.MANUFACTURER.toLowerCase().replace(" ", ""));
        buffer.append("_");
        buffer.append(Build.MODEL.toLowerCase().replace(" ", "_"));
        if (isRemote) {
            buffer.append("_O");
        }
        return buffer.toString();
    }

    public static UploadLocalLog getInstance() {
        if (mInstance == null) {
            synchronized (UploadLocalLog.class) {
                if (mInstance == null) {
                    mInstance = new UploadLocalLog();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onLogUploadDone(int result, String desc) {
        CLogCatAdapter.info(TAG, "control upload result:" + result + ",desc:" + desc);
        // The result is recorded in LoginInfoData before the event is posted.
        LoginInfoData.getInstance().uploadLocalLog(result);
        EventBus.getDefault().post(new SDKCoreEvents.LocalUploadEvent());
    }

    public int uploadLocalLog(boolean isRemoteConnected, String qsPhone, String emailSubject) {
        // Login time is sent as an empty string. User id, mobile and nickname are read from
        // LoginInfoData at the moment of the call.
        return uploadLocalLog(isRemoteConnected, LoginInfoData.getInstance().getUserId(),
                LoginInfoData.getInstance().getMobile(),
                "",
                LoginInfoData.getInstance().getNickName(),
                qsPhone,
                emailSubject,
                this);
    }

    public int uploadLocalLog(boolean isRemoteConnected, long userId, String mobile, String loginTime, String nickName, String qsPhone, String emailSubject) {
        return uploadLocalLog(isRemoteConnected, userId, mobile, loginTime, nickName, qsPhone, emailSubject, this);
    }

    public int uploadLocalLog(boolean isRemoteConnected, long userId, String mobile, String loginTime, String nickName, String qsPhone, String emailSubject, LogUploadListener callback) {
        String prefix = getFileNamePrefix(isRemoteConnected);
        StringBuffer buffer = generateDescription(emailSubject);
        // "Control" is appended straight onto LogStorage's directory with no separator added here.
        // The connected box id is read from LoginInfoData when the upload starts.
        return LogUploaderManager.getInstance().uploadLog2(LogStorage.getLogDirectory() + "Control",
                prefix,
                SUFFIX,
                userId,
                mobile,
                loginTime,
                nickName,
                qsPhone,
                buffer.toString(),
                LoginInfoData.getInstance().getConnectedBoxID(),
                callback);
    }
}
