/*
 * Singleton that holds user and device details and drives one LogUploadTask at a time. initialize
 * must run first, because it creates the task and stores the context that onUploadFinished later
 * uses for SharedPreferences. uploadLog2 stores the details, configures the task and starts it on
 * a new thread; the static uploadState set to 3 turns away overlapping calls. onUploadFinished,
 * which LogUploadTask.run calls, stores the result as the new state, cancels any pending timer,
 * records a success in preferences and passes the result to the listener.
 */
package com.ZalneTia.LogUploader;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Timer;

public class LogUploaderManager {
	private static LogUploaderManager instance = null;

	private String description;
	private String phone;
	private String email;
	private String logPrefix;
	private String logSuffix;
	private String name; //用户名字
	private String deviceId;
	private String logPath;
	private String sessionToken;
	private String productVersion;
	private long userId;
	private String boxId;
	private LogUploadListener listener;
	private LogUploadTask uploadTask;
	/**
	 * Static: 8 after initialize, 3 while an upload is running, otherwise the last result passed
	 * to onUploadFinished.
	 */
	private static int uploadState;
	/**
	 * Preferences file and key under which onUploadFinished stores false after a successful
	 * upload.
	 */
	public static String PREFS_NAME = "SHAREDATA";  // 用于保存数据
	public static String AUTO_UPLOAD_KEY = "ISAUTOUPLOADLOG"; // 用于保存是否自动上传信息
	
	private static boolean autoUploadEnabled = true; // 默认开启自动上传机制
	
	private long uploadStartTime;
	private Timer uploadTimer;
	
	private Context context = null;
	
	/**
	 * A nonzero value makes onUploadFinished cancel uploadTimer and zero both fields.
	 */
	private long scheduledTime = 0;
	private long scheduledDelay = 0;
	private LogUploaderManager() {
		listener = null;
		description = "";
		phone = "";
		email = "";
		name = "";
		userId = 0;
		boxId = "";
	}

	/**
	 * Creates the instance lazily; the second check inside the class lock keeps two racing first
	 * calls from building two objects.
	 */
	public static LogUploaderManager getInstance() {
		if (instance == null) {
			synchronized (LogUploaderManager.class) {
				if (instance == null) {
					instance = new LogUploaderManager();
				}
			}
		}
		return instance;
	}
	/*
	 * 初始化log上传的context
	 */
	public void initialize(Context context) {
		// LogUploadTask.init ignores a null context, so a call with null leaves the task
		// uninitialized and the next call builds a fresh task and tries again.
		if (uploadTask == null || !LogUploadTask.isInitialized()) {
			this.context = context;
			uploadState = 8;
			uploadTask = new LogUploadTask();
			LogUploadTask.init(this.context, this);
		}
	}

	public static int getUploadState(){
		return uploadState;
	}

	public String getLogPrefix() {
		return logPrefix;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLogPath() {
		return logPath;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public long getUploadStartTime() {
		return uploadStartTime;
	}

	public String getName() {
		return name;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getPhone() {
		return phone;
	}

	public String getProductVersion() {
		return productVersion;
	}

	public String getLogSuffix() {
		return logSuffix;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getBoxId() {
		return boxId;
	}
	public void setEmail(String email) {
		this.email = email;
	}

	public String getDescription() {
		return description;
	}

	public String getEmail() {
		return email;
	}

	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}

	public int uploadLog2(String strLogPath, String prefix, String suffix, long userId,
						 String phone, String email, String name, String productVersion,
						 String description, String boxId, final LogUploadListener listener) {
		// 3 marks an upload in progress, and further calls return 3 until onUploadFinished stores
		// a new state; the running upload keeps its own listener.
		if (uploadState == 3){
			return 3;
		}
		this.listener = listener;

		Log.d("LogUploaderManager", "uploadLog() called with: strLogPath = [" + strLogPath + "]," +
				" prefix = [" + prefix + "], suffix = [" + suffix + "], userId = [" + userId + "]," +
				" phone = [" + phone + "], email = [" + email + "], name = [" + name + "]," +
				" productVersion = [" + productVersion + "], description = [" + description + "]," +
				" boxId = [" + boxId + "], listener = [" + listener + "]");

		setUserId(userId);
		setDescription(description);
		setEmail(email);
		setName(name);
		setPhone(phone);
		setProductVersion(productVersion);
		setBoxId(boxId);


		// uploadTask exists only after initialize, so calling this first throws. A configure
		// failure returns 1 and leaves uploadState unchanged.
		if (!uploadTask.configure(UploadConfig.UPLOAD_URL, strLogPath,prefix, suffix)) {
			Log.e("LogUploaderManager", "uploadLog: the input parameters are invalid");
			return 1;
		}

		// Set before the thread starts, so a call made while the upload runs sees 3 at once.
		uploadState = 3;

		// 开一个线程进行上传
		Thread uploadThread = new Thread(uploadTask,"log_upload_task");
		uploadThread.start();
		// 0 only means the thread was launched; the real result arrives through onUploadFinished.
		return 0;
	}

	/**
	 * LogUploadTask 上传结束后的回调
	 * @param result 上传结果
	 * @param desc 结果描述
	 */
	public void onUploadFinished(int result,String desc){
		uploadState = result;
		Log.d("LogUploaderManager", "AutoUploadLogTask："+"onLogUploadDone: the result is " + result + " and desc is " + desc);
		// The timer is cancelled only while automatic upload is enabled and a time is scheduled.
		if (autoUploadEnabled && scheduledTime != 0) {
			scheduledTime = 0;
			scheduledDelay = 0;
			uploadTimer.cancel();
		}
		// Needs the context stored by initialize.
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Only result 0 stores false under the auto-upload key; other results leave the stored
		// value as it was.
		if (result == 0) {
			editor.putBoolean(AUTO_UPLOAD_KEY,false);
		}
		// commit writes synchronously on the calling thread, which is the upload thread when run
		// reports.
		editor.commit();

		if (listener != null){
			listener.onLogUploadDone(result, desc);
		}
	}
}
