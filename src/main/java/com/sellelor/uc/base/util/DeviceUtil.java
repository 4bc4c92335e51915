/*
 * Static helpers report facts about the device and the running app: locale, process memory, screen
 * and status-bar size, storage space, network type, installed packages and permissions. Other
 * helpers launch system screens such as the package installer, settings, dialer or a URI viewer.
 * Most methods take a Context from the caller, while others use MyApplication's app context.
 * Shared state lives in ConfigStore: a privacy-approval flag and a persisted client id, plus a
 * JSON array of upgrade version records that addVersionRecord appends to and getVersionRecords
 * reads back, filters and de-duplicates. Path helpers fall back to IntentKeys defaults when the
 * system gives no usable directory, and otherwise return paths ending in a slash.
 */
package com.sellelor.uc.base.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.common.ConfigStore;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.IntentKeys;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.UpgradeHelper;
import com.sellelor.uc.biz.settings.VersionInfo;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备常用属性信息
 */
public class DeviceUtil {
    /**
     * Tag used for every LogUtil and Log call in this class.
     */
    private static String logTag = "DeviceUtil";

    /**
     * android ids treated as invalid
     */
    private static final List<String> blockedAndroidIds = new ArrayList<String>() {{
        // The list is filled once by the instance initializer of an anonymous ArrayList subclass.
        // isValidAndroidId lowercases its input before looking it up here, so any entry added must
        // itself be lowercase to ever match.
        add("9774d56d682e549c");
        add("0123456789abcdef");
    }};

    /*机型信息***********************************************************************************/

