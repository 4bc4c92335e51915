/*
 * Acts as a single process-wide entry point. It stores the application context, log directory and
 * product type, and sets up the libraries the meeting screens rely on. initSdk must run before
 * anything that reads applicationContext, because that lateinit field is assigned only there;
 * enableEnvironment reads env.json through it via the lazy environment list. initSdk prepares
 * files, logging, storage, a telephony listener that rebroadcasts call and data-connection
 * changes, screen units and the native service, then clears base logs in the background. join
 * hands the request to the ready-meeting screen as an Intent extra.
 */
package com.cydelix.sdk

import com.cydelix.http.biz.req.LogSubmitReq
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.file.FileManager
import com.sellelor.common.utils.store.DataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydelix.api.API
import com.cydelix.common.utils.MeetingLogger
import com.cydelix.data.EnvBean
import com.cydelix.ready.ui.ReadyMeetingActivity
import com.cydelix.sdk.constants.Environment
import com.cydelix.sdk.constants.ProductType
import com.cydelix.sdk.constants.Skin
import com.cydelix.sdk.manager.TangService
import com.cydelix.tangmeeting.util.SystemUtils
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

object MeetingSDK {
    private val TAG = MeetingSDK::class.java.simpleName

    /**
     * Assigned only by setApplicationContext, which initSdk calls first; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context

    private var productType: ProductType = ProductType.Meeting

    /**
     * A null or empty value makes getLogDestination fall back to FileManager's app logs directory.
     */
    private var logDestination: String? = null

    /**
     * Parsed on first access and then cached; enableEnvironment picks an entry by
     * Environment.index, so the array order in env.json must match those indexes.
     */
    private val envBeanList: List<EnvBean> by lazy {
        initEnvBeanList()
    }

    /**
     * 初始化 environment
     */
    fun initEnvBeanList(): List<EnvBean> {
        // Returned empty when the asset cannot be opened or read.
        val list: List<EnvBean> = ArrayList<EnvBean>()
        try {
            val assetManager = applicationContext.assets
            val inputStreamReader =
                InputStreamReader(assetManager.open("env.json"), "UTF-8")
            // use closes the reader whether parsing succeeds or throws; only IOException is
            // caught, so a JSON syntax error from Gson reaches the caller.
            return inputStreamReader.use {
                Gson().fromJson<List<EnvBean>>(
                    inputStreamReader, object :
                        TypeToken<List<EnvBean?>?>() {
                    }.type
                )
            }
        } catch (e: IOException) {
            LogUtil.e(TAG, e.message, e)
        }
        return list
    }

