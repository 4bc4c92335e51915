/*
 * Collects the app's log files into a zip, uploads it to a file server, then sends a feedback mail
 * request. That request carries the uploaded file's server path, the user's description and
 * meeting details, and the outcome goes to one TangCallback. Zipping runs on a new background
 * thread, and its result is posted to a Handler so doUpload, uploadLogByFs and sendMail continue
 * on the thread that built this object. If no server environment is cached yet, one is fetched
 * before uploading. Every failure path reports through uploadError, and full success deletes the
 * zip and older logs.
 */
package com.cydelix.sdk;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.file.FileTransportManager;
import com.cydelix.TangSdkApp;
import com.cydelix.core.util.DateUtil;
import com.cydelix.http.biz.req.FeedbackMailVSecReq;
import com.cydelix.http.biz.req.LogSubmitReq;
import com.cydelix.http.biz.resp.DefaultEnvResp;
import com.cydelix.http.subscriber.BaseReturnDataSubscriber;
import com.cydelix.http.subscriber.BaseSubscriber;
import com.cydelix.http.util.HttpMethods;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.meeting.feedback.FeedbackCache;
import com.cydelix.tangmeeting.meeting.feedback.FeedbackProgressDialog;
import com.cydelix.tangmeeting.state.LoginContext;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.cydelix.tangmeeting.util.Util;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 用来发送反馈邮件的统一入口
 */
public class LogSubmitControlV2<T> {
    private static final String TAG = "LogSubmitControlV2";
    /**
     * Message code meaning the zip was written and its File is in msg.obj; code 2 below means
     * there is no usable zip, and both codes lead to doUpload.
     */
    private static final int LOG_SERVICE_EXIT_FILE = 1;
    private static final int LOG_SERVICE_UNEXIT_FILE = 2;
    /**
     * Request from the latest logSubmit call, kept for doUpload and sendMail; a second logSubmit
     * before the first finishes replaces it and mDesc for both runs.
     */
    private LogSubmitReq req;
    private TangCallback<T> mCallback;
    private String mDesc;
    /**
     * Optional; when set, every upload progress callback forwards its percent to it.
     */
    @Nullable
    private FeedbackProgressDialog progressDialog;

    public LogSubmitControlV2(TangCallback<T> callback) {
        this.mCallback = callback;
    }