    /**
     * 获取当前客户端的语言类型
     *
     * @return
     */
    public static int getLanguageType() {
        String language = "";
        int languageCode = 2;
        // From API 26 the DISPLAY-category locale is read, which can differ from the format
        // locale. Older versions have only the single default locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            language = Locale.getDefault(Locale.Category.DISPLAY).getLanguage();
        } else {
            language = Locale.getDefault().getLanguage();
        }
        // Only a language code starting with "zh" maps to 1, and every other code maps to 2. For
        // example, "zh" gives 1 while "en" or "" gives 2.
        if (language.startsWith("zh")) {
            languageCode = 1;
        } else {
            languageCode = 2;
        }
        return languageCode;
    }

    /**
     * 根据进程PId获取进程名称
     *
     * @param context
     * @return
     */
    public static String getCurrentProcessName(Context context) {
        // Stays null when no running process has this pid, so callers must handle a null result.
        String processName = null;
        try {
            int pId = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception during the lookup is printed and leaves the result null. This includes
            // a null process list failing in the loop.
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pId) {
                    processName = info.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * Asks ActivityManager for the memory info of exactly one pid, this process, so index 0 is
     * always ours. The returned dalvikPrivateDirty is in kilobytes, which is why getDeviceInfo
     * appends "KB".
     */
    public static int getDalvikPrivateDirty(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int[] myMempid = new int[] {android.os.Process.myPid()};
        Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(myMempid);
        Debug.MemoryInfo bundle = memoryInfo[0];
        // cur private dirty memory
        return bundle.dalvikPrivateDirty;
    }

    /**
     * 获取当前系统SDK版本号
     *
     * @return
     */
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 获取当前手机屏幕高
     */
    public static int getScreenHeight(Activity activity) {
        // A null activity yields 0 instead of throwing. getScreenWidth handles null the same way.
        if (activity == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm with the default display's size in pixels as the window manager
        // reports it.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取当前手机屏幕宽
     */
    public static int getScreenWidth(Activity activity) {
        // Same as getScreenHeight but returns the pixel width.
        if (activity == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * app签名
     */
    public static byte[] getSignature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is returned. A missing package, an empty
            // signatures array or any other exception is logged and makes the method return null.
            return packageInfo.signatures[0].toByteArray();
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.info(logTag, "getSignatureInfo->exception: %s", e.getMessage());
        } catch (Exception e) {
            LogUtil.info(logTag, "getSignatureInfo->exception: %s", e.getMessage());
        }
        return null;
    }

    /**
     * 获得电量栏高度
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        try {
            Resources resources = activity.getResources();
            // Looks up the platform dimen resource "status_bar_height" by name. If it is absent
            // the id is 0 and getDimensionPixelSize throws, which is caught, so the method returns
            // 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            result = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            LogUtil.errorWithCause(logTag, "getStatusBarHeight -> failed: ", e);
        }
        return result;
    }

    /**
     * return total size of sdcard
     *
     * @return
     */
    public static long getTotalExternalStorageSize() {
        long totalExternalStorageSize = 0;
        // Returns 0 when external storage is not mounted. That differs from getAvailableBytes,
        // which uses -1 for failure.
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            // blockSize is held in a long, so the product is computed in long arithmetic. For
            // example, 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 bytes without
            // wrapping.
            totalExternalStorageSize = blockSize * stat.getBlockCount();
        }

        return totalExternalStorageSize;
    }

    /**
     * 返回sdcard 剩余大小
     *
     * @param path
     * @return
     */
    public static long getAvailableBytes(File path) {
        // Free space is the available block count times the block size of the volume holding path.
        // Any failure, such as a missing path, returns -1 so it cannot be confused with a real 0.
        try {
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } catch (Exception e) {
            Log.e(logTag, "获取 sdcard 缓存大小 出错，请查看AndroidManifest.xml 是否添加了sdcard的访问权限");
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * get version records from config
     */
    public static List<VersionInfo> getVersionRecords() {
        List<VersionInfo> versionInfos = new ArrayList<>();
        // Records are kept as one JSON array string under "upgrade_version_record". A missing or
        // empty value makes the JSONArray constructor throw, which is caught, and the method
        // returns an empty list.
        String config = ConfigStore.getInstance().getString("upgrade_version_record");
        try {
            JSONArray array = new JSONArray(config);
            // Each element must carry version_name, version_timestamp and version_desc. A
            // malformed element throws out of the loop, but entries already added are kept and
            // still returned.
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                VersionInfo info = new VersionInfo();
                info.versionName = obj.getString("version_name");
                info.timestamp = obj.getLong("version_timestamp");
                info.description = obj.getString("version_desc");
                // Records that UpgradeHelper.shouldSkip accepts with false are dropped.
                // Duplicates, as judged by VersionInfo.equals, are also dropped, keeping the first
                // occurrence, because addVersionRecord appends without checking.
                if (!UpgradeHelper.shouldSkip(info, false)) {
                    if (!versionInfos.contains(info)) {
                        versionInfos.add(info);
                    }
                }
            }
            LogUtil.info(logTag, "getVersionRecords -> version records = " + versionInfos.toString());
        } catch (final Exception e) {
            LogUtil.error(logTag, "getVersionRecords error");
            e.printStackTrace();
        }
        return versionInfos;
    }

    /**
     * 检测SD卡是否安装并且拥有读写权限
     *
     * @return
     */
    public static boolean canUseExternalStorage() {
        // Both conditions are required: the external storage state must be MEDIA_MOUNTED and
        // PermissionUtil2 must report storage permission.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&
                PermissionUtil2.hasStoragePermission();
    }

    /**
     * 安装下载完成的升级包
     *
     * @param saveFilePath 升级包保存路径
     */
    public static void installApk(final Context context, final String saveFilePath) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N) {//判读版本是否兼容7.0
            Uri apkUri = FileProvider.getUriForFile(MyApplication.getAppContext(),
                    context.getPackageName() + ".FileReceiveActivity.fileprovider", new File(saveFilePath));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(saveFilePath)), "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        //Intent.FLAG_ACTIVITY_NEW_TASK这个flag表示以新task方式启动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 26, installing packages from this app requires the user to allow unknown
        // sources for it, so the intent is launched only once canRequestPackageInstalls is true.
        if (sdkInt >= Build.VERSION_CODES.O) {//判读版本是否兼容8.0
            // On this branch context is cast to Activity for RxPermissions, so callers on API 26+
            // must pass an Activity when the install permission is not yet granted.
            if (context.getPackageManager().canRequestPackageInstalls()) {
                context.startActivity(intent);
            } else {
                //提示用户允许安装未知来源app权限弹窗
                new com.tbruyelle.rxpermissions2.RxPermissions((Activity)context).request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // If granted, the intent built above, with its URI grant and new-task
                            // flag, is launched. If refused, the user is sent to the
                            // unknown-app-sources settings screen and no install is started.
                            if (granted) {
                                LogUtil.info(logTag, "installUpgrade -> success to request install packages permission");
                                context.startActivity(intent);
                            } else {
                                Intent settingIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                context.startActivity(settingIntent);
                                LogUtil.error(logTag, "installUpgrade -> failed to request install packages permission!");
                            }
                        }
                    });
            }
        } else {
            // Below API 26 there is no install permission to check, so the installer is launched
            // directly.
            context.startActivity(intent);
        }
    }

    /**
     * 当前选中的网络是否为EDGE/EVDO网络
     *
     * @param context 上下文
     * @return true表示是2G/3G网
     */
    public static boolean isEdgeOrEvdoNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = telephonyManager.getNetworkType();
        // Only EDGE, EVDO rev. 0 and EVDO rev. A count. Every other type, including GPRS and LTE,
        // returns false.
        return networkType == TelephonyManager.NETWORK_TYPE_EDGE
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A;
    }

    /**
     * 当前设备是否为中国区语言环境（兼容8.0）
     *
     * @param context 上下文
     * @return true表示为中国区 false不是中国区
     */
    public static boolean isChinaLocale(Context context) {
        Locale locale = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            locale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            locale = Locale.getDefault();
        }
        // Requires language "zh" and country "CN", both compared case-insensitively. For example,
        // zh_CN gives true, while zh_TW or plain zh with no country gives false.
        return locale != null && "zh".equalsIgnoreCase(locale.getLanguage()) && "CN".equalsIgnoreCase(locale.getCountry());
    }

    /**
     * 是否是HTCT329d系列机器
     *
     * @return true表示是 false表示不是
     */
    public static boolean isHtcT329dModel() {
        String model = android.os.Build.MODEL;
        //去掉所有空格
        model = model.toLowerCase().replaceAll("\\s*", "");
        //human：HTC T329d
        if (model.equals("htct329d")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设备平台语言是否为英文语言
     *
     * @param context   上下文
     * @return true表示系统为英文语言 false系统语言为非英文
     */
    public static boolean isEnglishLanguage(Context context) {
        // Compares the configuration locale's language code exactly with "en", so English for any
        // country passes, and an empty language from getLanguage2 fails.
        String language = getLanguage2(context);
        if ("en".equals(language)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当前界面是否不在排除列表中
     *
     * @param activity 需要判断的界面
     * @return true：不在排除列表中，false：在排除列表中
     */
    public static boolean isNotInExcludedActivities(Context activity) {
        if (activity == null) {
            return false;
        }

        // Matching is by exact class name against IntentKeys.excludedActivities. A subclass of an
        // excluded activity therefore counts as not excluded, and a null context returns false.
        String currentActivity = activity.getClass().getName();
        for (Class<?> clazz : IntentKeys.excludedActivities) {
            if (clazz.getName().equals(currentActivity)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isTopActivity(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is requested, and its top activity's class name must equal
        // className exactly. className must be non-null, and an empty task list returns false.
        List<ActivityManager.RunningTaskInfo> taskInfos = manager.getRunningTasks(1);

        if (taskInfos.size() > 0) {
            LogUtil.debug(logTag, "onTopActivity->className==" + className + "   TopActivityName==" + taskInfos.get(0).topActivity.getClassName());
            if (className.equals(taskInfos.get(0).topActivity.getClassName())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 路径所在存储的可用空间是否不小于1MB
     *
     * @param path
     * @return
     */
    public static boolean isFileLargerThan1Mb(String path) {
        // Despite the name, this checks free space on the volume holding path, not a file's size.
        // A -1 failure or 0 returns false, and otherwise the threshold is 1,048,576 bytes.
        long fileSize = getAvailableBytes(new File(path));
        if (fileSize <= 0) {
            return false;
        }
        return fileSize >= (long)1024 * 1024;
    }

    /**
     * 路径所在存储的可用空间是否不小于指定大小
     *
     * @param path
     * @param expectSize
     * @return
     */
    public static boolean isFileLargerThan(String path, long expectSize) {
        // Same check as isFileLargerThan1Mb with a caller-chosen threshold. Even an expectSize of
        // 0 returns false when free space is 0 or unreadable.
        long fileSize = getAvailableBytes(new File(path));
        if (fileSize <= 0) {
            return false;
        }
        return fileSize >= expectSize;
    }

    /**
     * tells if there is a call in progress at the moment
     *
     * @param context
     * @return
     */
    public static boolean isCallInProgress(Context context) {
        // get the telephony manager
        TelephonyManager telefonyManager = (TelephonyManager)(context.getSystemService(Context.TELEPHONY_SERVICE));

        // see the state of the phone to test if there is a call in progress at the moment
        boolean callInProgress = (TelephonyManager.CALL_STATE_OFFHOOK == telefonyManager.getCallState() ||
                TelephonyManager.CALL_STATE_RINGING == telefonyManager.getCallState());

        // Off-hook or ringing both count as a call in progress; only the idle state gives false.
        return callInProgress;
    }

    /**
     * checks whether screen is on using powermanager isScreenOn() method
     *
     * @param context
     * @return
     */
    public static boolean isScreenOn2(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean screenOn = powerManager.isScreenOn();
        return screenOn;
    }

    public static boolean isManufacturer(String maker) {
        // A null or empty maker returns false. Otherwise the check is a case-insensitive
        // comparison with Build.MANUFACTURER.
        if (TextUtil.isEmpty(maker))
            return false;

        if (android.os.Build.MANUFACTURER.equalsIgnoreCase(maker)) {
            return true;
        }
        return false;
    }

    /**
     * 是否前台显示
     *
     * @param context
     * @return true表示在前台显示 false表示在后台显示
     */
    public static boolean isAppInForeground(Context context) {
        //包名
        String packageName = context.getPackageName();

        //获取Activity管理器
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        //获取当前正在运行的任务（Activity）
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);

        //如果正在运行的任务包名是我们自己的应用，表示当前应用正处于前台
        if (runningTaskInfos.size() > 0 && packageName.equals(runningTaskInfos.get(0).topActivity.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前设备ID是否合法
     *
     * @return true表示合法 false表示不合法
     */
    public static boolean isValidAndroidId(String androidId) {
        if (TextUtils.isEmpty(androidId)) {
            return false;
        }
        // The id is lowercased before lookup, so uppercase variants of a blocked id are rejected
        // too. A null or empty id is never valid.
        return !blockedAndroidIds.contains(androidId.toLowerCase());
    }

    public static boolean isChineseLanguage(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Reads the locale from the resources configuration rather than Locale.getDefault, so it
        // follows the app's resource configuration. The language code must end with "zh".
        return config.locale.getLanguage().endsWith("zh");

    }

    /**
     * add version info, save to config
     * @param versionInfo
     */
    public static void addVersionRecord(VersionInfo versionInfo) {
        LogUtil.info(logTag, "addVersionInfo -> new info = " + versionInfo.toString());
        // Reads the same "upgrade_version_record" key that getVersionRecords parses.
        String config = ConfigStore.getInstance().getString("upgrade_version_record");
        LogUtil.info(logTag, "addVersionInfo -> version records = " + config.toString());
        try {
            JSONArray array;
            // An empty stored value starts a fresh array. Otherwise the existing array is parsed,
            // and the new record is appended at its end.
            if (!TextUtils.isEmpty(config)) {
                array = new JSONArray(config);
            } else {
                array = new JSONArray();
            }

            final JSONObject data = new JSONObject();

            // These key names must stay identical to the ones getVersionRecords reads, or stored
            // records will fail to parse back.
            data.put("version_name", versionInfo.versionName);
            data.put("version_timestamp", versionInfo.timestamp);
            data.put("version_desc", versionInfo.description);

            array.put(data);
            // The array is written back only after the record has been added. A JSON failure
            // earlier leaves the stored value unchanged and is only logged.
            ConfigStore.getInstance().putString("upgrade_version_record", array.toString());
            LogUtil.info(logTag, "addVersionInfo -> success, new version records = " + array.toString());
        } catch (final Exception e) {
            e.printStackTrace();
            LogUtil.error(logTag, "addVersionInfo -> error");
        }
    }

    /**
     * 跳转到浏览器打开uri
     *
     * @param uri     待打开的uri
     * @param context 上下文
     */
    public static void openUri(Uri uri, Context context) {
        // No chooser and no FLAG_ACTIVITY_NEW_TASK are added, so callers pass an Activity context.
        // If no app handles the URI, startActivity throws to the caller.
        Intent viewIntent = new Intent();
        viewIntent.setAction(Intent.ACTION_VIEW);
        viewIntent.setData(uri);
        context.startActivity(viewIntent);
    }

    /**
     * 检查录音权限
     */
    public static boolean checkRecordAudioPermission(Context context) {

        boolean result = true;
        // Below API 23 permissions are granted at install time, so a blocked microphone can only
        // be detected by actually starting a short AMR recording into the voice directory.
        if (DeviceUtil.getSdkVersion() < Build.VERSION_CODES.M) {
            MediaRecorder recorder = new MediaRecorder();
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                String outPutFileName = AppDirectories.getVoiceDir() + "check_audio.amr";
                recorder.setOutputFile(outPutFileName);
                recorder.prepare();
                recorder.start();
            } catch (Exception e) {
                LogUtil.exception(logTag, "startRecording->exception: %", e);
                result = false;
            } finally {
                // 录音启动失败时只释放，不再停止
                if (result) {
                    try {
                        // stop is attempted only after a successful start; its own failure is
                        // logged but does not change the result.
                        recorder.stop();
                    } catch (Exception e) {
                        LogUtil.warn(logTag, "recording stop exception");
                    }
                }
                // release runs on every path in finally, so the recorder's native resources are
                // always freed.
                recorder.release();
            }
        } else {
            // From API 23 the runtime permission state is trusted instead of a test recording.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                result = false;
        }
        return result;

    }

    /** start Network Setting activity */
    public static void openNetworkSettings(Context context) {
        try {
            Intent intent = null;
            // Above API 10 the public wireless-settings action is used. Older versions name the
            // settings component directly.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            } else {
                intent = new Intent();
                intent.setComponent(new ComponentName(
                        "com.android.settings",
                        "com.android.settings.WirelessSettings"));
                intent.setAction(Intent.ACTION_VIEW);
            }
            context.startActivity(intent);
        } catch (Exception ex) {
            // If the first launch fails, the general settings screen is tried. A second failure is
            // only logged, so the method never throws.
            LogUtil.warn(logTag, " startNetworkSettings-> start Network Settings failed!");
            try {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (Exception e) {
                LogUtil.warn(logTag, " startNetworkSettings-> start Settings failed!");
            }
        }
    }

    /**
     * 检测摄像头是否可用
     *
     * @return
     */
    public static boolean checkCameraAvailable() {

        boolean result = true;

        //检测权限
        if (!PermissionUtil2.hasCameraPermission())
            return false;

        Camera mCamera = null;
        try {
            // 判断是否有摄像头
            if (MyApplication.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // Opening the default camera proves it is present and not held elsewhere. Any open
                // failure returns false.
                mCamera = Camera.open();
            } else {
                LogUtil.warn(logTag, "has not camera service");
                return false;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "Open back-facing camera error: " + e.getMessage());
            return false;
        } finally {
            if (mCamera != null) {
                // finally also runs on the early returns, so an opened camera is always released
                // for other users.
                mCamera.release();
            }
        }
        return result;
    }

    /**
     * 是否有QQ ，可以分享内容给好友
     *
     * @param pContext
     * @return
     */
    public static boolean hasQqInstalled(Context pContext) {
        // Scans every installed package and matches either of two package names
        // case-insensitively.
        List<PackageInfo> apps = pContext.getPackageManager().getInstalledPackages(0);
        if (apps != null) {
            for (int i = 0; i < apps.size(); i++) {
                PackageInfo info = apps.get(i);
                String packageName = info.packageName;

                if (packageName.equalsIgnoreCase("com.tencent.qqlite") || packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有 微信
     *
     * @param pContext
     * @return
     */
    public static boolean hasWeChatInstalled(Context pContext) {
        // Same scan as hasQqInstalled, but with a single package name compared case-sensitively.
        List<PackageInfo> apps = pContext.getPackageManager().getInstalledPackages(0);
        if (apps != null) {
            for (int i = 0; i < apps.size(); i++) {
                PackageInfo info = apps.get(i);
                String packageName = info.packageName;

                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;

    }



    /**
     * 获取设备参数信息信息
     *
     * @param ctx
     * @return
     */
    public static Map<String, String> getDeviceInfo(Context ctx) {
        Map<String, String> infos = new HashMap<String, String>();
        // A null context gives an empty map rather than an exception.
        if (ctx == null) {
            return infos;
        }
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the literal string "null" so the map never holds
                // null values.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
                // memory class of the app
                int appMemory = getMemoryClass2(ctx);
                infos.put("appMemory", appMemory + "MB");
                //获取当前进程占用内存大小
                int size = getDalvikPrivateDirty(ctx);
                infos.put("currentMemory", size + "KB");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught here. If the package lookup fails, the version
            // and memory keys are simply absent.
            Log.e(logTag, "an error occured when collect package info", e);
        }
        // Every declared field of Build is read reflectively, keyed by field name, such as MODEL
        // or BRAND. A field whose read or toString fails is logged and skipped, so one bad field
        // does not stop the rest.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.e(logTag, "an error occured when collect crash info", e);
            }
        }
        return infos;
    }

    /**
     * 获取设备参数信息信息 (拼接为字符串)
     *
     * @param ctx
     * @return
     */
    public static String getDeviceInfoString(Context ctx) {
        Map<String, String> infos = getDeviceInfo(ctx);
        StringBuffer sb = new StringBuffer();
        // Each entry becomes one "key=value" line. The map is a HashMap, so line order is
        // unspecified.
        for (Map.Entry entry : infos.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        infos.clear();

        return sb.toString();
    }

    /**
     * version1 version2
     *
     * @param version1
     * @param version2
     *            1大于2则返回正数 1等于2则返回0 1小于2则返回负数
     *
     */
    public static int compareVersion(String version1, String version2) {
        int ret = 0;
        // Either argument being null returns 0, the same as equal versions.
        if (version1 == null || version2 == null) {
            return ret;
        }

        // Versions are split on literal dots and compared part by part as integers through
        // TextUtil.toInt.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");

        if (v1 == null || v2 == null) {
            return ret;
        }

        // When one version runs out of parts first, the longer one is greater whatever the
        // remaining values. For example, "1.0" against "1.0.0" returns -1.
        int num = Math.max(v1.length, v2.length);
        int vsub1, vsub2;
        for (int i = 0; i < num; i++) {
            if (v1.length < i + 1) {
                return -1;
            }
            if (v2.length < i + 1) {
                return 1;
            }
            vsub1 = TextUtil.toInt(v1[i]);
            vsub2 = TextUtil.toInt(v2[i]);
            if (vsub1 - vsub2 != 0) {
                // The raw difference is returned, not just its sign. For example, "1.2.10" against
                // "1.2.9" returns 1, and "2.0" against "5.0" returns -3.
                return vsub1 - vsub2;
            }
        }
        return ret;
    }

    /**
     * dip 转成 px
     *
     * @param dip
     * @return
     */
    public static float convertDipToPixel(float dip) {
        // Uses the application context's display metrics, so no caller context is needed. For
        // example, at density 2.0, 8 dip becomes 16.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                MyApplication.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * 拷贝到剪贴板
     *
     * @param content
     */
    public static void copyToClipboard(String content) {
        // Null or empty content is ignored. Otherwise the text is placed on the clipboard through
        // the ClipboardManager service.
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager cmb = (ClipboardManager) MyApplication
                    .getAppContext().getSystemService(
                            Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
        }
    }

    /**
     * 拨打电话
     *
     * @param telPhone
     */
    public static void dialPhone(Context context, String telPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The number is appended to "tel:" without encoding.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone)));
    }

    /**
     * dipToPixelSize 转换显示单位 dp --> px
     *
     * @param context
     * @param dip
     * @return
     */
    public static int dipToPixelSize(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel. For example,
        // 3 dip at density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * to judge whether the external storage is mounted
     *
     * @return
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /** return android id（type is String） */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // Any exception is swallowed, leaving "". The setting itself may also be null, which
            // isValidAndroidId treats as invalid.
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
        }
        return androidId;
    }

    /**
     * return the available bytes of sdcard
     *
     * @return
     */
    public static long getAvailableExternalStorageSize() {
        // Returns 0 when external storage is not mounted. The size is computed the same way as
        // getAvailableBytes, but without the -1 failure value.
        long availableExternalStorageSize = 0;
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            availableExternalStorageSize = availableBlocks * blockSize;
        }

        return availableExternalStorageSize;
    }

    /**
     * 获取当前客户端使用的版本号
     *
     * @return
     */
    public static int getClientVersionCode() {
        int clientVersionCode = 0;
        try {
            Context context = MyApplication.getAppContext();
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Stays 0 if the package lookup fails.
            clientVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.warn(logTag + "-->getClientVersionCode", "exception==" + e.getMessage());
            e.printStackTrace();
        }
        return clientVersionCode;
    }

    /**
     * 获取当前客户端使用的版本名称
     *
     * @return
     */
    public static String getClientVersionName() {
        String clientVersionName = "";
        try {
            Context context = MyApplication.getAppContext();
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Stays "" if the lookup fails. It can still be null when the package declares no
            // version name.
            clientVersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.exception(logTag, "getClientVersionName->exception", e);
        }
        return clientVersionName;
    }

    /**
     * 获取客户端标识(clientid)
     *
     * @return
     */
    public static String getClientId() {
        // Until the privacy-approval flag is true, the method returns "" and neither reads nor
        // stores an id.
        if(!ConfigStore.getInstance().getBoolean("sp_key_is_privacy_approved", false)) {
            return "";
        }
        String clientId = ConfigStore.getInstance().getString("client_id");
        // On the first call after approval an id is created and persisted under "client_id", so
        // later calls return the same value. The Android id is used when valid, and a random UUID
        // otherwise.
        if(TextUtil.isEmpty(clientId)) {
            clientId = getAndroidId(MyApplication.getAppContext());
            if (!isValidAndroidId(clientId)) {
                clientId = UUID.randomUUID().toString();
            }
            ConfigStore.getInstance().putString("client_id", clientId);
        }
        return clientId;
    }

    /**
     * 获取外部存储Files目录路径，/storage/emulated/0(注意：外部存储中的存储路径)
     *
     * @return
     */
    public static String getExternalStoragePath() {

        // getExternalFilesDir can return null when external storage is unavailable.
        File externalDir = MyApplication.getInstance().getExternalFilesDir(null);
        String externalPath = externalDir == null ? null : externalDir.getAbsolutePath();

        // A null, blank or non-existent path is replaced by IntentKeys.defaultExternalPath, which
        // is returned as is. A real path gets a trailing slash.
        if (null == externalPath || "".equals(externalPath.trim()) || !FileUtil.exists(externalPath)) {
            externalPath = IntentKeys.defaultExternalPath;
        } else {
            if (!externalPath.endsWith("/")) {
                externalPath = externalPath + "/";
            }
        }
        LogUtil.debug(logTag, "getExternalStorage->externalPath = %s", externalPath);

        return externalPath;
    }

    public static String getFilesDirPath() {
        File filesDir = MyApplication.getAppContext().getFilesDir();
        // When the system files dir is null or missing, a "files" directory under the internal
        // data path is used instead and created if absent.
        if(filesDir == null || !filesDir.exists()) {
            filesDir = new File(getInternalStoragePath(), "files");
            if(!filesDir.exists()) {
                filesDir.mkdirs();
            }
        }

        String path = filesDir.getAbsolutePath();
        // The returned path always ends with "/", so callers can append file names directly.
        if (!path.endsWith("/")) {
            path += "/";
        }
        return path;
    }

    /**
     * 获得内部存储应用的私有目录路径，/data/data/xxx（类似于/data/data/com.packagename/）
     *
     * @return
     */
    public static String getInternalStoragePath() {
        //获得私有目录路径
        String internalPath = MyApplication.getAppContext().getApplicationInfo().dataDir;
        LogUtil.debug(logTag, "getInternalStorage->internalPath = %s", internalPath);
        // A null or blank data dir falls back to IntentKeys.defaultInternalPath, which is returned
        // unchanged. Otherwise a trailing slash is ensured.
        if (null == internalPath || "".equals(internalPath.trim())) {
            internalPath = IntentKeys.defaultInternalPath;
        } else {
            if (!internalPath.endsWith("/")) {
                internalPath = internalPath + "/";
            }
        }

        return internalPath;
    }

    /**
     * 获取当前系统语言
     *
     * @param context 上下文
     * @return 语言
     */
    public static String getLanguage2(Context context) {
        // Reads the resources configuration locale; a null locale yields "" rather than null.
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale != null) {
            return locale.getLanguage();
        }
        return "";
    }

    /**
     * 获得当前应用临时可用的内存大小(Mb)
     *
     * @return
     */
    public static int getMemoryClass2(Context ctx) {
        // The memory class is the per-app heap limit in megabytes as reported by ActivityManager.
        return ((ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }

    /**
     * 获得用bytes表示的app用于cache的内存大小（通过从memoryClass乘以1024*1024得到）
     *
     * @return
     */
    public static int getHeapBytes(Context ctx, float memoryPercent) {
        int memoryClass = getMemoryClass2(ctx);
        // The result is memoryPercent times the memory class times 1,048,576, rounded. For
        // example, 0.125 × 256 MB = 33,554,432 bytes. Math.round on a float saturates, so results
        // above Integer.MAX_VALUE come back as 2,147,483,647.
        int heapBytes = Math.round(memoryPercent * memoryClass * 1024 * 1024);
        return heapBytes;
    }

    /**
     * 获得当前网络信息类型
     *
     * @param context 上下文
     * @return 0 离线, 1 wifi, 2 移动网络2G, 3 移动网络3G, 4 移动网络4G
     */
    public static int getNetworkType2(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //无网络权限，返回离线
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        //应用包可以确定用户设备的网络连接状态的基本信息
        if (mConnectivity != null) {
            // From API 23 Wi-Fi means the active network has a Wi-Fi transport. Older versions
            // check whether the Wi-Fi NetworkInfo is connected or connecting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上判断为WIFI模式的方法
                Network network = mConnectivity.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities networkCapabilities = mConnectivity.getNetworkCapabilities(network);
                    if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return 1;
                    }
                }
            } else {//6.0以下判断方法
                NetworkInfo mWifi = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mWifi != null && mWifi.isConnectedOrConnecting()) {
                    return 1;
                }
            }
        }

        // Anything not detected as Wi-Fi is classified by the telephony network type alone. A
        // missing TelephonyManager reports 0.
        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephony == null) return 0;

        int subType = mTelephony.getNetworkType();
        // Radio types map to 2 for 2G, 3 for 3G and 4 for LTE. For example, HSPAP returns 3.
        switch (subType) {
            //2G
            case TelephonyManager.NETWORK_TYPE_GPRS:    //联通2.5G GPRS 171.2Kbps
            case TelephonyManager.NETWORK_TYPE_EDGE:    //移动2.75G EDGE 384Kbps
            case TelephonyManager.NETWORK_TYPE_CDMA:    //电信2G CDMA 14.4Kbps
            case TelephonyManager.NETWORK_TYPE_1xRTT:   //电信2.5G 1X RTT 307.2Kbps
            case TelephonyManager.NETWORK_TYPE_IDEN: {  //移动2G IDEN 20Kbps
                LogUtil.info(logTag, "getNetWorkType ==2G===subType:" + subType);
                return 2;
            }

            //3G
            case TelephonyManager.NETWORK_TYPE_HSDPA:   //移动3.5G HSDPA 3.6Mbps/s, 3g 3.1M-42Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA:    //电信3.75G HSPA 700Kbps-1.7Mbps
            case TelephonyManager.NETWORK_TYPE_EHRPD:   //电信3.75G EHRPD 1.5M-2M, 3g
            case TelephonyManager.NETWORK_TYPE_UMTS:    //联通3G(WCDMA) UMTS 2-3MbP/s
            case TelephonyManager.NETWORK_TYPE_EVDO_A:  //电信3.5G EVDO rev.A 3.1Mbps
            case TelephonyManager.NETWORK_TYPE_HSPAP:   //联通3.75G HSPAP
            case TelephonyManager.NETWORK_TYPE_HSUPA:   //联通3.5G HSUPA
            case TelephonyManager.NETWORK_TYPE_EVDO_0:  //电信3G(CDMA2000 1xEvDO rev.0) EVDO rev.0 2.4Mbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B:  //电信3.75G EVDO rev.B 14.7Mbps
            {
                LogUtil.info(logTag, "getNetWorkType ==3G===subType:" + subType);
                return 3;
            }

            //4G
            case TelephonyManager.NETWORK_TYPE_LTE: {     //联通4G LTE 3.1M-42Mbps
                LogUtil.info(logTag, "getNetWorkType ==4G===subType:" + subType);
                return 4;
            }

            // Any type not listed above, including NETWORK_TYPE_UNKNOWN and newer radio types, is
            // reported as 0.
            default: {
                LogUtil.info(logTag, "getNetWorkType ==offline===subType:" + subType);
                return 0;
            }
        }
    }

    public static boolean hasSdcard()
    {
        // Delegates entirely to DeviceInfoUtil.isExternalStorageWritable.
        return DeviceInfoUtil.isExternalStorageWritable();
    }
}
