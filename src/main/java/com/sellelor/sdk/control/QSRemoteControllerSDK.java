/*
 * Holds process-wide SDK state in static fields (application context, a shared Handler, a start
 * flag and a mute flag) and exposes entry points that set it up, tear it down and open the
 * conference-joining screens. One of the initSdk or initSdkEx variants must run first. It stores
 * the Application as the context, starts log capture and upload, runs the shared init for crash
 * handling, HTTP, models and analytics, and can select a network environment. The join and
 * remote-control methods reset and fill the LoginInfoData singleton, then launch an activity, and
 * their box-ID failure paths look up messages through the stored context. unInitSdk clears the
 * start flag and the context so that a later init can run again.
 */
package com.sellelor.sdk.control;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;
import com.FenteFen.RemoteControllerModel.CModelCreator;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.ZalneTia.LogCatAdapter.storage.LogStorage;
import com.ZalneTia.LogUploader.LogUploaderManager;
import com.sellelor.sdk.control.common.CrashHandler;
import com.sellelor.sdk.control.freeEntry.FreeEntryActivity;
import com.sellelor.sdk.control.scan.CaptureActivity;
import com.sellelor.sdk.control.scan.InputBoxIDConnectActivity;
import com.sellelor.sdk.control.sdk.JoinConferenceInfoImpl;
import com.sellelor.sdk.control.service.GetServerList;
import com.sellelor.sdk.control.service.UploadLocalLog;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.PackageUtils;
import com.sellelor.sdk.control.util.StringUtils;
import com.cydelix.tangnetwork.http.MainHttp;
import com.cydelix.tangnetwork.httpwrapper.MainHttpBusiness;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QSRemoteControllerSDK {
	
	/**
	 * Log tag passed to CLogCatAdapter for the startup banner and the log folder message.
	 */
	private static final String TAG = QSRemoteControllerSDK.class.getSimpleName();
	
	/**
	 * Set once by an init variant to the Application and cleared by unInitSdk, so it is null
	 * before init; getContext and every method that reads this field depend on init having run.
	 */
	private static Context mContext;
	/**
	 * Created when the class loads, so the no-argument Handler binds to the Looper of the thread
	 * that loads the class.
	 */
	private static Handler handler = new Handler();
	
	/**
	 * Makes every later init call return early until unInitSdk resets it.
	 */
	static boolean mIsStart = false;
	
	/**
	 * Only isDoneAllMute and setDoneAllMute touch this flag in this class.
	 */
	private static boolean mIsDoneAllMute = false;

	private static String sdkVersion = "";
	
	public static Context getContext(){		
		return mContext;
	}
	
	public static Handler getHandler() {
		return handler;
	}
	
	public static String getSdkVersion() {
		return sdkVersion;
	}
	
	/**
	 * Shared setup reached by every init variant after logging is configured: crash handler, then
	 * the HTTP layer, the startup banner, model init with the chosen folder, analytics and the
	 * server list.
	 */
	private static void init(String sdkVer,String defaultSubFolderName){
		CrashHandler.getInstance().init();
		MainHttpBusiness.getInstance().init(mContext);
		
		printDeviceSystemInfo(sdkVer);
		String folderName = "";
		// A null or empty folder name falls back to the external storage root path, which the
		// initSdkEx variants reach when the caller passes nothing.
		if ( !TextUtils.isEmpty(defaultSubFolderName) )
			folderName = defaultSubFolderName;
		else
				folderName = Environment.getExternalStorageDirectory().getPath();
		CModelCreator.init(mContext, folderName);
		
		CUmengAnalyticsModel.isAnalyticsSupport(true);
		// Analytics support is switched on before its stat service is started.
		CUmengAnalyticsModel.initStatService(mContext,false,false);
		
		GetServerList.getInstance().init();
		enableStrictMode();
		
		EventBus.TAG = "TvBoxControlSDK-EVENT";
		EventBusBuilder config = EventBus.builder();
		config.logNoSubscriberMessages(false);
		config.sendNoSubscriberEvent(false);
		config.eventInheritance(true);
	}
	
	// Intentionally empty: strict mode is not enabled.
	private static void enableStrictMode() {
	}
	
	/**
	 * This is an instance method, so only the instance init variants reach it. It gives the same
	 * environment to the HTTP layer and the login data, then requests the server list after both
	 * are set.
	 */
	private void initEnvironment(String path){
		MainHttp.setENV(path);
		LoginInfoData.getInstance().setEnvironment(path);
		GetServerList.getInstance().requestRemoteServerList();
	}
	
	/**
	 * Used by initSdk: starts the log uploader for the Application, then starts log capture in a
	 * subfolder that defaults to "Control" when the name is null or empty.
	 */
	private static void initLogCat(Application watchSubFolder, String defaultSubFolderName){
		LogUploaderManager.getInstance().initialize(watchSubFolder);
		String folderName = "Control";
		if ( !TextUtils.isEmpty(defaultSubFolderName) )
			folderName = defaultSubFolderName;
		CLogCatAdapter.init(CLogCatAdapter._LOGCAT_MODE_.NON_SERVICE_MODE, watchSubFolder, folderName);
	}
	
	public static boolean isDoneAllMute() {
		return mIsDoneAllMute;
	}
	
	public static void setDoneAllMute(boolean b) {
		// Writes only when the value changes, which has the same effect as an unconditional write.
		if(mIsDoneAllMute !=b) {
			mIsDoneAllMute = b;
		}
	}
	
	/**
	 * Builds one multi-line banner and logs it at info level in a single call: a timestamp line, a
	 * version line only when m is non-empty, then manufacturer, model and OS release.
	 */
	private static void printDeviceSystemInfo(String m) {
		Date curDate =  new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String DateTime = formatter.format(curDate);

		StringBuffer sb = new StringBuffer();
		sb.append("EXAMPLECORP SDK Start ***************************");
		sb.append(DateTime);
		sb.append(" ***************************");
		sb.append("\n");

		if(!TextUtils.isEmpty(m)) {
			sb.append("SDK VERSION CODE->");
			sb.append(m);
			sb.append("\n");
		}

		sb.append("MANUFACTURER->").append(Build.MANUFACTURER).append("\n")
		.append("MODEL->").append(Build.MODEL).append("\n")
		.append("android OS VERSION->").append(Build.VERSION.RELEASE).append("\n");
		
		CLogCatAdapter.info(TAG, sb.toString());
	}
	
	/** 
	 * 扫描加入会议
	 * @param context	上下文
	 * @param joinConferenceInfo		参数封装对象
	 */
	public void joinConference(Context context,JoinConferenceInfoImpl joinConferenceInfo) {
		// Resets cached login state with clearCache(false), then records a non-free login with the
		// caller's info and the default join type before opening the scan screen.
		LoginInfoData.getInstance().clearCache(false);
		LoginInfoData.getInstance().setFreeLogin(false);
		LoginInfoData.getInstance().setJoinConferenceInfo(joinConferenceInfo);
		LoginInfoData.getInstance().setJoinTypeDefault();
		Intent intent = new Intent(context, CaptureActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required because the context may be the Application or another
		// non-Activity context, which Android lets start activities only in a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/** 
	 * 免密码加入会议
	 * @param context	上下文
	 */
	public void joinConference(Context context) {
		// The same reset as the scan path, but marked as a free login, with no join info stored,
		// before opening the free-entry screen.
		LoginInfoData.getInstance().clearCache(false);
		LoginInfoData.getInstance().setFreeLogin(true);
		LoginInfoData.getInstance().setJoinTypeDefault();
		Intent intent = new Intent(context, FreeEntryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	/** 
	 * BoxId加入会议
	 * @param context	上下文
	 * @param joinConferenceInfo		参数封装对象
	 */
	public void joinConferenceWithBoxId(Context context,JoinConferenceInfoImpl joinConferenceInfo) {
		// The cache is cleared before validation, so even a rejected call drops earlier cached
		// login state.
		LoginInfoData.getInstance().clearCache(false);
		// Checks run in this order: null info, empty box ID, empty pcode, then length. Each
		// failure reports code 0 with a message looked up through the stored context and returns
		// without starting an activity.
		if (joinConferenceInfo == null) {
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_box_id));
			return;
		}	
		if (StringUtils.isEmpty(joinConferenceInfo.getBoxId())) {
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_box_id));
			return;
		}
		if (StringUtils.isEmpty(joinConferenceInfo.getPcode())) {
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_pcode));
			return;
		}
		// boxId等于7或者等于9或者16
		if (joinConferenceInfo.getBoxId().length() != 16 && joinConferenceInfo.getBoxId().length() != 7 && joinConferenceInfo.getBoxId().length() != 9) {
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));	
			return;
		}
		// Uppercased for prefix matching. Short IDs get a prefix that brings them to 16
		// characters: the 7-character "abc1234" becomes the 9-character BOX prefix plus "ABC1234",
		// and a 9-character ID gets the 7-character V prefix, so every accepted ID has length 16.
		String boxId = joinConferenceInfo.getBoxId().toUpperCase();
		switch (boxId.length()) {
		case 7:
			joinConferenceInfo.setBoxId("GN3288BOX" + boxId);
			break;
		case 9:
			joinConferenceInfo.setBoxId("GN3288V" + boxId);
			break;
		case 16:
			// A 16-character ID is only checked against the two prefixes after uppercasing. It
			// stays in joinConferenceInfo exactly as the caller gave it.
			if (!(boxId.startsWith("GN3288V") || boxId.startsWith("GN3288BOX"))) {
				LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));
				return;
			}
			break;
		default:
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));
			return;
		}
	
		// These values are stored only after validation passes, so a rejected ID never sets the
		// box-ID flag or stores the info.
		LoginInfoData.setIsJoinConferenceWithBoxId(true);
		LoginInfoData.getInstance().setFreeLogin(false);
		LoginInfoData.getInstance().setJoinConferenceInfo(joinConferenceInfo);
		LoginInfoData.getInstance().setJoinTypeDefault();
		Intent intent = new Intent(context, InputBoxIDConnectActivity.class);
		// The activity receives a marker extra and the normalized 16-character box ID.
		intent.putExtra("joinConferenceWithBoxId", "joinConferenceWithBoxId");
		intent.putExtra("joinConference_BoxId", joinConferenceInfo.getBoxId());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_ACTIVITY_NO_USER_ACTION suppresses the onUserLeaveHint callback on the activity
		// being left, since this launch is not a direct user action.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		context.startActivity(intent);
	}
	/** 
	 * 加入会议接口 设置接口数据请求时传递from字段
	 * @param from	加入会议请求时传递from字段
	 * @param ucDomain	 UC的域名
	 */
	public void setJoinConferenceParam(String from,String ucDomain) {
		// The from value and the UC domain are set through static LoginInfoData methods, while the
		// join-type reset goes through the singleton instance.
		LoginInfoData.setFrom(from);
		LoginInfoData.getInstance().setJoinTypeDefault();
		LoginInfoData.setUcDomain(ucDomain);
	}
	/** 
	 * 远程遥控 设置是否开始遥控流程
	 * @param context	上下文
	 * @param joinConferenceInfo		参数封装对象
	 * @param isGetControl 为0时开始遥控
	 */
	public void getRemoteControl(Context context,JoinConferenceInfoImpl joinConferenceInfo,int isGetControl) {
		// Validation, failure reporting and box-ID normalization follow the same steps as
		// joinConferenceWithBoxId.
		LoginInfoData.getInstance().clearCache(false);
		if (joinConferenceInfo == null) {
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_box_id));
			return;
		}	
		if (StringUtils.isEmpty(joinConferenceInfo.getBoxId())) {
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_box_id));
			return;
		}
		if (StringUtils.isEmpty(joinConferenceInfo.getPcode())) {
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_pcode));
			return;
		}
		// boxId等于7或者等于9或者16
		if (joinConferenceInfo.getBoxId().length() != 16 && joinConferenceInfo.getBoxId().length() != 7 && joinConferenceInfo.getBoxId().length() != 9) {
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));	
			return;
		}
		String boxId = joinConferenceInfo.getBoxId().toUpperCase();
		switch (boxId.length()) {
		case 7:
			joinConferenceInfo.setBoxId("GN3288BOX" + boxId);
			break;
		case 9:
			joinConferenceInfo.setBoxId("GN3288V" + boxId);
			break;
		case 16:
			if (!(boxId.startsWith("GN3288V") || boxId.startsWith("GN3288BOX"))) {
				LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));
				return;
			}
			break;
		default:
			LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(0, getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));
			return;
		}
	
		LoginInfoData.setIsJoinConferenceWithBoxId(true);
		LoginInfoData.getInstance().setFreeLogin(false);
		// Unlike joinConferenceWithBoxId, this also sets the remote-control flag and does not
		// reset the join type.
		LoginInfoData.setIsGetRemoteControl(true);
		LoginInfoData.getInstance().setJoinConferenceInfo(joinConferenceInfo);
		Intent intent = new Intent(context, InputBoxIDConnectActivity.class);
		intent.putExtra("joinConferenceWithBoxId", "joinConferenceWithBoxId");
		intent.putExtra("joinConference_BoxId", joinConferenceInfo.getBoxId());
		// The raw value goes into getRemoteControl and a derived boolean into GetControl: an
		// isGetControl of 0 gives true, and 1 or any other value gives false.
		intent.putExtra("getRemoteControl", isGetControl);
		intent.putExtra("GetControl", isGetControl == 0);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		context.startActivity(intent);
	}
	
	/** 
	 * 初始化SDK
	 * @param Application Application Class
	 * @param defaultSubFolderName		define a folder to be used to save logs   (默认输出文件夹)
	 * @return 是否初始化成功
	 */
	public boolean initSdk(Application Application,String defaultSubFolderName,String sdkVersion) {
		// Returns true on every path, including a repeated call, a null Application or an already
		// stored context. Only the first call with a non-null Application and no stored context
		// does any setup.
		if (mIsStart)
			return true;
		
		if(Application!=null && mContext==null){
			mIsStart = true;
			mContext = Application;
            
			// Log capture starts before init, whose startup banner is written through
			// CLogCatAdapter.
			initLogCat(Application,defaultSubFolderName);
	        // Models use the log directory plus the subfolder name, or plus "Control" when the
	        // name is null. An empty name adds nothing here, while initLogCat maps an empty name
	        // to "Control".
	        init(sdkVersion,LogStorage.getLogDirectory()+(defaultSubFolderName != null ? defaultSubFolderName : "Control"));
	        // This variant always uses the environment "e".
	        initEnvironment("e");
		}
		return true;
	}

	/**
	 * 初始化SDK
	 * @param Application Application Class
	 * @param defaultSubFolderName define a folder to be used to save logs
	 *
	 *        设置log输出文件夹
	 * @param env
	 *            设置运行环境
	 *
	 */
	public boolean initSdk(Application Application,String defaultSubFolderName,String env,String sdkVersion) {
		if (mIsStart)
			return true;
		if(Application!=null && mContext==null){
			mIsStart = true;
			mContext = Application;
			initLogCat(Application,defaultSubFolderName);
			init(sdkVersion,LogStorage.getLogDirectory()+(defaultSubFolderName != null ? defaultSubFolderName : "Control"));
			// A null env skips initEnvironment, so no environment is set and no server list is
			// requested.
			if(env!=null)
				initEnvironment(env);
		}
		return true;
	}

	/**
	 * 初始化SDK
	 * @param Application Application Class
	 *  @param defaultSubFolderName define a folder to be used to save logs,if not set,log file will placed in base dir of External Storage  
	 * @return 是否初始化成功
	 */
	public boolean initSdkEx(Application Application,String defaultSubFolderName,String sdkVersion) {
		if (mIsStart)
			return true;
		
		if(Application!=null && mContext==null){
			mIsStart = true;
			mContext = Application;
            
			// The path-based initLogCat reads mContext, so the context must be stored first, as
			// the line above does.
			initLogCat(defaultSubFolderName);
	        // The name is passed unchanged, and when it is empty init falls back to the external
	        // storage root.
	        init(sdkVersion,defaultSubFolderName);
	        initEnvironment("e"); 
		}
		return true;
	}

	/**
	 * 初始化SDK
	 * @param Application Application Class
	 * @param defaultSubFolderName define a folder to be used to save logs,if not set,log file will placed in base dir of External Storage  
	 * @return 是否初始化成功
	 */
	public boolean initSdkEx(Application Application,String defaultSubFolderName,String env,String sdkVersion) {
		if (mIsStart)
			return true;
		
		if(Application!=null && mContext==null){
			mIsStart = true;
			mContext = Application;
           
			// Same ordering requirement as the other initSdkEx: the context is stored before
			// initLogCat reads it.
			initLogCat(defaultSubFolderName);
			  init(sdkVersion,defaultSubFolderName);
			if(env!=null)
				initEnvironment(env);
		}
		return true;
	}

	/** 
	 * 	 释放SDK
	 * 	@return 是否调用成功
	 */
	public boolean unInitSdk(){
		// Acts only after a successful init. It clears the start flag and the context so any init
		// variant can run again, fully clears the login cache with true, and releases the models;
		// it returns true either way.
		if (mIsStart) {
			mIsStart = false;
			mContext = null;
			LoginInfoData.getInstance().clearCache(true);
			CModelCreator.unInit();
		}
		return true;
	}
	
	/** 
	 * @return the result code of the upload
	 */
	public int uploadLocalLog() {
		// The app version name is read through mContext, so this needs a prior init. The upload is
		// marked with a fixed feedback subject, and its result code is returned unchanged.
		return UploadLocalLog.getInstance().uploadLocalLog(true, PackageUtils.getVersionName(mContext) ,"会前遥控器问题反馈");
	}
	
	/**
	 * @param userId ucId
	 * @param email
	 * @param phone
	 * @param desc
	 * @return the result code of the upload
	 */
	public int uploadLocalLog(long userId, String email, String phone, String desc) {
		// The same upload with the user's id, contact details and description attached.
		return UploadLocalLog.getInstance().uploadLocalLog(true, userId, email, phone, desc, PackageUtils.getVersionName(mContext) ,"会前遥控器问题反馈");
	}
	
	/**
	 * Used by initSdkEx: an empty name sends logs to the external storage root, otherwise to the
	 * given path. The chosen path is logged before the adapter is initialised with it.
	 */
	private static void initLogCat(String defaultSubFolderName){		
		LogUploaderManager.getInstance().initialize(mContext);
		String folderName = defaultSubFolderName;
		if ( TextUtils.isEmpty( defaultSubFolderName) )
			folderName = Environment.getExternalStorageDirectory().getPath();
		else
			folderName = defaultSubFolderName;
		CLogCatAdapter.info(TAG, "defaultSubFolderName=" + folderName);
		// The cast holds because mContext is the Application stored by initSdkEx, and Application
		// extends ContextWrapper.
		CLogCatAdapter.initWithPath(CLogCatAdapter._LOGCAT_MODE_.NON_SERVICE_MODE, (ContextWrapper)mContext, folderName);
	}
        
	/** 
	 * 设置SDK语言，接入自定义语言的时候用到
	 */
	public void setLanguage(Context context,Locale locale) {
		
		// A null locale is ignored and nothing is saved.
		if(locale != null)
			LocaleUtils.saveUserLocale(context, locale);
	}

	/**
	 * 外接传入用户ID
	 * @param userId
	 */
	public void setUserId(long userId) {
		// Forwards the caller's id to the LoginInfoData singleton.
		LoginInfoData.getInstance().setUserId(userId);
	}
	
}
