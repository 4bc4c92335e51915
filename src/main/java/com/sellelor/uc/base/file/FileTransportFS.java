/*
 * Java side of the native "filetransport" library for the file server. It declares the native
 * upload, download, cancel, status and URL calls, and it has static callback methods that send
 * progress for a task id to the callback FileTransportManager has registered under that id. The
 * native calls return ContentValues, which the manager reads for keys such as error_code and
 * task_id. A static log path and Logger are also kept here, and getLogPath falls back to the app
 * log directory until init sets a path.
 */
package com.sellelor.uc.base.file;

import android.content.ContentValues;

import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.file.util.Logger;
import com.sellelor.uc.base.log.LogUtil;

public class FileTransportFS {
	private static final String TAG = "FileTransportFS";

	static {
		// Runs when the class is first initialised, so the native methods below can be called
		// without init having run first.
		System.loadLibrary("filetransport");
	}

	public interface FSUploadCallBack {
		void callBack(long taskId, String url, String localSavePath, int status, int percent, String fileId, String fileMD5);
	}
	public interface FSUploadCallBack_Ex extends FSUploadCallBack {
		void callBack(long taskId, String url, String localSavePath, int status, int percent, String fileId, String fileMD5,String relPath);
	}
	public interface FSDownloadCallBack {
		void callBack(long taskId, String url, String localSavePath, int status, int percent);
	}
	public interface FSSecretKeyCallBack {
		void callBack(int status);
	}

	private static String logPath = null;
	private static Logger logger = null;

	public static void fsSecretKeyCallBack(int status) {
	}

	/**
	 * The callback is looked up at call time, so for a task the manager has already removed
	 * (cancelled or cleared), the update is only logged and then dropped.
	 */
	public static void fsUploadCallBack( long taskId, String url, String localSavePath, int status, int percent, String fileId, String fileMD5){
		FSUploadCallBack callBack = FileTransportManager.instance().getFsUploadTask(taskId);
		if (callBack != null) {
			callBack.callBack(taskId, url, localSavePath, status, percent, fileId, fileMD5);
		} else {
			LogUtil.w(TAG, "fsUploadCallBack->callBack not found, taskId = %d, localSavePath = %s",
				taskId, localSavePath);
		}
	}
	/**
	 * Same lookup as the seven-argument form. relPath reaches only callbacks that implement
	 * FSUploadCallBack_Ex, such as those registered by fsUpload_Ex. Plain callbacks get the update
	 * without it.
	 */
	public static void fsUploadCallBack( long taskId, String url, String localSavePath, int status, int percent, String fileId, String fileMD5,String relPath){
		FSUploadCallBack callBack = FileTransportManager.instance().getFsUploadTask(taskId);
		if (callBack != null) {
			if(callBack instanceof FSUploadCallBack_Ex){
				((FSUploadCallBack_Ex)callBack).callBack(taskId, url, localSavePath, status, percent, fileId, fileMD5,relPath);
			}else{
				callBack.callBack(taskId, url, localSavePath, status, percent, fileId, fileMD5);
			}
		} else {
			LogUtil.w(TAG, "fsUploadCallBack->callBack not found, taskId = %d, localSavePath = %s",
					taskId, localSavePath);
		}
	}
	public static void fsDownloadCallBack(long taskId, String url, String localSavePath, int status, int percent) {
		FSDownloadCallBack callBack = FileTransportManager.instance().getFsDownloadTask(taskId);
		if (callBack != null) {
			callBack.callBack(taskId, url, localSavePath, status, percent);
		} else {
			LogUtil.w(TAG, "fsDownloadCallBack->callBack not found, taskId = %d, downURL = %s", taskId, url);
		}

	}

	/**
	 * Loading a library again after the static block has loaded it has no further effect; the step
	 * that matters here is storing the log path.
	 */
	public static void init(String logPath2){
		logPath = logPath2;
		System.loadLibrary("filetransport");
	}

	public static String getLogPath() {
		return logPath != null ? logPath : AppDirectories.getLogDir();
	}

	public static Logger getLogger() {
		return logger;
	}

	public static void setLogger(Logger log) {
		logger = log;
	}

	public static native ContentValues fsDownload(String url, String fileMD5, String localSavePath, FSDownloadCallBack callBack);

	public static native ContentValues fsUpload(String serverUrl, String localPath, long userId, String token, int filetype, int resp_download, int fileshare);
	public static native ContentValues fsUploadEx(String serverUrl, String localPath, long userId, String token, int filetype, int resp_download, int fileshare);

	public static native long cancelDownload(long taskId);

	public static native long cancelUpload(long taskId);

	public static native ContentValues isFileUploading(long taskId);

	public static native ContentValues isFileDownloading(long taskId);

	public static native ContentValues fsGetDownloadUrl(String fsServerUrl, String fileId, long userId);

	public static native long fsInit(int cpuCount, int downMax, int upMax, String appPath);

	public static native long fsUnInit();

	public static native long fsLoginComplete(String serverUrl, FSSecretKeyCallBack callBack);

	public static native ContentValues fsSecretDownloadUrl(String fileUrl);

	public static native ContentValues fsDecryptDownloadUrl(String fileUrl);
}
