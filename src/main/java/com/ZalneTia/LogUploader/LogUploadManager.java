/*
 * Uploads every zip file found in a directory, one at a time, then sends one feedback request
 * carrying all the returned log URLs. start fills a queue of paths and posts the head to a handler
 * on a private HandlerThread. Each upload's response arrives at UploadCallbackListener, which
 * records the result, drops the head and calls uploadNext again. When the queue is empty, the
 * recorded results go out as feedback and finishUpload reports to the config object. The uploading
 * flag keeps a second start out until finishUpload clears it.
 */
package com.ZalneTia.LogUploader;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cydelix.tangnetwork.broadcast.IHttpsBroadcastListener;
import com.cydelix.tangnetwork.http.resp.bean.Uploadlog;
import com.cydelix.tangnetwork.httpwrapper.MainHttpBusiness;

import java.io.File;
import java.util.ArrayList;

public class LogUploadManager {
    /**
     * Used as the log tag and as the prefix of the worker thread's name.
     */
    static final String tag = "com.ZalneTia.LogUploader.i";
    private static LogUploadManager instance = null;
    /**
     * Replaced on each start; all uploads run on its looper, so file uploads are posted in
     * sequence.
     */
    private static volatile UploadHandler handler = null;
    /**
     * Static, so every start uses the config last passed to setConfig; it must be set before
     * start, since upload and feedback calls read it.
     */
    private static LogUploaderManager config;
    /**
     * True from a successful start until finishUpload, so start rejects overlapping runs.
     */
    private volatile boolean uploading = false;
    private Context context;
    private String logDirectory;
    /**
     * Paths still to upload; index 0 is the file in flight, and it is removed only after its
     * response or when the file is missing.
     */
    private ArrayList<String> pendingFiles;
    /**
     * Server results of finished uploads, in upload order; read by reportUploadSuccess and
     * appended to by the listener.
     */
    ArrayList<Uploadlog> uploadedLogs;
    private String accessToken;
    private FormData callback;
    private final IHttpsBroadcastListener listener = new UploadCallbackListener(this);
    private HandlerThread handlerThread;
    private volatile Looper looper;

    /**
     * Returns false on an empty queue so the caller can tell that nothing was removed.
     */
    final boolean removeFirstPendingFile() {
        if (this.pendingFiles.size() <= 0) {
            return false;
        }
        this.pendingFiles.remove(0);
        return true;
    }

    /**
     * Joins the URLs in list order, such as a, b and c into "a,b,c", and takes user details from
     * the last entry.
     */
    private void reportUploadSuccess() {
        if (this.uploadedLogs != null && this.uploadedLogs.size() > 0) {
            Uploadlog uploadInfo = this.uploadedLogs.get(this.uploadedLogs.size() - 1);
            String logUrls = this.uploadedLogs.get(0).getLogUrl();
            for (int i = 1; i < this.uploadedLogs.size(); i++) {
                logUrls = logUrls + "," + this.uploadedLogs.get(i).getLogUrl();
            }
            Log.e(tag, "mUploadLogSuccessLists：" + logUrls);
            if (uploadInfo != null) {
                MainHttpBusiness.getInstance().getHttp().feedbackVSec(uploadInfo.getUserId(), uploadInfo.getName(), uploadInfo.getPhone(), uploadInfo.getEmail(), uploadInfo.getLogId(), logUrls, config.getProductVersion(), config.getDescription(), config.getBoxId(), config.getLogPath(), config.getLogSuffix(), config.getLogPrefix(), config.getSessionToken(), config.getDeviceId(), config.getUploadStartTime());
                // Cleared only after the feedback call, so a second call with no new uploads sends
                // nothing.
                this.uploadedLogs.clear();
            }
        }
    }

    /**
     * Returns true when work was started: the next upload is posted, or the feedback is sent when
     * the queue is empty but results exist. False means nothing is left to do.
     */
    final boolean uploadNext() {
        if (this.pendingFiles.size() > 0) {
            Message msg = handler.obtainMessage();
            // Sends the head path without removing it, so the callback can drop it once the
            // response arrives.
            msg.obj = this.pendingFiles.get(0).toString();
            handler.sendMessage(msg);
            return true;
        } else if (this.uploadedLogs.size() <= 0) {
            return false;
        } else {
            reportUploadSuccess();
            return true;
        }
    }