    public void setProgressDialog(@Nullable FeedbackProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * Returns at once; the zip work happens on a new thread and all later steps are driven by
     * handler messages and network callbacks.
     */
    public void logSubmit(final LogSubmitReq req, String desc) {
        this.req = req;
        this.mDesc = desc;
        new Thread() {
            @Override
            public void run() {
                try {
                    //压缩日志文件
                    String tempPath = TangSdkApp.getLogPath() + File.separator + "temp";
                    File temp = new File(tempPath);
                    // The temp folder is created under the log directory so the zip lands there;
                    // deleteLogFiles later empties this same folder.
                    if (!temp.exists()) {
                        temp.mkdir();
                    }
                    // The name is the current time to the second, so two submits within one second
                    // would target the same path.
                    String zipPath = tempPath + File.separator + DateUtil.getDateTime("yyyy_MM_dd_HH_mm_ss", new Date()) + ".zip";
                    boolean zipSuccess = Util.zipLogFiles(TangSdkApp.getLogPath(), zipPath, Integer.MAX_VALUE);
                    LogUtil.i(TAG, "sdk zipSuccess -->" + (zipSuccess));
                    // Both a false result and a file missing after a reported success send code 2,
                    // so doUpload receives null and reports failure instead of uploading.
                    if (zipSuccess) {
                        File srcFile = new File(zipPath);
                        if (srcFile.exists()) {
                            Message message = new Message();
                            message.what = LOG_SERVICE_EXIT_FILE;
                            message.obj = srcFile;
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = LOG_SERVICE_UNEXIT_FILE;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = new Message();
                        message.what = LOG_SERVICE_UNEXIT_FILE;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Message message = new Message();
                    message.what = LOG_SERVICE_UNEXIT_FILE;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * A Handler made with no Looper argument binds to the looper of the thread creating this
     * object, so that thread needs a looper and is where doUpload runs.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOG_SERVICE_EXIT_FILE:
                    File file = (File) (msg.obj);
                    doUpload(file);
                    break;
                case LOG_SERVICE_UNEXIT_FILE:
                    doUpload(null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fills the device type and app version into req, then uploads at once when the cached
     * environment exists, or fetches it first; a null zipFile still goes through this path so the
     * failure is reported via uploadError.
     */
    private void doUpload(final File zipFile) {
        req.setDeviceType("2");
        req.setProductVersion(SystemUtils.getAppVersion());
        req.setZipFile(zipFile);
        if (FeedbackCache.INSTANCE.getEnvResp() != null) {
            LogUtil.i(TAG, "doUpload -> use cas cache");
            if (zipFile != null) {
                uploadLogByFs(zipFile);
            } else {
                uploadError(-1, "zip log files failed");
            }
        } else { // 没有缓存时先获取cas配置环境
            LogUtil.i(TAG, "doUpload -> no cache, getCasEnv...");
            // Only the first element of a non-empty list is cached; later calls then take the
            // cached branch above and skip this request.
            HttpMethods.getInstance().getCasEnv(FeedbackCache.INSTANCE.getProductType().getType(), new BaseReturnDataSubscriber<List<DefaultEnvResp>>() {
                @Override
                public void onSuccess(List<DefaultEnvResp> resps) {
                    if (resps != null && resps.size() > 0) {
                        DefaultEnvResp envResp = resps.get(0);
                        FeedbackCache.INSTANCE.setEnvResp(envResp);
                        if (zipFile != null) {
                            uploadLogByFs(zipFile);
                        } else {
                            uploadError(-1, "zip log files failed");
                        }
                    } else {
                        // A null or empty list is treated as a failure and the zip is removed,
                        // since nothing will upload it.
                        LogUtil.i(TAG, "doUpload -> getCasEnv failed, unexpected data");
                        uploadError(-1, "getCasEnv failed, unexpected data");
                        if (zipFile != null) {
                            zipFile.delete();
                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg, Object data) {
                    uploadError(code, msg);
                    if (zipFile != null) {
                        zipFile.delete();
                    }
                }
            });
        }
    }

    private void uploadLogByFs(final File zipFile) {
        // The server URL comes from FeedbackCache with /ucfserver appended; the other literal
        // arguments are passed through as given.
        FileTransportManager.instance().fsUpload(FeedbackCache.INSTANCE.getFsServerUrl() + "/ucfserver", zipFile.getAbsolutePath(),
                LoginContext.getInstance().getLoginUserId(), "0", 82, new FileTransportFS.FSUploadCallBack() {

                    @Override
                    public void callBack(long mStartTime, String fileName, String remoteFileName, int status, int percent, String serverPath, String errorMsg) {
                        // This callback can fire many times for one upload; each call refreshes
                        // progress, and only a call with status 0 and percent of 100 or more moves
                        // on to sendMail.
                        LogUtil.i(TAG, "uploadLogByFs -> percent = %d", percent);
                        //把上传进度展示出来
                        if (progressDialog != null) {
                            progressDialog.updateProgress(percent);
                        }
                        //上传成功
                        if (status == 0) {
                            // Status 0 below 100 percent is only progress, and status values other
                            // than 0 and 1 also only update progress.
                            if (percent >= 100) {
                                LogUtil.i(TAG, "uploadLogByFs -> zipFile path = %s, downUrl = %s", zipFile.getAbsolutePath(), serverPath);
                                // Without a server path the mail would have no log link, so this
                                // is reported as error code 1 and the zip is deleted.
                                if (serverPath == null) {
                                    uploadError(1, "downUrl is null");
                                    zipFile.delete();
                                    LogUtil.w(TAG, "uploadLogByFs -> downUrl is null, failed.");
                                    return;
                                }
                                sendMail(serverPath, zipFile);
                            }
                            //上传失败
                        } else if (status == 1) {
                            // Status 1 ends the run: the failure is reported with the server's
                            // message and the local zip is removed.
                            uploadError(1, errorMsg);
                            zipFile.delete();
                        }
                    }
                });
    }

    /**
     * Builds the mail request from the fields stored in req, the server path of the uploaded zip
     * and mDesc; meeting details are added only when req carries MeetingData.
     */
    private void sendMail(String logUrl, final File zipFile) {
        LogUtil.i(TAG, "sendMail -> ");
        FeedbackMailVSecReq feedbackMailVSecReq = new FeedbackMailVSecReq();
        feedbackMailVSecReq.setLogUrl(logUrl);
        feedbackMailVSecReq.setUserId(req.getUserId());
        feedbackMailVSecReq.setDeviceType(req.getDeviceType());
        feedbackMailVSecReq.setEmail(req.getEmail());
        feedbackMailVSecReq.setName(req.getName());
        feedbackMailVSecReq.setPhone(req.getPhone());
        feedbackMailVSecReq.setProductVersion(req.getProductVersion());
        // 额外传递的参数
        feedbackMailVSecReq.setDescription(mDesc);
        MeetingData data = req.getData();
        if (data != null) {
            feedbackMailVSecReq.setMeetStatus(data.getMeetStatus());
            feedbackMailVSecReq.setConferenceId(data.getConferenceId());
            feedbackMailVSecReq.setTempConferenceId(data.getTempConferenceId());
            feedbackMailVSecReq.setBillingCode(data.getBillingCode());
            feedbackMailVSecReq.setPcode1(data.getPcode1());
            feedbackMailVSecReq.setPcode2(data.getPcode2());
            feedbackMailVSecReq.setHostUserId(data.getHostUserId());
            feedbackMailVSecReq.setOsVersion(data.getOsVersion());
            feedbackMailVSecReq.setOsLanguage(data.getOsLanguage());
            feedbackMailVSecReq.setFormSDK(data.getFormSDK());
            feedbackMailVSecReq.setPlatFromVersion(data.getPlatFromVersion());
            feedbackMailVSecReq.setNetWorkConnetType(data.getNetWorkConnetType());
            feedbackMailVSecReq.setConfTitle(data.getConfTitle());
        }
        // Only this success path deletes the logs; on failure the zip goes but the original log
        // files stay, so a later submit can send them again.
        HttpMethods.getInstance().feedbackMailVSec(feedbackMailVSecReq, new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String list) {
                if (mCallback != null) {
                    //手动构造成功的返回结果
                    BaseResp resp = new BaseResp();
                    // The success result is built locally with no payload, because the mail call
                    // returns only a string that is not forwarded.
                    resp.setReturn(true);
                    mCallback.onCallback(resp);
                    LogUtil.i(TAG, "feedbackMailVSec success! All done!");
                }
                //提交完成之后，把temp压缩文件和原始的日志文件清空
                if (zipFile != null) {
                    // The zip is deleted directly, then deleteLogFiles empties the temp folder and
                    // removes logs older than today.
                    LogUtil.i(TAG, "temp del -->" + (zipFile.delete()));
                    deleteLogFiles();
                }
            }

            @Override
            public void onFailed(int code, String msg, Object data) {
                uploadError(code, msg);
                if (zipFile != null) {
                    zipFile.delete();
                }
                LogUtil.i(TAG, "feedbackMailVSec failed");
            }
        });
    }

    /**
     * Wraps a failed result with the given code and text; when mCallback is null the failure is
     * dropped, though callers still delete the zip.
     */
    private void uploadError(int errorCode, String errorDesc) {
        if (mCallback != null) {
            BaseResp<T> resp = new BaseResp<T>();
            resp.setReturn(false, errorCode, errorDesc);
            mCallback.onCallback(resp);
        }
    }

    /**
     * 删除压缩文件和除了当天的日志文件
     */
    private void deleteLogFiles() {
        LogUtil.i("tangphone", "--> delete log files");
        String logPath = TangSdkApp.getLogPath();
        // The temp folder is cleared first, then the log directory itself is pruned by
        // modification time.
        deleteZip(logPath + File.separator + "temp");
        deleteBeforeYesterdayLogFiles(logPath);
    }

    private void deleteZip(String folderPath) {
        File folder = new File(folderPath);
        // listFiles returns null when the folder is missing or unreadable, which the check below
        // turns into a no-op; subfolders are not descended into.
        File[] logFiles = folder.listFiles();
        if (logFiles != null) {
            for (File logFile : logFiles) {
                logFile.delete();
            }
        }
    }

    /**
     * 删除除了当天以外的日志文件
     *
     * @param folderPath 日志文件的目录
     */
    private void deleteBeforeYesterdayLogFiles(String folderPath) {
        File folder = new File(folderPath);
        File[] logFiles = folder.listFiles();
        // Midnight at the start of today in the device's default time zone; e.g. at 15:30 this
        // yields today 00:00:00.000.
        Calendar zeroDate = Calendar.getInstance();
        zeroDate.setTime(new Date());
        zeroDate.set(Calendar.HOUR_OF_DAY, 0);
        zeroDate.set(Calendar.MINUTE, 0);
        zeroDate.set(Calendar.SECOND, 0);
        zeroDate.set(Calendar.MILLISECOND, 0);
        long todayZero = zeroDate.getTime().getTime();
        if (logFiles != null) {
            for (File logFile : logFiles) {
                // Only entries modified before that midnight are deleted, so a log written at
                // 23:59 yesterday goes and one written at 00:01 today stays.
                if (logFile.lastModified() < todayZero) {
                    LogUtil.i(TAG, "file del -->" + (logFile.delete()));
                }
            }
        }
    }
}
