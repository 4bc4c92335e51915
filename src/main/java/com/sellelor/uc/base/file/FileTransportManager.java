/*
 * Singleton registry and front end for file transfers. It starts file-server uploads and downloads
 * and P2P receives through the native wrappers. It keeps three maps from native task id to
 * callback, so the static dispatch methods in FileTransportFS and FileTransportP2P can find which
 * callback to notify. A task is registered only when the native call reports error_code 0, and
 * cancelling or removing a task drops its entry, after which native updates for that id are only
 * logged. Callers that know a task by its local key are served by scanning the maps for the
 * Default* wrapper objects that carry that key.
 */
package com.sellelor.uc.base.file;

import android.content.ContentValues;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportFS.FSDownloadCallBack;
import com.sellelor.uc.base.file.FileTransportFS.FSUploadCallBack;
import com.sellelor.uc.base.file.FileTransportFS.FSUploadCallBack_Ex;
import com.sellelor.uc.base.file.FileTransportP2P.P2PTransportCallBack;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.UserInfo;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FileTransportManager {
    private static final String TAG = "FileTransportManager";
    /**
     * Keyed by native task id; lookups by local key scan the values instead.
     */
    private Map<Long, FSUploadCallBack> fsUploadTaskList;
    private Map<Long, FSDownloadCallBack> fsDownloadTaskList;
    private Map<Long, P2PTransportCallBack> p2pReceiveTaskList;
    /**
     * volatile, so the double-checked locking in instance() never hands out a partly built object.
     */
    private static volatile FileTransportManager instance;
    
    private FileTransportManager(){
    	fsUploadTaskList = new HashMap<Long, FSUploadCallBack>(0);
    	fsDownloadTaskList = new HashMap<Long, FSDownloadCallBack>(0);
    	p2pReceiveTaskList = new HashMap<Long, P2PTransportCallBack>(0);
    }
    
	public static FileTransportManager instance() {
		if (instance == null) {
			// The lock is the TAG constant. The second null check stops two threads that both
			// passed the first check from each creating an instance.
			synchronized (TAG) {
				if (instance == null) {
					instance = new FileTransportManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 清空下载相关队列，但是FileTransportManager单例对象不要释放
	 */
	public static void clear(){
		// Entries are dropped without cancelling their native tasks, and the P2P module is
		// uninitialised even when no instance exists yet.
		LogUtil.i(TAG, "clear->");
		if(instance != null){
			instance.fsUploadTaskList.clear();
			instance.fsDownloadTaskList.clear();
			instance.p2pReceiveTaskList.clear();
		}
		FileTransportP2P.p2pUnInit();
	}

	public FSDownloadCallBack getFsDownloadTask(long taskId) {
		return fsDownloadTaskList.get(taskId);
	}

	/**
	 * A later put with the same task id replaces the earlier callback.
	 */
	public void put(long taskId, FSUploadCallBack callBack) {
		fsUploadTaskList.put(taskId, callBack);
	}
	
	public void put(long taskId, FSDownloadCallBack callBack){
		fsDownloadTaskList.put(taskId, callBack);
	}

	public void put(long taskId, P2PTransportCallBack callBack){
		p2pReceiveTaskList.put(taskId, callBack);
	}

	public FSUploadCallBack getFsUploadTask(long taskId) {
		return fsUploadTaskList.get(taskId);
	}
	
	public P2PTransportCallBack getP2pDownloadTask(long taskId) {
		return p2pReceiveTaskList.get(taskId);
	}
	
	/**
	 * Removes by task id without sending a native cancel; cancelFSUploadByTaskId does both.
	 */
	public FSUploadCallBack removeFsUploadTask(long taskId) {
		return fsUploadTaskList.remove(taskId);
	}

	public void fsUpload(String serverUrl, String localPath, int userId,
			String token, int filetype, FSUploadCallBack callBack) {
		// This overload registers the callback only on success and returns nothing to the caller;
		// resp_download and fileshare are fixed at 0 and 1.
		ContentValues values = FileTransportFS.fsUpload(serverUrl, localPath, userId, token, filetype, 0, 1);
		if (values != null) {
			int errorCode = TextHelper.parseIntOrDefault(
					values.getAsString("error_code"),
					1);
			long taskId = TextHelper.parseLongOrDefault(
					values.getAsString("task_id"), 0);
			LogUtil.i(TAG, "fsUpload->errorCode = %d, taskId = %d", errorCode, taskId);
			if (errorCode == 0) {
				put(taskId, callBack);
			}
		} else {
			LogUtil.w(TAG, "fsUpload->values is null");
		}
	}

	/**
	 * 上传文件到文件服务器
	 *
	 * @param localPath
	 *            文件的本地完整路径
	 * @param fileType
	 *            文件类型
	 * @param oFSUploadCallBack
	 *            上传回调
	 */
	public ReturnMessage fsUpload(final String localPath, final long localKey, final int fileType,
                                    FSUploadCallBack oFSUploadCallBack) {

		// Uploads as the current session's user to the file-server URL from Constants2. The result
		// holds the parsed error code, with the task id in body. A null native result leaves the
		// starting error code in place and body unset.
		ReturnMessage oReturnMessage = new ReturnMessage(1);
		String url = Constants2.getFsUrl("", false);
        ContentValues values = FileTransportFS.fsUpload(url, localPath, SessionManager3.getInstance().getUserId(), SessionManager3.getInstance().getSessionId(), fileType, 0, 1);
		if (values != null) {
			int errorCode = TextHelper.parseIntOrDefault(
					values.getAsString("error_code"),
					oReturnMessage.errorCode);
            long iTaskId = TextHelper.parseLongOrDefault(
                    values.getAsString("task_id"), 0);
			LogUtil.i(TAG, "fsUpload->errorCode = %d, taskId = %d", errorCode, iTaskId);
			if (errorCode == 0) {
				put(iTaskId, oFSUploadCallBack);
			}
			oReturnMessage.errorCode = errorCode;
            oReturnMessage.body = iTaskId;
		} else {
            LogUtil.w(TAG, "fsUpload->values is null");
        }
		return oReturnMessage;
	}

	public ReturnMessage fsUpload_Ex(final String localPath, final long localKey, final int fileType,
								   FSUploadCallBack_Ex callback) {

		ReturnMessage oReturnMessage = new ReturnMessage(1);
		String url = Constants2.getFsUrl("", false);
		// Uses the Ex native call and stores an FSUploadCallBack_Ex, so the eight-argument
		// fsUploadCallBack in FileTransportFS can pass it relPath.
		ContentValues values = FileTransportFS.fsUploadEx(url, localPath, SessionManager3.getInstance().getUserId(), SessionManager3.getInstance().getSessionId(), fileType, 0, 1);
		if (values != null) {
			int errorCode = TextHelper.parseIntOrDefault(
					values.getAsString("error_code"),
					oReturnMessage.errorCode);
			long iTaskId = TextHelper.parseLongOrDefault(
					values.getAsString("task_id"), 0);
			LogUtil.i(TAG, "fsUpload->errorCode = %d, taskId = %d", errorCode, iTaskId);
			if (errorCode == 0) {
				put(iTaskId, callback);
			}
			oReturnMessage.errorCode = errorCode;
			oReturnMessage.body = iTaskId;
		} else {
			LogUtil.w(TAG, "fsUpload->values is null");
		}
		return oReturnMessage;
	}
	
	/**
	 * 文件服务器下载文件
	 *
	 * @param downUrl
	 *            下载地址
	 * @param fileMD5
	 *            文件的MD5
	 * @param localSavePath
	 *            文件下载到本地保存的位置
	 * @param back
	 *            下载后回调
	 * @see #cancelFSDownload(long)
	 */
	public ReturnMessage fsDownload(String downUrl, String fileMD5, String localSavePath, long localKey,
									  FSDownloadCallBack back) {
		LogUtil.i(TAG, "fsDownload->downUrl = %s\n fileMD5 = %s,\n localSavePath= %s", downUrl, fileMD5, localSavePath);
        UserInfo oUser = SessionManager3.getInstance().getUserInfo();
        if (oUser != null && oUser.autoLogin) {
            try {
                URL oDownUrl = new URL(downUrl);
                URL oFsUrl = new URL(oUser.fsAddress);
                URL url = new URL(oFsUrl.getProtocol(), oFsUrl.getHost(), oFsUrl.getPort(), oDownUrl.getFile());
                downUrl = url.toString();
            } catch (Exception oE) {
                LogUtil.e(TAG, "fsDownload parse execption: ", oE);
            }
            LogUtil.i(TAG, "fsDownload->downUrl = %s\n fileMD5 = %s,\n localSavePath= %s", downUrl, fileMD5, localSavePath);
        }
		ReturnMessage retMsg = new ReturnMessage(1);
		ContentValues oValues = FileTransportFS.fsDownload(downUrl, fileMD5,
				localSavePath, back);
		if(oValues != null){
			int iErrorCode = TextHelper.parseIntOrDefault(oValues.getAsString("error_code"), retMsg.errorCode);
			long iTaskId = TextHelper.parseLongOrDefault(oValues.getAsString("task_id"), 0);
			LogUtil.i(TAG, "fsDownload->errorCode = %d, taskId = %d", iErrorCode, iTaskId);
	        if (iErrorCode == 0) {
	        	// The map holds a DefaultFSDownloadCallBack wrapping back together with the task
	        	// id and localKey; cancelFSDownload and removeFsDownloadTask find this wrapper by
	        	// local key.
	        	put(iTaskId, new DefaultFSDownloadCallBack(iTaskId,localKey, back));
	        }
	        
	        retMsg.errorCode = iErrorCode;
	        retMsg.body = iTaskId;
		}else{
			LogUtil.w(TAG, "fsDownload->values is null");
		}
		
				
		return retMsg;
	}

	/**
	 * 从fid获取downloadUrl
	 */
	public ReturnMessage fsGetUrlByFid(String fileId) {
        // fileId must not be null because it is trimmed. body holds download_url, which is null
        // when that key is absent, even if error_code parsed.
        ReturnMessage result = new ReturnMessage(1);
        String serverUrl = Constants2.getFsUrl("", false);
        int userId = SessionManager3.getInstance().getUserId();
        ContentValues values = FileTransportFS.fsGetDownloadUrl(serverUrl, fileId.trim(), userId);
        if(values != null) {
            int errorCode = TextHelper.parseIntOrDefault(values.getAsString("error_code"), result.errorCode);
            String downUrl = values.getAsString("download_url");
            result.errorCode = errorCode;
            result.body = downUrl;
        } else {
            LogUtil.w(TAG, "fsGetUrlByFid->values is null");
        }
        return result;
    }


	public void cancelFSDownloadByTaskId(final long taskId) {
        // Once the entry is removed, later native updates for this id find no callback and are
        // only logged.
        FileTransportFS.cancelDownload((int) taskId);
        fsDownloadTaskList.remove(taskId);
		LogUtil.i(TAG, "cancelFSDownloadByTaskId->taskId = %d", taskId);
	}

	public void cancelFSDownload(final long localKey) {
		// Cancels the wrapper's task if it has one, then cancels the native download only when the
		// stored task id is positive; 0 is what an unparsable task_id becomes.
		DefaultFSDownloadCallBack callBack = getFsDownloadCallByLocalKey(localKey);
        if(callBack != null) {
            if(callBack.getTask() != null) {
                callBack.getTask().cancel(true);
            }

            if (callBack.getTaskId() > 0) {
                cancelFSDownloadByTaskId(callBack.getTaskId());
            }
        }
	}

	public void cancelFSUploadByTaskId(final long taskId) {
		FileTransportFS.cancelUpload((int) taskId);
		fsUploadTaskList.remove(taskId);
		LogUtil.i(TAG, "cancelFSUploadByTaskId->taskId = %d", taskId);
	}

	public void cancelFSUpload(final long localKey) {
		// Same two-step cancel as cancelFSDownload, but it only finds uploads registered as
		// DefaultFSUploadCallBack; plain FSUploadCallBack entries cannot be found by local key.
		DefaultFSUploadCallBack callBack = getFsUploadCallByLocalKey(localKey);
        if(callBack != null) {
            if(callBack.getTask() != null) {
                callBack.getTask().cancel(true);
            }

            if (callBack.getTaskId() > 0) {
                cancelFSUploadByTaskId(callBack.getTaskId());
            }
        }
	}
	/**
	 * 发起请求并开启P2P准备接收任务
	 */
	public ReturnMessage p2pReceive(final long sUserId, final long sTaskId,
                                    final String localSavePath, final String fileMD5, final long fileSize,
                                    final long blockSize, final byte bzip, final String p2pServerIP, final short p2pServerPort,
									final String forwardServers, final long p2pLocalKey, P2PTransportCallBack callBack){
				// On a native result, body holds the whole ContentValues; when the native call
				// returns null, body is an empty one. A null forwardServers is sent as an empty
				// string.
				LogUtil.i(TAG, "p2pReceive->sUserId = %d\n sTaskId = %d,\n localSavePath= %s, \n fileMD5= %s"
						+ "fileSize = %d, blockSize =%d, bzip = %b, p2pServerIP = %s"
						+ "p2pServerPort = %d, forwardServers = %s, p2pLocalKey = %d",
						sUserId, sTaskId, localSavePath, fileMD5, fileSize, blockSize, bzip, p2pServerIP,p2pServerPort, forwardServers, p2pLocalKey);
				ReturnMessage retMsg = new ReturnMessage(1);
                ContentValues values = FileTransportP2P.p2pStartReceiveFile(sUserId, sTaskId, localSavePath, fileMD5,
                        fileSize, blockSize, bzip, p2pServerIP, p2pServerPort, forwardServers == null ? "" : forwardServers, 0);
                if(values != null){
                    int errorCode = TextHelper.parseIntOrDefault(values.getAsString("error_code"), retMsg.errorCode);
					// 21: P2P 模块未初始化，初始化成功后重试
					if(errorCode == 21){
						// When initialisation returns 0, the whole request is repeated with the
						// same arguments; otherwise error 21 goes back to the caller as it is.
						if(AppBootstrap.initP2pFileTransport() == 0)
							return p2pReceive(sUserId, sTaskId, localSavePath, fileMD5, fileSize, blockSize, bzip, p2pServerIP, p2pServerPort, forwardServers, p2pLocalKey, callBack);
					}
                    retMsg.errorCode = errorCode;
                    retMsg.body = values;
				}else{
                    retMsg.body = new ContentValues(0);
					LogUtil.w(TAG, "p2pReceive->receive file error, invalid errorcode = %d or values is null", retMsg.errorCode);
				}
				return retMsg;
	}

	public void cancelP2PReceive(final long localKey) {
	    DefaultP2PCallBack callBack = getP2PReceiveByLocalKey(localKey);
	    if(callBack != null) {
	        cancelP2PByTaskId(callBack.getTaskId());
	    }
	}

	public void cancelP2PByTaskId(final long taskId){
        // Only the native stop runs on the executor. The map entry is removed at once on the
        // calling thread, so updates that arrive before the stop completes are logged as having no
        // callback.
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                FileTransportP2P.p2pStopReceiveFile((int) taskId);
            }
        });
		p2pReceiveTaskList.remove(taskId);
		LogUtil.i(TAG, "cancelP2PByTaskId->taskId = %d", taskId);
	}

    public ReturnMessage delFSFile(String fileId) {
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        // With no logged-in user, no request is made and -1 is returned.
        if (user == null) {
            return new ReturnMessage(-1);
        }

        return UcApi.getInstance().requestFileOperation(8, user.userID, user.loginSessionId, fileId);
    }

   public DefaultP2PCallBack getP2PReceiveByLocalKey(long localKey) {
        // A linear scan over the registered callbacks; entries of other types are skipped, and if
        // two entries share a local key, HashMap order decides which one is returned.
        for(P2PTransportCallBack transportCallBack : p2pReceiveTaskList.values()) {
            if(transportCallBack instanceof DefaultP2PCallBack) {
                DefaultP2PCallBack callBack = (DefaultP2PCallBack) transportCallBack;
                if(callBack.getLocalKey() == localKey) {
                    return callBack;
                }
            }
        }
        return null;
    }

   public DefaultFSDownloadCallBack getFsDownloadCallByLocalKey(long localKey) {
        for(FSDownloadCallBack downloadCallBack : fsDownloadTaskList.values()) {
            if(downloadCallBack instanceof DefaultFSDownloadCallBack) {
                DefaultFSDownloadCallBack callBack = (DefaultFSDownloadCallBack) downloadCallBack;
                if(callBack.getLocalKey() == localKey) {
                    return callBack;
                }
            }
        }
        return null;
   }

    public DefaultFSUploadCallBack getFsUploadCallByLocalKey(long localKey) {
        for(FSUploadCallBack uploadCallBack : fsUploadTaskList.values()) {
            if(uploadCallBack instanceof DefaultFSUploadCallBack) {
                DefaultFSUploadCallBack callBack = (DefaultFSUploadCallBack) uploadCallBack;
                if(callBack.getLocalKey() == localKey) {
                    return callBack;
                }
            }
        }
        return null;
   }

    public FileTransportFS.FSUploadCallBack removeFsUploadTaskByLocalKey(long localKey) {
        DefaultFSUploadCallBack callBack = getFsUploadCallByLocalKey(localKey);
        if(callBack != null) {
            // Removes by the wrapper's task id, so the entry leaves the map but no native cancel
            // is sent.
            return fsUploadTaskList.remove(callBack.getTaskId());
        }
        // The log splits the key into its high 32 bits (from) and low 32 bits (id): a key of (5L
        // << 32) | 7 logs from 5, id 7.
        LogUtil.w(TAG, "removeFsUploadTask-> remove localKey failed, from: %d, id: %d", localKey >> Integer.SIZE, (int) localKey);
        return null;
    }

    public FileTransportFS.FSDownloadCallBack removeFsDownloadTask(long localKey) {
        DefaultFSDownloadCallBack callBack = getFsDownloadCallByLocalKey(localKey);
        if(callBack != null) {
            return fsDownloadTaskList.remove(callBack.getTaskId());
        }
        LogUtil.w(TAG, "removeFsDownloadTask-> remove localKey failed, from: %d, id: %d", localKey >> Integer.SIZE, (int) localKey);
        return null;
    }

    public P2PTransportCallBack removeP2pDownloadTask(long localKey) {
        DefaultP2PCallBack callBack = getP2PReceiveByLocalKey(localKey);
        if(callBack != null) {
            return p2pReceiveTaskList.remove(callBack.getTaskId());
        }
        LogUtil.w(TAG, "removeP2pDownloadTask-> remove localKey failed, from: %d, id: %d", localKey >> Integer.SIZE, (int) localKey);
        return null;
    }
}