    /**
     * Keeps non-directory entries whose name contains ".zip" anywhere, so "a.zip.bak" matches too;
     * File.listFiles gives no set order.
     */
    private ArrayList<String> listZipFiles() {
        ArrayList<String> zipFileList = new ArrayList<>();
        File zipDirectory = new File(this.logDirectory);
        if (zipDirectory.exists() && zipDirectory.isDirectory()) {
            File[] listFiles = zipDirectory.listFiles();
            if (listFiles == null) {
                listFiles = new File[0];
            }
            for (File file : listFiles) {
                if (!(file.isDirectory() || !file.getName().contains(".zip"))) {
                    zipFileList.add(file.getAbsolutePath());
                }
            }
            Log.i(tag, "====== uploadAllZipFiles, number = " + zipFileList.size());
            return zipFileList;
        }
        // A missing or non-directory path gives an empty list and clears uploading.
        Log.e(tag, "-----Invalid zip files folder : " + this.logDirectory);
        this.uploading = false;
        return zipFileList;
    }

    /**
     * Stores the application context and starts the worker thread at once, so start can take its
     * looper.
     */
    private LogUploadManager(Context context) {
        this.context = context.getApplicationContext();
        this.pendingFiles = new ArrayList<>();
        this.uploadedLogs = new ArrayList<>();
        this.handlerThread = new HandlerThread(tag + ":HandlerThread");
        this.handlerThread.start();
    }

    /**
     * Only the first caller's context is used; later arguments are ignored.
     */
    public static synchronized LogUploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new LogUploadManager(context);
        }
        return instance;
    }

    public void setConfig(LogUploaderManager logconfig) {
        config = logconfig;
    }

    public boolean start(String zipDir, String token, FormData callback) {
        this.accessToken = token;
        this.callback = callback;
        this.logDirectory = zipDir;
        // HandlerThread.getLooper waits until the thread started in the constructor has its looper
        // ready.
        this.looper = this.handlerThread.getLooper();
        handler = new UploadHandler(this.looper);
        if (this.handlerThread == null) {
            return false;
        }
        if (this.uploading) {
            return false;
        }
        this.uploading = true;
        if (this.pendingFiles == null) {
            this.pendingFiles = new ArrayList<>();
        }
        if (this.uploadedLogs == null) {
            this.uploadedLogs = new ArrayList<>();
        }
        // Registered before the first upload is posted so its response reaches the listener;
        // removed again below if nothing starts.
        MainHttpBusiness.getInstance().addSink(this.listener);
        this.pendingFiles.addAll(listZipFiles());
        // With no zip files and no earlier results, uploadNext is false and the run ends here
        // without calling the config.
        if (!uploadNext()) {
            MainHttpBusiness.getInstance().removeSink(this.listener);
            this.uploading = false;
            return false;
        }
        return true;
    }

    public File getLogFile(String pathFileName) {
        File file = new File(pathFileName);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Ends a run: the config gets 0 only when the queue is empty and the result is 0, otherwise
     * the given code, such as 5 when files remain.
     */
    public void finishUpload(int resultCode) {
        if (this.pendingFiles.size() == 0 && resultCode == 0) {
            config.onUploadFinished(0, "MOVE_FILE_SUCCESS");
        } else {
            config.onUploadFinished(resultCode, "MOVE_FILE_SUCCESS");
        }
        // Unregisters the listener and clears uploading, so a later start can begin a new run.
        MainHttpBusiness.getInstance().removeSink(this.listener);
        this.uploading = false;
    }

    // Uploads the file whose path arrives as the message object, on the worker thread.
    private final class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }

        /**
         * A missing file is skipped: it is dropped from the queue and the run moves on, ending
         * with code 5 if nothing is left.
         */
        private boolean uploadSingleFile(String path) {
            Log.i(LogUploadManager.tag, "====== UploadSingleFile : " + path);
            File file = LogUploadManager.this.getLogFile(path);
            if (file == null) {
                Log.e(LogUploadManager.tag, "====== UploadSingleFile, not found this log file!!! ");
                LogUploadManager.this.removeFirstPendingFile();
                if (!LogUploadManager.this.uploadNext()) {
                    LogUploadManager.this.finishUpload(5);
                }
                return false;
            }
            Log.i(LogUploadManager.tag, "====== Ready to upload log file : " + path);
            // Only sends the request; the outcome arrives later at onCbUploadlog, which advances
            // the queue.
            MainHttpBusiness.getInstance().getHttp().Uploadlog(LogUploadManager.config.getUserId(), LogUploadManager.config.getPhone(), LogUploadManager.config.getEmail(), LogUploadManager.config.getName(), LogUploadManager.config.getProductVersion(), file);
            Log.e(LogUploadManager.tag, "====== UploadSingleFile, catch a IOException, return false");
            return false;
        }

        @Override
        public void handleMessage(Message message) {
            // Null or empty paths are ignored, and no upload is started for them.
            String path = (String) message.obj;
            if (!TextUtils.isEmpty(path)) {
                uploadSingleFile(path);
            }
        }
    }
}
