/*
 * Builds the paths of the app's local storage folders and creates them on demand. Most getters
 * append a fixed sub-folder to one of three bases: the root from getRootDir (external storage when
 * writable, else internal), the internal files path, or the log path. Each then runs
 * FileUtil.ensureDir before returning. getRootDir re-selects the root into the shared static
 * rootDir on every call and runs initDirectory when that folder is absent; initDirectory creates
 * the root, a .nomedia marker and every sub-folder. moveInternalDataToExternal copies internal
 * entries to the external root and deletes each original.
 */
package com.sellelor.uc.base.common;

import com.sellelor.common.baselib_tmp.util.LogBaseUtil;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.PermissionUtil2;
import com.sellelor.uc.base.util.TimerUtil2;

import app.calendar.CalendarManager;

import java.io.File;

/**
 * 存放本地文件的相关路径访问接口
 */

public class AppDirectories {
    private static final String TAG = "h";

    /**
     * Starting value only; every call to getRootDir, initDirectory or selectRootPath overwrites it
     * with the external or internal root.
     */
    private static String rootDir = Constants2.externalFilesDirPath + "AppData/uc/";
    private static String lastDir = "";

    /**
     * Puts an empty .nomedia file in dir, the Android marker that keeps media scanners from
     * indexing the folder. An existing file is left alone, and any exception is logged rather than
     * thrown.
     */
    private static void hideDir(File dir) {
        try {
            File file = new File(dir.getAbsolutePath() + "/.nomedia");
            if (!file.exists()) {
                file.createNewFile();
                LogUtil.printf(TAG, " hideDir -> nomedia file create success: %s", file.getAbsolutePath());
            }
        } catch (Exception e) {
            LogUtil.d(TAG, " hideDir -> nomedia file create failed", e);
        }
    }

    /**
     * 获取box目录
     * @return box目录
     */
    public static String getBoxDir() {
        // Unlike the other getters, this path has no trailing slash, so callers must add a
        // separator before a file name.
        String boxDir = getLogDir() + "box";
        FileUtil.ensureDir(boxDir);
        return boxDir;
    }
    /**
     * 获取breakpad目录
     * @return breakpad目录
     */
    public static String getBreakpadDir() {
        String breakpadDir = getLogDir() + "breakpad/";
        FileUtil.ensureDir(breakpadDir);
        return breakpadDir;
    }

    /**
     * 获取缓存目录
     * @return 缓存目录
     */
    public static String getCacheDir() {
        // Always under internal storage, whether or not external storage is writable.
        String cacheDir = getInternalRootDir() + "cache/";
        FileUtil.ensureDir(cacheDir);
        return cacheDir;
    }


    /**
     * 获取云日志目录
     * @return 云日志目录
     */
    public static String getCloudLogsDir() {
        String cacheDir = getLogDir() + "cloudlogs/";
        FileUtil.ensureDir(cacheDir);
        return cacheDir;
    }

    /**
     * 获取文档目录
     * @return 文档目录
     */
    public static String getDocsDir() {
        String filePath;
        // With storage permission, docs go under the external root. Otherwise they go under
        // getRootDir, which may itself still resolve to external storage when it is writable.
        if (PermissionUtil2.hasStoragePermission()) {
            filePath = getExternalRootDir() + "docs/";
        } else {
            filePath = getRootDir() + "docs/";
        }
        FileUtil.ensureDir(filePath);
        return filePath;
    }

    /**
     * 获取下载目录
     * @return 下载目录
     */
    public static String getDownloadDir() {
        String downloadDir = getRootDir() + "download/";
        FileUtil.ensureDir(downloadDir);
        return downloadDir;
    }

    /**
     * 获取外部存储存放目录
     * @return 外部存储存放目录
     */
    public static String getExternalRootDir() {
        // Only builds the path; it neither checks nor creates the folder.
        return DeviceInfoUtil.getExternalStoragePath() + "AppData/uc/";
    }


    /**
     * 获取内部存储上的存储根目录
     * @return 内部存储根目录
     */
    public static String getInternalRootDir() {
        return DeviceInfoUtil.getFilesDirPath();
    }


    /**
     * 获取日志目录
     * @return 日志目录
     */
    public static String getLogDir() {
        String logDir;
        // The log base comes from the calendar manager when the calendar SDK runs alone, and
        // otherwise from the shared log utility. Either way it does not depend on rootDir, and a
        // trailing slash is appended.
        if (CalendarSdkUtil.isCalendarSdkAlone()) {
            logDir = CalendarManager.getInstance().getLogDir() + "/";
        } else {
            logDir = LogBaseUtil.INSTANCE.getLogDirPath(MyApplication.getAppContext()) + "/";
        }
        FileUtil.ensureDir(logDir);
        return logDir;
    }

    /**
     * 获取用户头像目录
     * @return 用户头像目录
     */
    public static String getAvatarDir() {
        String avatarDir = getRootDir() + "avatar/";
        FileUtil.ensureDir(avatarDir);
        return avatarDir;
    }

    /**
     * 获取存储根目录
     * @return 存储根目录
     */
    public static String getRootDir() {
        // Reselects the root on each call, so if external storage writability changes between
        // calls, later paths move to the other base.
        selectRootPath();

        // Sub-folder getters reach initDirectory through here whenever the root folder is missing.
        if (!FileUtil.exists(rootDir)) {
            initDirectory();
        }
        return rootDir;
    }

    /**
     * 获取临时文件目录
     * @return 临时文件目录
     */
    public static String getTempDir() {
        String tempDir = getRootDir() + "temp/";
        FileUtil.ensureDir(tempDir);
        return tempDir;
    }

