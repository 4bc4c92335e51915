/*
 * Collects recent logs, selected databases and feedback attachments into one zip and uploads it,
 * reporting each outcome to a JobHandler as a message. run() first tries to resend the download
 * URL stored by a previous upload. Otherwise zipAndUpload builds the archive through zipLogFiles
 * and zipLog, and uploadZip passes it to FileTransportManager with this object as the callback.
 * ConfigManager keys hold the last URL, result, zip path and time between runs, so a recent URL or
 * zip can be reused. cancelUpload and zipAndUpload lock on this object, so a cancel either stops
 * the upload before it starts or cancels the running task.
 */
package com.sellelor.uc.base.log;

import android.os.Message;
import android.text.TextUtils;

import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.ZipUtils;
import com.sellelor.uc.biz.settings.FeedAttach;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class LogUploader
        implements FileTransportFS.FSUploadCallBack, Runnable {
    private static final String TAG = "LogUploader";
    /**
     * Receives every result message; the constructor rejects null, so later code never checks it.
     */
    private JobHandler jobHandler;
    /**
     * Set by cancelUpload and read under the same lock in zipAndUpload.
     */
    private boolean canceled;
    /**
     * Task id returned by fsUpload. It stays zero until an upload starts, and cancelUpload only
     * cancels a transfer when it is above zero.
     */
    private long uploadTaskId;

    // Upper bound, in bytes, of the logs collected per log category.
    private static final int UPLOAD_LOG_LIMIT = 15 * 1024 * 1024;

    /**
     * Running byte totals per log category, checked and raised by acceptLogFile. A category stops
     * taking files once its total reaches UPLOAD_LOG_LIMIT.
     */
    private int androidLogBytes = 0;
    private int accessClientLogBytes = 0;
    private int fileTransportLogBytes = 0;
    private int otherLogBytes = 0;
    private int conferenceLogBytes = 0;

    /**
     * Log files are sorted with this before selection, so the order decides which files fit into
     * each category's quota.
     */
    private Comparator<File> fileComparator = new FileModifiedComparator(this);

    public LogUploader(JobHandler handler) {
        if (handler == null) {
            throw new IllegalArgumentException("Invalid param of jobHandler is null");
        }
        this.jobHandler = handler;
    }

    /**
     * Posts JOB_SUCCEED with the stored URL and returns true only when all four hold: the last
     * upload succeeded, the last feedback was not sent, the URL is non-empty, and the stored time
     * is under 300000 ms (five minutes) old. For example, a time two minutes ago reuses the URL,
     * while six minutes returns false and the caller zips again. The stored time is written by
     * zipLog when the zip is built.
     */
    private boolean attemptReuseLastLogUrl() {
        boolean lastSendFeedbackResult = ConfigManager.getInstance().getBooleanValue("last_feedback_result");
        boolean lastLoguploadResult = ConfigManager.getInstance().getBooleanValue("last_logupd_result");
        String lastLogupdUrl = ConfigManager.getInstance().getStringValue("last_logupd_url");
        long lastLogupTime = ConfigManager.getInstance().getLongValue("last_logupd_time");

        if ((lastLoguploadResult) && (!lastSendFeedbackResult) && (!TextUtils.isEmpty(lastLogupdUrl)) && (System.currentTimeMillis() - lastLogupTime < 300000L)) {
            LogUtil.info(TAG, "attempReuseLastLogUrl->lastUpdUrl = %s", new Object[]{lastLogupdUrl});

            Message msg = new Message();
            msg.obj = lastLogupdUrl;
            msg.what = JobHandler.JOB_SUCCEED;
            this.jobHandler.sendMessage(msg);

            return true;
        }
        return false;
    }

    /**
     * Deletes each entry directly inside the temp dir, where zipLog writes its archives; it is
     * called only after a successful upload. Each delete is guarded separately, so one failure
     * does not stop the loop.
     */
    private void clearZipLog() {
        String zipTempDir = AppDirectories.getTempDir();
        File file = new File(zipTempDir);
        File[] files = file.listFiles();
        LogUtil.log(TAG, 4, "clearZipLog->上传完日志后清除缓存压缩文件", new Object[0]);
        if ((files != null) && (files.length > 0)) {
            for (File mFile : files) {
                try {
                    mFile.delete();
                } catch (Exception e) {
                    LogUtil.log(TAG, 6, "clearZipLog->" + e.getMessage(), new Object[0]);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the system ANR traces into the log dir as UC_ANR_traces.txt so that zipLog lists it.
     * The package-specific traces file is tried only when the first copy returns false.
     */
    private void copyAnrTraces() {
        String logDir = AppDirectories.getLogDir();
        String anrLogPath = logDir + "UC_ANR_traces.txt";

        if (!FileUtil.copyFile("/data/anr/traces.txt", anrLogPath, false)) {
            FileUtil.copyFile("/data/anr/traces_com.sellelor.uc.txt", anrLogPath, false);
        }
    }

    /**
     * The epoch milliseconds after the formatted date keep two zips built on the same date from
     * sharing a name.
     */
    private String generateZipName() {
        Date date = new Date();
        String zipFileName = "UC_Android_" + DateTimeUtil.formatDate(date, 2) + "_" + date.getTime() + "_log.zip";

        return zipFileName;
    }

    /**
     * Failure code 1 is posted when no zip exists, and code 8 when the size from FileUtil's mode 3
     * exceeds 200; otherwise the upload starts.
     */
    public void zipAndUpload(JobHandler jobHandler) {
        File zipFile = zipLogFiles();
        Message msg = Message.obtain(jobHandler);
        if ((zipFile == null) || (!zipFile.exists())) {
            msg.what = JobHandler.JOB_FAILED;
            msg.obj = Integer.valueOf(1);
            jobHandler.sendMessage(msg);
            return;
        }
        int size = (int) FileUtil.getFileOrFilesSize(zipFile.getAbsolutePath(), 3);
        if (size > 200) {
            LogUtil.info(TAG, "fileSize overSize, size=%d MB", new Object[]{Integer.valueOf(size)});
            msg.what = JobHandler.JOB_FAILED;
            msg.obj = 8;
            jobHandler.sendMessage(msg);
            return;
        }
        LogUtil.info(TAG, "zipFile->" + zipFile.getName() + ", path==" + zipFile.getAbsolutePath());

        // Shares the lock with cancelUpload. If the cancel came first, this returns without
        // posting anything. If it came later, uploadTaskId is already set and the cancel reaches
        // the running task.
        synchronized (this) {
            if (this.canceled) {
                return;
            }
            uploadZip(zipFile.getAbsolutePath(), jobHandler);
        }
    }

    /**
     * If the last upload failed and the last zip still exists and was modified under five minutes
     * ago, that same archive is returned for a retry. Otherwise at least 10485760 bytes (10 MiB)
     * must be free in the log dir, or failure code 5 is posted and null is returned.
     */
    public File zipLogFiles() {
        boolean lastUpdResult = ConfigManager.getInstance().getBooleanValue("last_logupd_result");
        String lastZipFileName = ConfigManager.getInstance().getStringValue("last_ziplog_path");
        File lastZipFile = new File(lastZipFileName);
        if ((!lastUpdResult) && (System.currentTimeMillis() - lastZipFile.lastModified() < 300000L) &&
                (lastZipFile.exists())) {
            LogUtil.info(TAG, "zipLogFiles->reuse last logzipfile: %s size: %d", new Object[]{lastZipFileName, Long.valueOf(lastZipFile.length())});

            return lastZipFile;
        }
        String logDirectory = AppDirectories.getLogDir();
        String zipLogFileName = generateZipName();

        if (!DeviceInfoUtil.hasFreeSpace(logDirectory, 10485760L)) {
            Message msg = Message.obtain(this.jobHandler);
            msg.what = JobHandler.JOB_FAILED;
            msg.obj = Integer.valueOf(5);
            this.jobHandler.sendMessage(msg);
            return null;
        }
        // Runs before zipLog lists the log dir, so the copied traces are included.
        copyAnrTraces();

        return zipLog(logDirectory, zipLogFileName);
    }

    /**
     * For fileType 0, only a transferedSize of 100 or more completes the upload; smaller values
     * change nothing and post nothing. On completion the temp zips are removed, the URL is posted
     * and stored, and the result is marked true so run() can reuse it. fileType 1 with 33 posts
     * failure code 33, and any other case posts an empty JOB_FAILED. Both failure paths mark the
     * result false, so the next zipLogFiles can resend a recent zip.
     */
    @Override
    public void callBack(long taskId, String fileName, String localPath, int fileType, int transferedSize, String downUrl, String md5) {
        if (fileType == 0) {
            if (transferedSize >= 100) {
                LogUtil.debug(TAG, "callBack->downURL = %s", new Object[]{downUrl});

                clearZipLog();
                Message msg = new Message();
                msg.obj = downUrl;
                msg.what = JobHandler.JOB_SUCCEED;
                this.jobHandler.sendMessage(msg);

                ConfigManager.getInstance().setString("last_logupd_url", downUrl);
                ConfigManager.getInstance().setBoolean("last_logupd_result", true);
            }
        } else if ((fileType == 1) && (transferedSize == 33)) {
            Message msg = new Message();
            msg.what = JobHandler.JOB_FAILED;
            msg.obj = 33;
            this.jobHandler.sendMessage(msg);
            ConfigManager.getInstance().setBoolean("last_logupd_result", false);
        } else {
            this.jobHandler.sendEmptyMessage(JobHandler.JOB_FAILED);
            ConfigManager.getInstance().setBoolean("last_logupd_result", false);
        }
    }

    @Override
    public void run() {
        if (!attemptReuseLastLogUrl()) {
            zipAndUpload(this.jobHandler);
        }
    }

    /**
     * Setting the flag under the lock blocks a zipAndUpload that has not yet entered its
     * synchronized block. A task that has already started is cancelled by its id.
     */
    public void cancelUpload() {
        synchronized (this) {
            this.canceled = true;
            if (this.uploadTaskId > 0L) {
                LogUtil.warn(TAG, "zipAndUpload -> task is start but canceled by user, so cancel FS Task");
                FileTransportManager.instance().cancelFSUploadByTaskId(this.uploadTaskId);
            }
        }
    }

    /**
     * The second fsUpload argument is a random value from 0 to 1000. On success the task id from
     * the response body is kept for cancelUpload. On failure JOB_ERROR is posted and the last
     * result is marked false.
     */
    public void uploadZip(String zipFilePath, JobHandler jobHandler) {
        ReturnMessage rsp = FileTransportManager.instance().fsUpload(zipFilePath, Math.round(Math.random() * 1000.0D), 82, this);
        if (rsp.isSuccess()) {
            this.uploadTaskId = ((Long) rsp.body).longValue();
        } else {
            jobHandler.sendEmptyMessage(JobHandler.JOB_ERROR);
            ConfigManager.getInstance().setBoolean("last_logupd_result", false);
        }
    }

    /**
     * Builds the file list in a fixed order: databases, then the rebuilt attach folder, then
     * sorted entries of the log dir. Returns null if the path is a file, if the dir lists nothing,
     * or if zipping throws.
     */
    public File zipLog(String logDirPath, String zipFileName) {
        File zipTempDir = new File(AppDirectories.getTempDir());
        if (!zipTempDir.exists()) {
            zipTempDir.mkdir();
        }

        List uploadFiles = new ArrayList();

        File logParentDir = new File(logDirPath);
        if (logParentDir.isFile()) {
            LogUtil.warn(TAG, "zipLog->Log path should not be a file: %s", new Object[]{logDirPath});
            return null;
        }
        // Each database (the one named in the user config, tudou.db, wk.db, and the main and extra
        // names from DataRepositoryProvider) is added only if its file exists.
        String userDbName = SessionManager3.getInstance().getUserConfig().getAsString("global_user_dbname");
        String userDbFullName = Constants2.dataDirPath + "/databases/" + userDbName;
        File userDbFile = new File(userDbFullName);
        if (userDbFile.exists()) {
            LogUtil.info(TAG, "upload db: " + userDbFullName);
            uploadFiles.add(userDbFile);
        }
        userDbFullName = Constants2.dataDirPath + "/databases/tudou.db";
        userDbFile = new File(userDbFullName);
        if (userDbFile.exists()) {
            LogUtil.info(TAG, "upload db: " + userDbFullName);
            uploadFiles.add(userDbFile);
        }
        userDbFullName = Constants2.dataDirPath + "/databases/wk.db";
        userDbFile = new File(userDbFullName);
        if (userDbFile.exists()) {
            LogUtil.info(TAG, "upload db: " + userDbFullName);
            uploadFiles.add(userDbFile);
        }
        userDbName = DataRepositoryProvider.instance.getMainDbName();
        userDbFullName = Constants2.dataDirPath + "/databases/" + userDbName;
        userDbFile = new File(userDbFullName);
        if (userDbFile.exists()) {
            LogUtil.info(TAG, "upload db: " + userDbFullName);
            uploadFiles.add(userDbFile);
        }
        userDbName = DataRepositoryProvider.instance.getExtraDbName();
        userDbFullName = Constants2.dataDirPath + "/databases/" + userDbName;
        userDbFile = new File(userDbFullName);
        if (userDbFile.exists()) {
            LogUtil.info(TAG, "upload db: " + userDbFullName);
            uploadFiles.add(userDbFile);
        }

        // The substring drops the trailing slash, giving logDirPath + "attach". Removing the
        // folder first keeps attachments from an earlier run out of this zip.
        String attachPath = logDirPath + "attach/".substring(0, "attach/".length() - 1);
        FileUtil.removeDirectory(attachPath);

        List attachlist = (List) SessionManager3.getInstance().getAttribute("extra_feedback_imagelist");
        // The folder is recreated only when the session holds an image list. Entries with an empty
        // path or a missing source file are skipped.
        if (attachlist != null) {
            FileUtil.ensureDirectory(attachPath);
            for (Object attachItem : attachlist) {
                FeedAttach feedAttach = (FeedAttach) attachItem;
                if (TextUtils.isEmpty(feedAttach.path)) {
                    continue;
                }
                File srcfile = new File(feedAttach.path);
                if (srcfile.exists()) {
                    File clonefile = new File(logDirPath + File.separator + "attach/" + srcfile.getName());
                    FileUtil.copyFileStream(srcfile, clonefile, false);
                }
            }
        }

        // Listed after the attach folder is built, so the folder appears among the entries.
        File[] logFiles = logParentDir.listFiles();
        if ((logFiles == null) || (logFiles.length <= 0)) {
            LogUtil.warn(TAG, "zipLog->no log can upload in dir: %s", new Object[]{logDirPath});
            return null;
        }
        Arrays.sort(logFiles, this.fileComparator);
        for (File logFile : logFiles) {
            // The attach folder is added whole. Any other entry is tried with acceptLogFile first,
            // directories included. Only rejected entries reach collectDirFiles, which contributes
            // files only for breakpad, tanglogs or cloudlogs directories.
            if ((logFile.isDirectory()) && (logFile.getName().equals("attach/".substring(0, "attach/".length() - 1)))) {
                uploadFiles.add(logFile);
            } else if (acceptLogFile(logFile)) {
                uploadFiles.add(logFile);
                LogUtil.debug(TAG, "zipLog->logFileName = %s, path = %s", new Object[]{logFile.getName(), logFile.getAbsolutePath()});
            } else {
                uploadFiles.addAll(collectDirFiles(logFile, new String[]{"breakpad/", "tanglogs/", "cloudlogs/"}));
            }
        }

        File dstZipFile = new File(zipTempDir + File.separator + zipFileName);

        LogUtil.info(TAG, "zipLog->zipFileName: %s, size = %d", new Object[]{dstZipFile.getName(), Integer.valueOf(uploadFiles.size())});
        try {
            // On IOException the stored zip path and time stay unchanged, so no reuse of this
            // archive is recorded.
            ZipUtils.zipFiles(uploadFiles, dstZipFile);

            ConfigManager.getInstance().setString("last_ziplog_path", dstZipFile.getAbsolutePath());
            ConfigManager.getInstance().setLong("last_logupd_time", System.currentTimeMillis());
            return dstZipFile;

        } catch (IOException e) {
            LogUtil.error(TAG, "zipLog->exception", e);
            return null;
        }
    }

    /**
     * Each name carries a trailing slash, which is stripped before comparing. For a matching
     * directory only its direct children are returned, not nested contents; otherwise the list is
     * empty.
     */
    private List<File> collectDirFiles(File folder, String[] collects) {
        List collectFiles = new ArrayList();
        for (String collect : collects) {
            if ((folder.isDirectory()) && (folder.getName().equals(collect.substring(0, collect.length() - 1)))) {
                File[] breakpadFiles = folder.listFiles();
                for (File bfile : breakpadFiles) {
                    collectFiles.add(bfile);
                }
            }
        }
        return collectFiles;
    }

    /**
     * Rejects anything last modified more than three days before now. A category is chosen by the
     * first name fragment that matches, in order. The limit is checked before adding, so the last
     * accepted file can push a total past it: at 14 MiB a 5 MiB file is still accepted, reaching
     * 19 MiB, and the next file is rejected. Names containing "UC_ANR_" are accepted without being
     * counted.
     */
    private boolean acceptLogFile(File logFile) {
        long lastModifyTime = logFile.lastModified();
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, -3);

        if (lastModifyTime < now.getTimeInMillis()) {
            return false;
        }

        String logFileName = logFile.getName();

        if (logFileName.contains("UC_Android_")) {
            if (this.androidLogBytes < UPLOAD_LOG_LIMIT)
                this.androidLogBytes = ((int) (this.androidLogBytes + logFile.length()));
            else
                return false;
        } else if (logFileName.contains("UC_AccessClient_")) {
            if (this.accessClientLogBytes < UPLOAD_LOG_LIMIT)
                this.accessClientLogBytes = ((int) (this.accessClientLogBytes + logFile.length()));
            else
                return false;
        } else if (logFileName.contains("UC_FileTransport_")) {
            if (this.fileTransportLogBytes < UPLOAD_LOG_LIMIT)
                this.fileTransportLogBytes = ((int) (this.fileTransportLogBytes + logFile.length()));
            else
                return false;
        } else if (logFileName.contains("UC_Conference_")) {
            if (this.conferenceLogBytes < UPLOAD_LOG_LIMIT)
                this.conferenceLogBytes = ((int) (this.conferenceLogBytes + logFile.length()));
            else
                return false;
        } else if (!logFileName.contains("UC_ANR_")) {
            if (this.otherLogBytes < UPLOAD_LOG_LIMIT)
                this.otherLogBytes = ((int) (this.otherLogBytes + logFile.length()));
            else
                return false;
        }
        return true;
    }
}
