/*
 * Java side of the native P2P transfer functions in the filetransport library, with a static
 * dispatch method that passes status for a task id to the P2PTransportCallBack registered in
 * FileTransportManager.
 */
package com.sellelor.uc.base.file;

import android.content.ContentValues;

import com.sellelor.uc.base.log.LogUtil;

public class FileTransportP2P {
	private static final String TAG = "FileTransportP2P";

	static {
		// Runs when the class is first initialised, so the native methods are bound before any
		// call.
		System.loadLibrary("filetransport");
	}

	public interface P2PTransportCallBack {
		void callBack(long taskId, short tStatus, int tError, int percent, String fileLocalPath);
	}

	/**
	 * The callback is looked up at call time, so once the id has been removed (for example by
	 * cancelP2PByTaskId or clear), updates are dropped with a warning.
	 */
	public static void p2pCallBack(long taskId, short tStatus, int tError, int percent, String fileLocalPath) {
		P2PTransportCallBack callBack = FileTransportManager.instance().getP2pDownloadTask(taskId);
		if (callBack != null) {
			callBack.callBack(taskId, tStatus, tError, percent, fileLocalPath);
		} else {
			LogUtil.w(TAG, "p2pCallBack->callBack not found, taskId = %d, localSavePath = %s, status = %d, percent = %d",
					taskId, fileLocalPath, tStatus, tError);
		}
	}

	public static native long p2pInit(long i, String sFullLogPath, int timeout, String sLocalPath);

	/**
	 * FileTransportManager.clear calls this each time it empties the manager's task lists.
	 */
	public static native void p2pUnInit();

	/**
	 * 开始p2p发送文件
	 */
	public static native long p2pStartSendFile(long selfid, long sendfileTaskId, long fileSize, String fsTaskId,
											   short blockSize, String sLocalFilePath, short timeout,
											   String smEncryptKey, long lTaskId);

	/**
	 * 终止p2p发送
	 */
	public static native long p2pStopSendFile(long lTaskId);

	/**
	 * 开始p2p接收文件
	 *
	 */
	public static native ContentValues p2pStartReceiveFile(long selfid,
			long sendfileTaskId, String localSavePath, String fileMD5,
			long fileSize, long transagentId, byte bzip,
			String informUserId, short timeout, String destPort, long lTaskId);

	/**
	 * 终止p2p接收
	 */
	public static native long p2pStopReceiveFile(long lTaskId);

	public static native ContentValues p2pAnalyzeFile(String fileId);

}
