/*
 * Uploads files through FileTransportFS once a file-server address has been found through CAS.
 * init sets up the transport library the first time and clears the cached fsServer when
 * API.casServerUrl changes. upload fetches fsServer lazily on first use and then reuses it.
 * Progress, success and failure reach the caller's FsUploadListener through WrapUploadListener.
 * casServer and fsServer are shared state in this object and are not synchronised.
 */
package com.cydelix.media.fs

import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.file.FileManager
import com.sellelor.uc.base.file.FileTransportFS
import com.sellelor.uc.base.file.FileTransportManager
import com.sellelor.uc.base.file.util.Logger
import com.cydelix.api.API
import com.cydelix.sdk.MeetingSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FSHelper {
    private const val TAG = "FSHelper"

    // 当前使用的 cas 地址
    private var casServer: String? = ""
    // 文件服务 cas 获取
    private var fsServer = ""

    /**
     * 初始化文件传输
     */
    private fun initFSFT(sdkEnv: Int): Int {
        // Returns the fsInit result as an Int, or -1 if any step throws.
        return try {
            val logDir = FileManager.appLogsDir.absolutePath
            FileTransportFS.init(logDir)
            val TAG_PREFIX = "fslib -> "
            // Library log lines are forwarded to LogUtil with the "fslib -> " prefix. Only info
            // and warning levels are bridged.
            FileTransportFS.setLogger(object: Logger {
                override fun i(tag: String, msg: String) {
                    LogUtil.i(TAG_PREFIX + tag, msg)
                }

                override fun w(tag: String, msg: String) {
                    LogUtil.w(TAG_PREFIX + tag, msg)
                }
            })
            val result = FileTransportFS.fsInit(sdkEnv, 1, 1, logDir)
            LogUtil.i(TAG, "initFSFT->init result = $result, logDir = $logDir")
            result.toInt()
        } catch (e: Exception) {
            LogUtil.e(TAG, "initFSFT->exception, return -1", e)
            -1
        }
    }

    /**
     * 初始化文件传输, cas 地址变化时重置 fsServer
     */
    fun init() {
        // 初始化一次
        if (FileTransportFS.getLogPath().isNullOrEmpty()) {
            initFSFT(0)
        }
        //值改变，就清空，重新获取，
        if (casServer != API.casServerUrl) {
            casServer = API.casServerUrl
            fsServer = ""
        }
    }

    /**
     * 文件传输上传文件
     * 先获取文件服务的地址
     */
    fun upload(filePath: String?, userId: Int = 0, listener: FsUploadListener? = null) {
        // Runs in a main-thread coroutine, so the CAS request and the upload are moved to
        // Dispatchers.IO.
        MainScope().launch {
            try {
                // fsServer is looked up only when empty, so a value is reused until init clears
                // it.
                if (fsServer.isEmpty()) {
                    val response = withContext(Dispatchers.IO) {
                        CasService.casService().getCasEnv(MeetingSDK.getProductType().type)
                    }
                    val result = response.body()?.getAsJsonArray("data")?.get(0)?.asJsonObject?.getAsJsonObject("service")
                        ?.getAsJsonObject("fs")?.get("url")?.asString
                    fsServer = result ?: ""
                    fsServer += "/ucfserver"
                    LogUtil.i(TAG, "cas response= $fsServer")
                }

                withContext(Dispatchers.IO) {
                    FileTransportManager.instance().fsUpload(fsServer, filePath, userId, "0", 8, WrapUploadListener(listener))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onFailure(1, e.message ?: "unknown exception")
            }
        }
    }

    // 包装回调
    class WrapUploadListener(private val uploadListener: FsUploadListener?) : FileTransportFS.FSUploadCallBack {
        override fun callBack(
            transactionId: Long, sourcePath: String?,
            targetPath: String?, code: Int, progress: Int, url: String?, extra: String?
        ) {
            if (code == 0) {
                if (progress >= 100) {
                    if (url.isNullOrEmpty()) {
                        uploadListener?.onFailure(1, "download url is empty")
                    } else {
                        uploadListener?.onSuccess(transactionId, url)
                    }
                } else {
                    uploadListener?.onProgress(transactionId, progress)
                }
            } else {
                uploadListener?.onFailure(code, "upload failed")
            }
        }
    }
}