    /**
     * 获取图片存放目录
     * @return 图片目录
     */
    public static String getImageDir() {
        String imageDir = getRootDir() + "image/";
        FileUtil.ensureDir(imageDir);
        return imageDir;
    }


    /**
     * 获取视频存放目录
     * @return 视频目录
     */
    public static String getVideoDir() {
        String videoDir = getRootDir() + "video/";
        FileUtil.ensureDir(videoDir);
        return videoDir;
    }


    /**
     * 获取语音存放目录
     * @return 语音目录
     */
    public static String getVoiceDir() {
        String voiceDir = getRootDir() + "voice/";
        FileUtil.ensureDir(voiceDir);
        return voiceDir;
    }

    /**
     * 初始化应用存储文件目录
     */
    public static void initDirectory() {
        // 存储外部存储文件目录.
        if (DeviceInfoUtil.isExternalStorageWritable()) {
            LogUtil.print(TAG, "initDirectory->has sdcard, will use external path");
            rootDir = getExternalRootDir();
        } else {
            LogUtil.print(TAG, "initDirectory->not has sdcard, will use internal path");
            rootDir = getInternalRootDir();
        }
        // 创建RootDir目录
        File mainDir = new File(rootDir);
        if (!mainDir.exists()) {
            boolean createSuccess = mainDir.mkdirs();
            // If mkdirs fails, none of the sub-directories are created (each would ask for the
            // missing root again); when there is no free space a retry task is posted as well.
            if (!createSuccess) {
                LogUtil.e(TAG, "initDirectory->create root path failure, rootpath = " + rootDir);
                if (!DeviceInfoUtil.hasFreeSpaceAtPath(rootDir)) {
                    TimerUtil2.post2(new RootPathRetryTask());
                }
                return;
            }
        }
        hideDir(mainDir);
        // 临时文件夹
        File tempDir = new File(getTempDir());
        // Each getter here has already run FileUtil.ensureDir on its path, so this exists check
        // and mkdir act only if that call left the folder missing.
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }

        // 缓存文件夹
        File cacheDir = new File(getCacheDir());
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        // 日志文件夹
        File logDir = new File(getLogDir());
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        // The false ownerOnly argument grants read, write and execute to all users, not just the
        // owner; the same applies to the breakpad folder below.
        logDir.setReadable(true, false);
        logDir.setWritable(true, false);
        logDir.setExecutable(true, false);


        // 崩溃日志文件夹
        File breakpadDir = new File(getBreakpadDir());
        if (!breakpadDir.exists()) {
            breakpadDir.mkdir();
        }
        breakpadDir.setReadable(true, false);
        breakpadDir.setWritable(true, false);
        breakpadDir.setExecutable(true, false);



        // 云日志文件夹
        File tempLogDir = new File(getCloudLogsDir());
        if (!tempLogDir.exists()) {
            tempLogDir.mkdir();
        }

        // 下载文件夹
        File downloadDir = new File(getDownloadDir());
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }

        // 图片文件夹
        File imageDir = new File(getImageDir());
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }

        // 视频文件夹
        File videoDir = new File(getVideoDir());
        if (!videoDir.exists()) {
            videoDir.mkdir();
        }


        // 语音文件夹
        File voiceDir = new File(getVoiceDir());
        if (!voiceDir.exists()) {
            voiceDir.mkdir();
        }


        // 头像文件夹
        File avatarDir = new File(getAvatarDir());
        if (!avatarDir.exists()) {
            avatarDir.mkdir();
        }

        // 文档文件夹
        File docsDir = new File(getDocsDir());
        // The docs path is chosen by storage permission rather than by rootDir, so it may be
        // created outside the root built above.
        if (!docsDir.exists()) {
            docsDir.mkdir();
        }
    }

    /**
     * 根据外部存储是否可写选择存储根目录
     */
    public static void selectRootPath() {
        // 存储外部存储文件目录.
        if (DeviceInfoUtil.isExternalStorageWritable()) {
            LogUtil.print(TAG, "initDirectory->has sdcard, will use external path");
            rootDir = getExternalRootDir();
        } else {
            LogUtil.print(TAG, "initDirectory->not has sdcard, will use internal path");
            rootDir = getInternalRootDir();
        }
    }

    /**
     * 数据由内部存储移动到外部存储
     */
    public static void moveInternalDataToExternal() {
        // Both roots are read directly rather than through getRootDir, so no folder is created
        // before copying.
        String internalRootPath = AppDirectories.getInternalRootDir();
        String externalRootPath = AppDirectories.getExternalRootDir();

        File[] files = FileUtil.listFiles(internalRootPath);
        // A null listing ends the method with nothing copied.
        if (files == null) {
            LogUtil.e(TAG, "cutInternalDataToExternal->no subdir exist in internal");
            return;
        }
        // 将内部存储文件目录等移动至外部(log目录忽略)
        for (File file : files) {
            // The test matches "/log" anywhere in the absolute path, so an entry such as
            // files/logo.png is skipped along with files/log.
            if (!file.getAbsolutePath().contains("/log")) {
                // Keeps the last path segment and appends it to the external root; for example,
                // /x/files/cache gives cache.
                String fileName = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(File.separatorChar) + 1);
                // The internal copy is removed only once the copy succeeded, so this is a move.
                if (FileUtil.copy(file.getAbsolutePath(), externalRootPath + fileName, false)) {
                    FileUtil.delete(file.getAbsolutePath());
                }
            }
        }
    }
}
