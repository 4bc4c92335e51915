/*
 * Static helpers that report device and app state (free and total storage, package version and
 * signature, locale, memory, network type, screen size, installed packages) and launch system
 * screens such as settings, the dialler, a browser view or the package installer. Most take a
 * Context, and many use the application context from MyApplication. Two values persist in
 * ConfigManager: the client id under client_id, and a JSON array of version records under
 * upgrade_version_record that addVersionRecord appends to and getVersionRecords reads back. The
 * space checks all go through getAvailableBytes, whose -1 failure result they treat as no space.
 * The final group of methods are aliases that delegate to the ones above.
 */
package com.sellelor.uc.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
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

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.VersionInfo;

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

public class DeviceInfoUtil {
	
	/**
	 * Tag passed to the log calls in this class.
	 */
	static String logTag = "x";
	
	/**
	 * 判断某路径是否有至少1M字节的硬盘空间
	 * @param path 被检查的路径
	 * @return      true：有，false：没有或读写异常
	 */
	public static boolean hasFreeSpaceAtPath(String path) {
		File file = new File(path);
		long availableBytes = getAvailableBytes(file);
		// getAvailableBytes returns -1 when StatFs fails and 0 for a full volume, so both return
		// false here before the 1 MiB (1048576-byte) threshold is checked.
		if (availableBytes <= 0) {
			return false;
		}
		//保留至少预留空间1M字节
		return availableBytes >= 1048576;
	}
	
	/**
	 * 判断外部存储空间能否读写
	 * @return      true：有，false：没有
	 */
	public static boolean isExternalStorageMounted() {
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 检测外部存储剩余空间大小
	 * @return      long 剩余字节数
	 */
	public static long getExternalAvailableBytes() {
		long blockSize = 0;
		long blockCount = 0;
		// An unmounted volume returns 0, the same value a full volume gives.
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			blockSize = stat.getBlockSize();
			blockCount = stat.getAvailableBlocks();
			// Free bytes are block size times available blocks, e.g. 4096-byte blocks × 250000
			// free blocks = 1024000000 bytes; both operands are long.
			return blockSize * blockCount;
		}
		return 0;
	}
	
	/**
	 * 获取客户端版本号
	 * @return
	 */
	public static int getClientVersionCode(){
		// Stays 0 if the package lookup throws, so 0 means the version could not be read.
		int clientVersion = 0;
		try {
			Context context = MyApplication.getAppContext();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			clientVersion = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.error(logTag + "-->getClientVersionCode", "exception==" + e.getMessage());
			e.printStackTrace();
		}
		return clientVersion;
	}
	
	public static String getClientVersionName() {
		try {
			Context context = MyApplication.getAppContext();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String clientVersion = packageInfo.versionName;
			return clientVersion;
		}
		catch (PackageManager.NameNotFoundException e) {
			LogUtil.error(logTag, "getClientVersionName->exception", e);
			// A failed lookup gives an empty string rather than null.
			return "";
		}
	}
	
	/**
	 * 获取当前系统语言代码  zh or en
	 * @param ctx
	 * @return
	 */
	public static String getLanguageCode(Context ctx){
		// Reads the locale from this context's resource configuration, not from Locale.getDefault
		// as isChineseLocale and getLanguageType do.
		Locale locale = ctx.getResources().getConfiguration().locale;
		if(locale != null){
			return locale.getLanguage();
		}
		return "";
	}

	/**
	 * 获取当前应用全部分配的内存大小
	 * @param ctx
	 * @return
	 */
	public static int getAppMemoryClass(Context ctx){
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// The memory class is the per-app heap limit in megabytes; getMemoryFractionBytes and
		// collectDeviceInfo build on it.
		return am.getMemoryClass();
	}
	
	public static String getFilesDirPath() {
		String filesDirPath = null;
		File dir = null;
		// The platform files dir is preferred; only when it is null or missing is a files folder
		// created under the data dir from getInternalStoragePath.
		dir = MyApplication.getAppContext().getFilesDir();
		if(dir == null || !dir.exists()){
			dir = new File(getInternalStoragePath(), "files");
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}

		filesDirPath = dir.getAbsolutePath();
		// The result always ends with a slash, so callers can append a file name directly.
		if (!(filesDirPath.endsWith("/"))) {
			filesDirPath = filesDirPath + "/";
		}
		return filesDirPath;
	}
	