    /**
     * 初始化监听手机事件
     */
    private fun initPhoneStateListener() {
        (applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
            object : PhoneStateListener() {
                // The call state and number go out as a broadcast limited to this app's package,
                // so only its own receivers get them.
                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                    val callStateIntent = Intent("phoneState")
                    callStateIntent.setPackage(applicationContext.packageName)
                    callStateIntent.putExtra("phoneState", state)
                    callStateIntent.putExtra("phoneNum", incomingNumber)
                    applicationContext.sendBroadcast(callStateIntent)
                }

                override fun onDataConnectionStateChanged(state: Int) {
                    val dataStateIntent = Intent("dataStateChange")
                    dataStateIntent.putExtra("dataState", state)
                    applicationContext.sendBroadcast(dataStateIntent)
                }
            }, PhoneStateListener.LISTEN_CALL_STATE or PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
        )
    }

    /**
     * Writes device manufacturer, model, API level, app version, package name and SDK version as
     * one info line.
     */
    private fun printVersionInfo() {
        val sb = StringBuffer("")
        sb.append("---> android.os.Build.MANUFACTURER :")
            .append(Build.MANUFACTURER)
            .append(", model:")
            .append(Build.MODEL)
            .append(", sdk:")
            .append(Build.VERSION.SDK_INT)

        sb.append(",app version:")
            .append(SystemUtils.getAppVersion())
            .append(",appId:")
            .append(SystemUtils.getAppPackname()).append(",tangsdk version:").append(SDKConfig.SDK_VERSION)

        LogUtil.i(TAG, sb.toString())
    }

    private fun setApplicationContext(context: Context){
        applicationContext = context.applicationContext
    }

    fun enableEnvironment(env: Environment = Environment.BETA) {
        // The list is indexed directly, so an index beyond the parsed entries throws
        // IndexOutOfBoundsException, and so does every index when env.json failed to load and the
        // list is empty.
        API.uniformHostUrl = envBeanList[env.index].url
        LogUtil.d("ZXCVV", "enableEnvironment " + API.uniformHostUrl)
    }

    fun getApplicationContext(): Context {
        return applicationContext
    }

    fun getLogDestination(): String {
        return if (TextUtils.isEmpty(logDestination)) FileManager.getAppLogsDir().absolutePath else logDestination!!
    }

    fun setLogDestination(logDestination: String?) {
        MeetingSDK.logDestination = logDestination
    }

    fun getProductType(): ProductType {
        return productType
    }

    fun setProductType(type: ProductType) {
        productType = type
    }

    fun getSdkVersion(): String {
        return SDKConfig.SDK_VERSION
    }

    fun initSdk(context: Context, downloadPathDir: String? = null) {
        initSdk(context, downloadPathDir, false)
    }

    /**
     * Order matters: the context is stored before any step that reads applicationContext, and the
     * log destination is set before the directory is created and handed to TangService.
     */
    fun initSdk(context: Context, downloadPathDir: String? = null, enableRAM: Boolean = false) {
        //全局上下文初始化
        setApplicationContext(context);

        setLogDestination(downloadPathDir)

        FileManager.init(context)

        TangSDKWrapper.getInstance().init(context)

        //初始化日志模块
        LogUtil.init(MeetingLogger())

        //初始化数据存储
        DataStore.init(context).build()

        initEnvBeanList()

        initPhoneStateListener()

        //单位
        var autoSizeConfig: AutoSizeConfig = AutoSizeConfig.getInstance()
        // Turns off dp and sp adaptation so AutoSize scales layouts by pt subunits only.
        autoSizeConfig.unitsManager.setSupportDP(false).setSupportSP(false)
            .setSupportSubunits(Subunits.PT)

        // Creates the log directory, along with any missing parents, before TangService receives
        // its path.
        val dir = File(getLogDestination())
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // the log directory is handed over with a trailing "/"
        val logDir = getLogDestination()
        // Example: a destination of /sdcard/logs is passed as /sdcard/logs/, while /sdcard/logs/
        // passes unchanged.
        TangService.getInstance().init(
            "",
            context.filesDir.absolutePath, if (logDir.endsWith("/")) logDir else "$logDir/"
        )

        // launch returns at once, so initSdk carries on and prints version info while the deletion
        // runs later on the IO dispatcher.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                LogUtil.i(TAG, "start delete file: ${System.currentTimeMillis()}")
                val baseLogDirStr = applicationContext.filesDir.absolutePath + "/log/base"
                val baseLogDir = File(baseLogDirStr)
                if (baseLogDir.exists() && baseLogDir.isDirectory){
                    // Deletes only direct entries of the folder; listFiles gives null on an I/O
                    // error, which the safe call skips, and delete returns false for a non-empty
                    // subdirectory.
                    baseLogDir.listFiles()?.forEach {
                        val result = it.delete()
                        LogUtil.i(TAG, "${it.name} delete success: $result")
                    }
                    LogUtil.i(TAG, "end delete file: ${System.currentTimeMillis()}")
                }
            }
        }

        printVersionInfo()
    }

    fun isJoined(): Boolean {
        return false
    }

    fun isJoining(): Boolean {
        return false
    }

    /**
     * The request travels as the Intent extra ConferenceReq, so ReadyMeetingActivity must read it
     * under that key.
     */
    fun join(context: Context, req: MeetingReq?, callback: TangCallback<String>) {
        val intent = Intent(context, ReadyMeetingActivity::class.java)
        intent.putExtra("ConferenceReq", req)
        context.startActivity(intent)
    }

    fun cancel() {}

    fun uploadLogs(req: LogSubmitReq?, devId: String?, callback: TangCallback<Int>?) {
    }

    fun quit() {
    }

    fun enableSkin(skin: Skin) {
    }

    fun setServiceDomains(hosts: ServiceHosts) {
        // Hands host configuration to API, whereas enableEnvironment sets one uniform host taken
        // from env.json.
        API.setServiceDomains(hosts)
    }

    fun getTangSdkVersion(): String {
        return TangService.getInstance().tangSdkVersion
    }

    /**
     * Returns the tempID of the current meeting
     *
     * @return Long
     */
    fun getMeetingTempID(): Long = 0

}
