/*
 * Collects log entries in two synchronized in-memory buffers and passes them in batches, together
 * with their target file, to LogWriterTask on a single-thread executor. Android entries are
 * flushed at 50 entries or on demand, and conference entries on every add. When the service is
 * created, it creates the dated log files and deletes logs older than three days on a background
 * thread. It runs in the foreground as START_STICKY and asks AppBootstrap to start it again when
 * destroyed. uploadAllLogs flushes the android buffer and lets UploadStartCallback start a
 * LogUploader.
 */
package com.sellelor.uc.base.log;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.sellelor.common.baselib_tmp.util.LogBaseUtil;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.NotificationUtil;
import com.sellelor.uc.biz.settings.AppBootstrap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LogService extends Service {

    private static final String TAG = "LogService";
    /**
     * Date the current files were created for; needsNewLogFile compares it with today's date to
     * detect a day change.
     */
    private static String currentLogDate; // check rollover
    private static File logDir;
    private static File androidLogFile; // UC_Android_<date>.log
    private static File conferenceLogFile; // UC_Conference_<date>.log
    private static List<String> androidLogs = Collections.synchronizedList(new ArrayList<String>(50));
    private static List<String> conferenceLogs = Collections.synchronizedList(new ArrayList<String>(50));

    static LogUploader uploadTask;

    /**
     * 添加日志
     * 
     * @param text
     */
    public static void appendLog(String text) {
        if (text != null) {
            addPendingLog(text);
        }
    }

    /**
     * 日志初始化，文件生成
     */
    public synchronized static void initLogFiles() {
        // Only the first call does any work, since nothing here resets androidLogFile.
        if (androidLogFile != null) {
            return;
        }

        // isExpiredLog parses the dates in file names with the same style 2, so the two must match
        // for cleanup to work.
        String currentDate = DateTimeUtil.formatDate(new Date(), 2);
        String dirPath = AppDirectories.getLogDir();

        LogUtil.info(TAG, "init log dir: " + dirPath);

        if (CalendarSdkUtil.isCalendarSdkAlone()) {
            LogBaseUtil.INSTANCE.init(dirPath + "base");
        }

        logDir = new File(dirPath);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        // 创建android client日志文件
        androidLogFile = createLogFile(dirPath, "UC_Android_", currentDate, 0, ".log");

        conferenceLogFile = createLogFile(dirPath, "UC_Conference_", currentDate, 0, ".log");

        // The file is only created here; nothing keeps its File, but cleanup still finds it by its
        // name prefix.
        createLogFile(dirPath, "UC_FileTransport_", currentDate, 0, ".log");

        // 添加日志打印基本信息
        appendDeviceInfo();

        currentLogDate = currentDate;
    }

    /**
     * 添加待写入的日志，满50条时刷出
     * 
     * @param logs
     */
    private static void addPendingLog(String logs) {
        androidLogs.add(logs);
        // E.g. the 50th buffered entry makes size 50 and empties the list into one write batch.
        if (androidLogs.size() >= 50) {
            flushPendingLogs();
        }
    }

    /**
     * 刷出待写入的日志
     */
    public static void flushPendingLogs() {
        uploadLogs(null, androidLogs, androidLogFile);
    }

    /**
     * 添加待写入的日志并刷出
     * 
     * @param logs
     */
    private static void appendAndFlush(String logs) {
        androidLogs.add(logs);
        flushPendingLogs();
    }

    private void scheduleInit() {
        ExecutorUtil.execute(new LogInitTask(this));
    }

    private static void flushTransportLogs() {
        uploadLogs(null, conferenceLogs, conferenceLogFile);
    }

    private static void appendDeviceInfo() {
        android.content.Context ctx = MyApplication.getAppContext();
        String deviceInfo = DeviceInfoUtil.getDeviceInfoString(ctx);
        appendAndFlush(deviceInfo);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.info(TAG, "onCreate");
        scheduleInit();
    }

    @Override
    public void onDestroy() {
        LogUtil.info(TAG, "onDestroy");

        // Asks AppBootstrap to start the service again so that logging keeps running after it is
        // destroyed.
        stopForeground(true);
        AppBootstrap.startLogService();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command re-posts the foreground notification; START_STICKY asks the system
        // to recreate the service if it is killed.
        NotificationUtil.startForegroundNotification(this);
        return Service.START_STICKY;
    }

    public static void cancelUpload() {
        if (uploadTask != null) {
            // Queued on the same single-thread executor as the log writes, so it runs after any
            // writes already submitted.
            ExecutorUtil.executeOn(new LogUploadJob(uploadTask), ExecutorUtil.singleThreadExecutor);
            uploadTask = null;
        }
    }

    /**
     * Returns the text between the first matching known prefix and the last dot, or null if no
     * prefix matches or there is no dot after position 0; e.g. "UC_Conference_D.log" gives "D".
     */
    private String extractDateFromName(String name) {
        int beginIndex;
        int endIndex = name.lastIndexOf(".");
        String date = null;
        int androidIndex = name.indexOf("UC_Android_");
        if (androidIndex >= 0 && endIndex > 0) {
            beginIndex = androidIndex + "UC_Android_".length();
            date = name.substring(beginIndex, endIndex);
        } else {
            int fileTransportIndex = name.indexOf("UC_FileTransport_");
            if (fileTransportIndex >= 0 && endIndex > 0) {
                beginIndex = fileTransportIndex + "UC_FileTransport_".length();
                date = name.substring(beginIndex, endIndex);
            } else {
                int conferenceIndex = name.indexOf("UC_Conference_");
                if (conferenceIndex >= 0 && endIndex > 0) {
                    beginIndex = conferenceIndex + "UC_Conference_".length();
                    date = name.substring(beginIndex, endIndex);
                } else {
                    int accessClientIndex = name.indexOf("UC_AccessClient_");
                    if (accessClientIndex >= 0 && endIndex > 0) {
                        beginIndex = accessClientIndex + "UC_AccessClient_".length();
                        date = name.substring(beginIndex, endIndex);
                    }
                }
            }
        }

        return date;
    }

    /**
     * Deletes plain files whose name date parses as older than three days, and cleans a
     * subdirectory named "breakpad" (the first 8 characters of "breakpad/") by modification time;
     * other directories are kept. Does nothing until initLogFiles has set logDir.
     */
    final void cleanExpiredLogs() {
        if (logDir != null) {
            File[] files = logDir.listFiles();
            if (files != null && files.length > 0) {
                for (final File file : files) {
                    if (!file.isDirectory()) {

                        final String toDateStr = extractDateFromName(file.getName());
                        if (isExpiredLog(toDateStr)) {
                            file.delete();
                        }
                    } else {
                        if (file.getName().equals("breakpad/".substring(0, 8))) {
                            deleteExpiredFiles(file);
                        }
                    }
                }
            } else {
                Log.d(TAG, "deleteExpiredLog->there is no logfile in path " + logDir.getAbsolutePath());
            }
        }
    }

    private static File createLogFile(String dir, String prefix, String currentDate, int appendIndex, String fileSuffix) {
        // The name is prefix + date, then "_N" when appendIndex > 0, then the suffix; an existing
        // file over 5 MB (5 * 1024 * 1024 bytes) recurses with the next index, e.g. a full
        // UC_Android_D.log moves on to UC_Android_D_1.log.
        String name = prefix + currentDate + (appendIndex > 0 ? "_" + appendIndex : "") + fileSuffix;
        File file = new File(dir, name);
        LogUtil.logAtLevel(TAG, Log.DEBUG, "initLogFile->logFilePath=%s", file.getAbsolutePath());

        try {
            if (file.exists()) {
                if (file.length() > (5 * 1024 * 1024)) { // > 5M
                    return createLogFile(dir, prefix, currentDate, appendIndex + 1, fileSuffix);
                }
            } else {
                file.createNewFile();
            }

            // Passing ownerOnly false grants read and write access to all users, not just the
            // owner.
            file.setWritable(true, false);
            file.setReadable(true, false);
        } catch (IOException e) {
            Log.w(TAG, "initLogFile->io exception: " + e.getMessage());
        }

        return file;
    }

    /**
     * 检测是否需要创建新的log文件<br>
     * 1.检测日志文件是否被删除<br>
     * 2.检测日志是否跨天<br>
     * 3.检测日志文件是否达到5M<br>
     * android、conference两个日志文件都参与检测
     * 
     * @return
     */
    public static boolean needsNewLogFile() {
        if (androidLogFile == null || !androidLogFile.exists()) {
            return true;
        }

        if (conferenceLogFile == null || !conferenceLogFile.exists()) {
            return true;
        }

        // 日志是否跨天
        String currentDate = String.valueOf(DateTimeUtil.formatDate(new Date(), 2));
        if (!currentDate.equals(currentLogDate)) {
            return true;
        }

        // 日志文件是否都小于5M
        if (androidLogFile.length() < (5 * 1024 * 1024) && conferenceLogFile.length() < (5 * 1024 * 1024)) {
            // Reached only when both files are under 5 MB; e.g. android at 6 MB and conference at
            // 1 MB falls through to true.
            return false;
        }

        return true;
    }

    /**
     * 添加conference log并刷出
     * 
     * @param text
     */
    public static void addTransportLog(String text) {
        if (text == null) {
            return;
        }
        // Unlike the android buffer, transport entries are flushed on every add.
        conferenceLogs.add(text);
        flushTransportLogs();
    }

    /**
     * 添加日志
     * 
     * @param callback 日志添加完成回调
     * @param logs 待添加的日志
     * @param logFile 日志文件
     */
    private synchronized static void uploadLogs(ItemCallback callback, List<String> logs, File logFile) {
        // An empty buffer runs the callback at once with null, so uploadAllLogs still starts the
        // upload.
        if (logs.isEmpty()) {
            if (callback != null) {
                callback.onItem(null);
            }
            return;
        }

        // 获取临时数据，logs会被更新
        String[] temp = logs.toArray(new String[logs.size()]);
        // Copying and clearing while holding the class lock keeps two flushes from taking the same
        // entries.
        logs.clear(); // 数据转存到temp中

        new LogWriterTask().executeOnExecutor(ExecutorUtil.singleThreadExecutor, temp, logFile, callback);
    }

    public boolean isExpiredLog(String logDateStr) {
        Calendar cal = Calendar.getInstance();
        // The cutoff is now minus three days, time of day included; when parseDate returns null,
        // the file is kept.
        cal.add(Calendar.DATE, -3); // 3 days expired
        final Date deleteDate = cal.getTime();
        Date fileModificationDate = DateTimeUtil.parseDate(logDateStr, 2);
        if (fileModificationDate != null) {
            return fileModificationDate.before(deleteDate);
        }

        return false;
    }

    /**
     * 上传日志入口
     * 1）将本次执行操作前所有日志刷出
     * 
     * @param handler 上传进度等待回调
     */
    public static void uploadAllLogs(JobHandler handler) {
        // The flush calls UploadStartCallback itself when the buffer is empty, and otherwise
        // passes it on to LogWriterTask.
        ItemCallback onLogFlushed = new UploadStartCallback(handler);
        uploadLogs(onLogFlushed, androidLogs, androidLogFile);
    }

    private void deleteExpiredFiles(File crashRoot) {
        if (crashRoot != null) {
            File[] files = crashRoot.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    // The cutoff is computed again for each file; any entry last modified more
                    // than three days ago is deleted.
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, -3); // 3 days expired
                    final Date deleteDate = cal.getTime();
                    cal.setTimeInMillis(file.lastModified());
                    Date fileModificationDate = cal.getTime();
                    if (fileModificationDate != null && fileModificationDate.before(deleteDate)) {
                        file.delete();
                        Log.d(TAG, "delete expired log success,the log path is:" + file.getAbsolutePath());
                    }
                }
            } else {
                Log.d(TAG, "deleteExpiredLog->there is no logfile in path " + crashRoot.getAbsolutePath());
            }
        }
    }
}