	/**
     * 获取应用内部存储根目录
     */
	public static String getInternalStoragePath() {
		Context context = MyApplication.getAppContext();
		String internalPath = context.getApplicationInfo().dataDir;
		LogUtil.debug(logTag, "getInternalStorage->internalPath = %s", internalPath);
		//get internal path failed
		if(internalPath == null || "".equals(internalPath.trim())){
			internalPath = Constants2.dataDirPath;
		}else{
			if (!internalPath.endsWith("/")) {
				internalPath += "/";
			}
		}
		
		return internalPath;
	}
	
	public static int getPrivateDirtyMemoryKb(Context ctx){
	     
	     
	     ActivityManager actMgr = (ActivityManager)ctx. getSystemService(Context.ACTIVITY_SERVICE); 

	     // Only this process's pid is queried, so the array has one entry at index 0;
	     // dalvikPrivateDirty is in kilobytes.
	     Debug.MemoryInfo[] memInfo = actMgr.getProcessMemoryInfo(new int[]{ android.os.Process. myPid()}); 

	     return memInfo[0].dalvikPrivateDirty; // 获取dirty内存信息
	 }
	
	/**
	 * Returns the device SDK revision
	 */
	public static int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 检测外部存储空间总大小
	 * @return      long 总字节数
	 */
	public static long getExternalTotalBytes() {
		long blockSize = 0;
		long blockCount = 0;
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			blockSize = stat.getBlockSize();
			// Uses the total block count, so unlike getExternalAvailableBytes this includes space
			// already in use.
			blockCount = stat.getBlockCount();
			return blockSize * blockCount;
		}
		return 0;
	}
	
	/**
	 * 判断是否为中文语言且是简体中文
	 * @param ctx
	 * @return
	 */
	public static boolean isChineseLocale(Context ctx){
		Locale locale;
		// From Android O the DISPLAY-category locale is used; older releases only offer
		// Locale.getDefault.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			locale =  Locale.getDefault(Locale.Category.DISPLAY);
		} else {
			locale =  Locale.getDefault();
		}
		// Language and country must both match, ignoring case, so zh_TW, or zh with no country,
		// returns false.
		if (locale != null
				&& "zh".equalsIgnoreCase(locale.getLanguage())
				&& "CN"
						.equalsIgnoreCase(locale
								.getCountry())) {
			return true;
		}
		return false;
	}
	
	/**
	 * 检查外部存储器是否可写
	 * @return
	 */
	public static boolean isExternalStorageWritable(){
		// Needs both a read-write mount and the storage permission as reported by PermissionUtil2.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&
				PermissionUtil2.hasStoragePermission()){
			return true;
		}
		return false;
	}
	
	/** 
	 * 是否为 HTC T329d 机型
	 */
	public static boolean isHtcT329dDevice(){
		// The model is lower-cased and all whitespace is removed before the comparison, so spacing
		// and case differences in Build.MODEL still match the fixed string.
		String model = Build.MODEL.toLowerCase().replaceAll("\\s*", "");
		if("htct329d".equals(model)){
			return true;
		}
		
		return false;
	}
	
    /**
     * 判断手机是否处于通话或来电响铃状态
     * @return 如果手机已经被占用，则返回true，否则返回false
     */
	public static boolean isInCall(Context ctx) {
		TelephonyManager telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// OFFHOOK covers a dialing or active call and RINGING an incoming one; any other state
		// returns false.
		if (TelephonyManager.CALL_STATE_OFFHOOK == telManager.getCallState()) {
			return true;
		}

		if (TelephonyManager.CALL_STATE_RINGING == telManager.getCallState()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 屏幕是否亮屏
	 * @return
	 */
	public static boolean isScreenOn2(Context ctx) {
		PowerManager powerManager = (PowerManager)ctx.getSystemService(Context.POWER_SERVICE);
		return powerManager.isScreenOn();
	}
	
	/**
	 * 获取当前应用程序是否在前台
	 * @return
	 */
	public static boolean isAppInForeground(Context ctx){
		String packageName = ctx.getPackageName();
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single top task is requested; the app counts as foreground when that task's top
		// activity belongs to this package.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks.size() > 0 && packageName.equals(tasks.get(0).topActivity.getPackageName())) {
			return true;
		}
		return false;
	}
	
	/**
	 * 当前语言是否为中文
	 * @param context
	 * @return
	 */
	public static boolean isChineseLanguage(Context context){
		Configuration appConfiguration = context.getResources().getConfiguration();
		Locale appLocal = appConfiguration.locale;
		String appLanguage = appLocal.getLanguage();
		
		// The test is endsWith on the language code, so zh passes and en fails.
		if(appLanguage.endsWith("zh")){
			return true;
		}
		
		return false;
	}

	/** 进入网络设置的界面: 首先尝试打开无线和网络界面, 如果不行则进入系统设置界面 */
	public static void openNetworkSettings(Context ctx) {
		try {
			Intent intent = null;
			// Above API 10 the public wireless-settings action is used; older releases target the
			// settings app's WirelessSettings component directly.
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
				intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			} else {
				intent = new Intent();
				ComponentName comp = new ComponentName(
						"com.android.settings",
						"com.android.settings.WirelessSettings");
				intent.setComponent(comp);
				intent.setAction("android.intent.action.VIEW");
			}
			ctx.startActivity(intent);
		} catch (Exception e) {
			// If the first launch throws, for example because no activity handles the intent, the
			// general settings screen is tried; a second failure is only logged.
			LogUtil.error(logTag, " startNetworkSettings-> start Network Settings failed!");
			try {
				ctx.startActivity(new Intent(Settings.ACTION_SETTINGS));
			} catch (Exception e1) {
				LogUtil.error(logTag, " startNetworkSettings-> start Settings failed!");
			}
		}
	}

	/**
	 * 将dp转化为像素
	 * @param context
	 * @param dp
	 * @return
	 */
	public static int dpToPx(Context context, float dp) {
		// 获取分辨率利率
		float scale = context.getResources().getDisplayMetrics().density;
		// 根据分辨率相乘得到
		int px = (int) (dp * scale + 0.5f);
		// Adding 0.5 before the int cast rounds to nearest, e.g. 3 dp at density 1.5 gives 4.5 +
		// 0.5 = 5.0, which becomes 5.
		return px;
	}

	/**
	 * 安装apk
	 * @param context
	 * @param filePath
	 */
	public static void installApk(Context context, String filePath) {
		String type = "application/vnd.android.package-archive";
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri contentUri = FileProvider.getUriForFile(MyApplication.getAppContext(),
					context.getPackageName() + ".FileReceiveActivity.fileprovider",
					new File(filePath));
			intent.setDataAndType(contentUri, type);
		} else {
			intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
		}

		//加个权限
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		//一定要有此句
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// From Android O the app needs the install-unknown-apps grant; without it RxPermissions
		// requests it and InstallPermissionConsumer receives the result along with the prepared
		// intent. That branch casts context to Activity, so callers reaching it must pass an
		// Activity.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
			if (haveInstallPermission) {
				context.startActivity(intent);
			} else {
				new com.tbruyelle.rxpermissions2.RxPermissions((Activity) context).request(new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"})
						.subscribe(new InstallPermissionConsumer(context, intent));
			}
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * 检查是否处于这个activity当中
	 * @param context
	 * @return
	 */
	public static boolean isTopActivity(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks.size() > 0) {
			String classname = tasks.get(0).topActivity.getClassName();
			LogUtil.debug(logTag, "onTopActivity->className==" + className + "   TopActivityName==" + classname);
			// Compares the full class name of the top task's top activity with className, which
			// must not be null.
			return className.equals(tasks.get(0).topActivity.getClassName()) ? true : false;
		}
		return false;
	}

	public static String getExternalStoragePath() {
		// Uses the app-specific external files dir; if it is null, blank or not found by FileUtil,
		// Constants2.externalFilesDirPath is returned without the trailing-slash step.
		File externalDir = MyApplication.getInstance().getExternalFilesDir(null);
		String externalPath = externalDir == null ? null : externalDir.getAbsolutePath();
		if(externalPath == null || "".equals(externalPath.trim()) || FileUtil.fileExists(externalPath) == false){
			externalPath = Constants2.externalFilesDirPath;
		}else{
			if (!externalPath.endsWith("/")) {
				externalPath += "/";
			}
		}
		LogUtil.debug(logTag, "getExternalStorage->externalPath = %s", externalPath);
		return externalPath;
	}

	/**
	 * 签名信息 byte
	 */
	public static byte[] getSignatureBytes(Context ctx){
		try{
			PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signature is returned; any failure, including a null or empty array,
			// is logged and the method returns null.
			Signature[] signatures = info.signatures;
			// only used first signature
			return signatures[0].toByteArray();
		}catch(PackageManager.NameNotFoundException e){
			LogUtil.info(logTag, "getSignatureInfo->exception: %s", e.getMessage());
		}catch(Exception e){
			LogUtil.info(logTag, "getSignatureInfo->exception: %s", e.getMessage());
		}
		return null;
	}
	
	public static boolean isEnglishLocale(Context context){
        String lang = getLanguageCode(context);
		// Exact match on the code from getLanguageCode, so only en qualifies.
		if ("en".equals(lang)) {
			return true;
		}
		return false;
	}
	
	/**
	 * dip转换成像素
	 * @param dip
	 * @return
	 */
	public static float dipToPixels(float dip){
		Resources r = MyApplication.getAppContext().getResources();
		// Unlike dpToPx this returns an unrounded float from the application context's metrics,
		// e.g. 10 dp at density 1.5 gives 15.0.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
		return px;
	}
	
	/**
	  * 获取客户端唯一标识
	  * @return
	  */
	public static String getClientId() {
		// The id is created once and cached under client_id, and later calls return the stored
		// value. On first use the Android id is tried, and a random UUID replaces it when it is
		// empty or on the blocked list.
		String clientId = ConfigManager.getInstance().getStringValue("client_id");
		if (TextHelper.isNullOrBlank(clientId)) {
			clientId = getAndroidId(MyApplication.getAppContext());
			if(!isNotBlockedAndroidId(clientId)) {
				clientId = UUID.randomUUID().toString();
			}
			// Whichever source was used is stored, so a random UUID also stays the same across
			// later calls.
			ConfigManager.getInstance().setString("client_id", clientId);
		}
		return clientId;
	}
	
	public static boolean isNotExcludedActivity(Context ctx) {
		if (ctx == null) {
			return false;
		}
		// Matching is by the context's runtime class name against Constants2.loginActivities; a
		// match or a null context gives false, and every other context gives true.
		String actClsName = ctx.getClass().getName();
		Class<?>[] loginActs = Constants2.loginActivities;
		for (Class<?> cls : loginActs) {
			if (cls.getName().equals(actClsName)) {
				return false;
			}
		}
		return true;
	}
	
	/**
     * 复制信息到剪切板
     * @param content 待复制内容
     */
    public static void copyToClipboard(String content){
    	// Null or empty content is ignored and the clipboard is left as it was.
    	if(!TextUtils.isEmpty(content)){
    		ClipboardManager cmb = (ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
    	}
    }
    
    /**
     * 匹配手机厂商
     * @param manufacturerName 参数为厂商的名称
     */
    public static boolean isManufacturer(String manufacturerName){
    	if(TextHelper.isNullOrBlank(manufacturerName)){
    		return false;
    	}
    	// Case-insensitive comparison with Build.MANUFACTURER; blank input has already returned
    	// false.
    	if(android.os.Build.MANUFACTURER.equalsIgnoreCase(manufacturerName)){
    		return true;
    	}
    	
    	return false;
    }

	/**
	 * 获取当前网络类型
	 * @return 0:离线, 1:WiFi, 2:2G, 3:3G, 4:4G
	 */
	public static int getNetworkType2(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without ACCESS_NETWORK_STATE it returns 0 without inspecting any network.
		int permission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE");
		if (permission != PackageManager.PERMISSION_GRANTED) {
			//没有网络权限
			return 0;
		}

		if (connectivityManager != null) {
			// From API 23 the active network's transports decide whether it is Wi-Fi; before that
			// the legacy Wi-Fi NetworkInfo must be connected or connecting. A non-Wi-Fi result
			// falls through to the cellular type below.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				Network network = connectivityManager.getActiveNetwork();
				if (network != null) {
					NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
					if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
						return 1;
					}
				}
			} else {
				NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
					return 1;
				}
			}
		}

		TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		if (telMgr == null) {
			return 0;
		}

		// The switch maps the cellular type to 2, 3 or 4; any type not listed there, including
		// unknown, returns 0.
		int subType = telMgr.getNetworkType();

		switch (subType) {
			// 2G
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				LogUtil.info(logTag, "getNetWorkType ==2G===subType:" + subType);
				return 2;
			// 3G
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				LogUtil.info(logTag, "getNetWorkType ==3G===subType:" + subType);
				return 3;
			case TelephonyManager.NETWORK_TYPE_LTE:
				// 4G
				LogUtil.info(logTag, "getNetWorkType ==4G===subType:" + subType);
				return 4;
		}
		LogUtil.info(logTag, "getNetWorkType ==offline===subType:" + subType);
		return 0;
	}
	
	/**
	 * 获取某路径下的空余硬盘字节数
	 * @param file 被检查的路径下的某个文件，或文件夹
	 * @return      long 剩余字节数，读写异常时返回-1
	 */
	public static long getAvailableBytes(File file) {
		long availableBytes = 0;
		try {
			// StatFs throws for a path it cannot stat, and any exception returns -1, which
			// hasFreeSpace and hasFreeSpaceAtPath treat as no space.
			StatFs stat = new StatFs(file.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			availableBytes = blockSize * availableBlocks;
		} catch (Exception e) {
			Log.e(logTag, "获取 sdcard 缓存大小 出错，请查看AndroidManifest.xml 是否添加了sdcard的访问权限");
			e.printStackTrace();
			return -1;
		}
		return availableBytes;
	}

	/**
	 * 获取状态栏高度
	 * @param activity
	 * @return
	 */
	public static int getStatusBarHeight(Activity activity) {
		try {
			Resources res = activity.getResources();
			// Looks up the framework dimen status_bar_height; if the id is 0,
			// getDimensionPixelSize throws and the method returns 0.
			int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
			return res.getDimensionPixelSize(resourceId);
		}catch (Exception e){
			LogUtil.warn(logTag, "getStatusBarHeight -> failed: ", e);
		}
		return 0;
	}

	/**
	 * 判断某路径是否有指定大小的硬盘空间
	 * @param path
	 * @param byteCount
	 * @return      true：有，false：没有或读写异常
	 */
    public static boolean hasFreeSpace(String path, long byteCount){
    	File file = new File(path);
		long availableBytes = getAvailableBytes(file);
		// -1 on failure and 0 free bytes both return false, even when byteCount is 0 or negative.
		if (availableBytes <= 0) {
			return false;
		}
		return availableBytes >= byteCount;
    }
	
	public static boolean isWeChatInstalled(Context ctx){
		final PackageManager packageManager = ctx.getPackageManager();// 获取packagemanager
		// Walks every installed package looking for an exact match on one fixed package name; the
		// list only holds packages visible to this app.
		List<PackageInfo> packages = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if(packages != null){
			for(int i = 0; i < packages.size(); i++){  
				if(packages.get(i).packageName.equals("com.tencent.mm")){
					return true;
				}
			}  
		}
		
		return false;
	}

    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     * 
     * @param version1
     * @param version2
     * @return
     */
	public static int compareVersion(String version1, String version2) {
		// Null on either side compares as equal.
		if (version1 == null || version2 == null) {
			return 0;
		}

		String delimiter = "\\.";

		// Splits on literal dots, and each part is parsed by TextHelper.parseIntOrZero, so a
		// non-numeric part counts as 0. E.g. 1.2.10 vs 1.2.9: the first two parts match, then 10 -
		// 9 returns 1.
		String[] array1 = version1.split(delimiter);
		String[] array2 = version2.split(delimiter);
		if (array1 == null || array2 == null) {
			return 0;
		}

		int maxLen = Math.max(array1.length, array2.length);
		for (int i = 0; i < maxLen; i++) {
			// When every shared part is equal, the version with more parts is the larger, so 1.2
			// vs 1.2.0 returns -1.
			if (array1.length < i + 1) {
				return -1;
			} else if (array2.length < i + 1) {
				return 1;
			} else {
				int f1 = TextHelper.parseIntOrZero(array1[i]);
				int f2 = TextHelper.parseIntOrZero(array2[i]);
				if (f1 != f2) {
					// Returns the raw difference, not just -1 or 1, e.g. 3.0 vs 1.0 returns 2.
					return f1 - f2;
				}
			}
		}

		return 0;
	}
	
	/**
	 * 取当前手机内存数 * item size
	 * @param ctx
	 * @param itemSize
	 * @return
	 */
	public static int getMemoryFractionBytes(Context ctx, float itemSize){
		int memClass = getAppMemoryClass(ctx);
		// itemSize is a fraction of the heap limit in bytes: memory class 256 and itemSize 0.125
		// give 0.125 × 256 × 1048576 = 33554432.
		return Math.round(itemSize * (float)memClass * 1024 * 1024);
	}
	
	/**
	 * <br>功能简述:获取屏幕宽度
	 * @param activity
	 * @return
	 */
	public static int getScreenWidth(Activity activity) {
		if(activity == null){
			return 0;
		}
		DisplayMetrics metric = new DisplayMetrics();
		// A null activity has already returned 0; otherwise the width comes from the default
		// display's metrics.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels; // 屏幕宽度
	}
	
	public static boolean hasCamera() {
		// A missing camera permission returns false before the camera is touched.
		if ( !PermissionUtil2.hasCameraPermission()) {
			return false;
		}
		
		boolean hasCamera = true;  
	    Camera cameraDevice = null;
        try {   
        	if (!MyApplication.getAppContext().getPackageManager().hasSystemFeature( PackageManager.FEATURE_CAMERA)) {
        		LogUtil.error(logTag, "has not camera service");
				return false;
			}
        	
        	// Opening the camera is the actual test, and any exception makes the result false;
        	// finally releases an opened camera so the device is not held by this check.
        	cameraDevice = android.hardware.Camera.open();
        }catch(Exception e) {        	
        	LogUtil.error(logTag, "Open back-facing camera error: " + e.getMessage());
        	hasCamera = false;
        }finally {
			if (cameraDevice != null) {
				cameraDevice.release();
			}
        	
        }
        
        return hasCamera;
	}
	
	/**
	 * Ids listed here are treated as unusable. Input is lower-cased before lookup, so entries must
	 * be stored in lower case.
	 */
	private static final List<String> blockedAndroidIds = new ArrayList<String>() {
		{
			add("9774d56d682e549c");
			add("0123456789abcdef");
		};
	};

	public static boolean isNotBlockedAndroidId(String strAndroidId) {
		if (TextUtils.isEmpty(strAndroidId)) {
			return false;
		}
		if (blockedAndroidIds.contains(strAndroidId.toLowerCase())) {
			return false;
		}
		return true;
	}
	
	public static void dialPhone(Context ctx, String telnum) {
		// ACTION_DIAL only opens the dialler with the number filled in. Unlike callPhone, no
		// FLAG_ACTIVITY_NEW_TASK is added, so ctx needs to be an Activity.
		Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telnum));
		ctx.startActivity(callIntent);
	}
	
	/**
	 * <br>功能简述:获取屏幕高度
	 * @param activity
	 * @return
	 */
	public static int getScreenHeight(Activity activity) {
		if(activity == null){
			return 0;
		}
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.heightPixels; // 屏幕高度
	}
	
	public static boolean canRecordAudio(Context ctx) {
		// Below API 23 there are no runtime permissions, so the microphone is probed by preparing
		// and starting a short AMR recording to a temp file.
		if (getSdkVersion() < 23) {
			MediaRecorder recorder = new MediaRecorder();
			try {
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setOutputFile(AppDirectories.getTempDir() + "check_audio.amr");

				recorder.prepare();
				recorder.start();
			} catch (Exception exception) {
				// An Exception during setup releases the recorder and reports false.
				LogUtil.error(logTag, "startRecording->exception: %", exception);
				recorder.release();
				return false;
			} catch (Throwable throwable) {
				try {
					recorder.stop();
				} catch (Exception e) {
					LogUtil.error(logTag, "recording stop exception");
				}
				recorder.release();
				throw throwable;
			}
			// On success the recorder is stopped and released; a stop failure is only logged and
			// still counts as success.
			try {
				recorder.stop();
			} catch (Exception e) {
				LogUtil.error(logTag, "recording stop exception");
			}
			recorder.release();
			return true;
		}

		// From API 23 only the RECORD_AUDIO grant is checked, with no probe.
		if (ContextCompat.checkSelfPermission(ctx, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
			return false;
		}
		return true;
	}
	
	public static boolean isQqInstalled(Context ctx){
		final PackageManager packageManager = ctx.getPackageManager();// 获取packagemanager
		List<PackageInfo> packages = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if(packages != null){
			for(int i = 0; i < packages.size(); i++){  
				String pckgName = packages.get(i).packageName;
				// Either of two fixed package names matches, ignoring case.
				if(pckgName.equalsIgnoreCase("com.tencent.qqlite") || pckgName.equalsIgnoreCase("com.tencent.mobileqq")){
					return true;
				}
			}  
		}
		
		return false;
	}
	
	/**
     * 打开网页
     * @param uri
     * @param ctx
     */
	public static void openUri(Uri uri, Context ctx) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		// startActivity throws if no installed app handles the Uri.
		ctx.startActivity(intent);
	}
	
	/**
     * 获取当前系统语言类型(1:中文, 2:英文)
     * @return
     */
    public static int getLanguageType() {
    	String locale = "";
    	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
    		locale = Locale.getDefault(Locale.Category.DISPLAY).getLanguage();
        } else {
        	locale = Locale.getDefault().getLanguage();
        }
    	// Any language code beginning with zh gives 1, and every other language, not only English,
    	// gives 2.
    	if (locale.startsWith("zh")) {
			return 1;  //中文
		}
    	return 2; //英文
    }

	/**
	 * 获取本地存储的版本更新记录
	 * @return
	 */
	public static List<VersionInfo> getVersionRecords() {
		List<VersionInfo> versionInfos = new ArrayList<VersionInfo>();
		// The stored value is the JSON array string written by addVersionRecord.
		String versionRecords = ConfigManager.getInstance().getStringValue("upgrade_version_record");
		try {
			// If the stored value is missing or cannot be parsed, the catch returns whatever was
			// collected so far, possibly an empty list.
			JSONArray versionArray = new JSONArray(versionRecords);
			for (int i = 0; i < versionArray.length(); i++) {
				JSONObject obj = versionArray.getJSONObject(i);
				VersionInfo versionInfo = new VersionInfo();
				versionInfo.versionName = obj.getString("version_name");
				versionInfo.timestamp = obj.getLong("version_timestamp");
				versionInfo.description = obj.getString("version_desc");
				// Keeps only entries for which AppBootstrap.needUpgrade reports no upgrade, and
				// skips any entry List.contains already finds, so the first occurrence is kept in
				// stored order.
				if (!AppBootstrap.needUpgrade(versionInfo, false) && !versionInfos.contains(versionInfo)) {
					//低版本号且不重复的所有版本更新记录
					versionInfos.add(versionInfo);
				}
			}
			LogUtil.info(logTag, "getVersionRecords -> version records = " + versionInfos.toString());
		} catch (Exception e) {
			LogUtil.warn(logTag, "getVersionRecords error");
			e.printStackTrace();
		}

		return versionInfos;
	}

	public static Map<String, String> collectDeviceInfo(Context ctx) {
		Map<String, String> appInfo = new HashMap<String, String>();
		// A null context gives an empty map.
		if (ctx == null) {
			return appInfo;
		}

		try {
			PackageManager pm = ctx.getPackageManager();
			// The version and memory entries go in only when the package lookup succeeds; a
			// failure is logged and the Build fields below are still collected.
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				appInfo.put("versionName", versionName);
				appInfo.put("versionCode", versionCode);
				appInfo.put("appMemory", getAppMemoryClass(ctx) + "MB");
				appInfo.put("currentMemory", getPrivateDirtyMemoryKb(ctx) + "KB");
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(logTag, "an error occured when collect package info", e);
		}

		// Each field declared on Build is added under its field name; a field that cannot be read,
		// or whose value is null, throws and is skipped by the catch.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				appInfo.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
				Log.e(logTag, "an error occured when collect crash info", e);
			}
		}

		return appInfo;
	}

	public static String getAndroidId(Context ctx) {
		String aid = "";
		try {
			// Any exception leaves the empty string; the platform call itself may also return
			// null.
			aid = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
		}
		return aid;

	}

	public static boolean isLegacyMobileNetwork(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		int nt = tm.getNetworkType();
		// Only EDGE and the two EVDO revisions count, so GPRS, for example, returns false here
		// although getNetworkType2 classes it as 2G.
		return (nt == TelephonyManager.NETWORK_TYPE_EDGE || nt == TelephonyManager.NETWORK_TYPE_EVDO_0 || nt == TelephonyManager.NETWORK_TYPE_EVDO_A);
	}

	public static String getDeviceInfoString(Context ctx) {
		Map<String, String> infoMap = collectDeviceInfo(ctx);
		StringBuffer buffer = new StringBuffer();
		// One key=value line per entry, in HashMap iteration order, which is unspecified.
		for (Map.Entry<String, String> entry : infoMap.entrySet()) {
			buffer.append(entry.getKey() + "=" + entry.getValue() + "\n");
		}
		infoMap.clear();
		return buffer.toString();
	}

	public static String getCurrentProcessName(Context context) {
		try {
			int pid = android.os.Process.myPid();
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Scans running processes for this pid; returns null when none matches or when the
			// call throws, including on a null list.
			for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 更新本地存储的版本记录
	 * @param versionInfo
	 */
	public static void addVersionRecord(VersionInfo versionInfo) {
		LogUtil.info(logTag, "addVersionInfo -> new info = " + versionInfo);
		if (versionInfo == null) {
			return;
		}

		String versionRecords = ConfigManager.getInstance().getStringValue("upgrade_version_record");
		LogUtil.info(logTag, "addVersionInfo -> version records = " + versionRecords.toString());
		try {
			JSONArray versionArray;
			// An empty stored value starts a new array; otherwise the record is appended to the
			// existing entries without removing duplicates, which getVersionRecords skips on read.
			if (!TextUtils.isEmpty(versionRecords)) {
				versionArray = new JSONArray(versionRecords);
			} else {
				versionArray = new JSONArray();
			}

			JSONObject jsonObj = new JSONObject();
			jsonObj.put("version_name", versionInfo.versionName);
			jsonObj.put("version_timestamp", versionInfo.timestamp);
			jsonObj.put("version_desc", versionInfo.description);

			versionArray.put(jsonObj);
			ConfigManager.getInstance().setString("upgrade_version_record", versionArray.toString());
			LogUtil.info(logTag, "addVersionInfo -> success, new version records = " + versionArray.toString());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.warn(logTag, "addVersionInfo -> error");
		}
	}

	// ---- the names the screens call these by ----

	public static boolean isSdcardAvailable() {
		// Needs both a read-write mount and the storage permission.
		return isExternalStorageWritable();
	}

	public static boolean isEnglish(Context context) {
		return isEnglishLocale(context);
	}

	public static int dipToPx(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static int dpToPixel(int dp) {
		// Truncates the float from dipToPixels instead of rounding, e.g. 3 dp at density 1.5 gives
		// 4.5, which becomes 4, while dipToPx gives 5.
		return (int) dipToPixels(dp);
	}

	/** The device's id as the server knows it (the client id). */
	public static String getDeviceId() {
		return getClientId();
	}

	public static boolean hasVideoPermission(Context context) {
		// True only when both CAMERA and RECORD_AUDIO are granted.
		return ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	/** Opens the dialler with the number. */
	public static void callPhone(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		// A non-Activity context has no task to launch into, so NEW_TASK is added.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** A screen's back button: the screen closes. */
	public static void handleBackClick(Context context) {
		// Contexts that are not an Activity are ignored.
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
