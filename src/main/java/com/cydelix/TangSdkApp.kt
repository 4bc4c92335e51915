/*
 * Serves as the meeting SDK's entry point. initSdk must run first: it stores the application
 * context that the other context-reading members use, and reading that lateinit value earlier
 * throws. initSdk also loads the environment list from the env.json asset and registers a phone
 * listener that turns call and data-connection changes into app broadcasts. It then sets up
 * logging, storage, screen units and TangService, and clears old base logs in the background. The
 * setters write URLs, flags and display mode into the shared API and ConfigService objects, and
 * the index-based URL setters read the list loaded at init.
 */
package com.cydelix

import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.file.FileManager
import com.sellelor.common.utils.store.DataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydelix.api.API
import com.cydelix.common.utils.MeetingLogger
import com.cydelix.config.QsDefaultConfiguration
import com.cydelix.data.EnvBean
import com.cydelix.interact.Interaction
import com.cydelix.interact.InteractionHelper
import com.cydelix.messenger.IMeetingMessenger
import com.cydelix.messenger.MessageService
import com.cydelix.modules.Modules
import com.cydelix.sdk.SDKConfig
import com.cydelix.sdk.TangSDKWrapper
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.ConfigService
import com.cydelix.service.base.UsApiService
import com.cydelix.service.bean.VideoDisplay
import com.cydelix.tangmeeting.util.SystemUtils

import java.io.File
import java.io.IOException
import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

/**
 *
 *TangSdk对外api集合
 * @see Modules
 *
 */
object TangSdkApp {
    private val TAG = TangSdkApp::class.java.simpleName

    private const val ENV_INDEX = "env_index"
    private const val US_SERVER = "us_server"
    /**
     * Set only by initSdk; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var sdkContext: Context


    var qsConfig = QsDefaultConfiguration()


    /**
     * 环境bean的列表
     * [EnvBean]
     */
    private var envBeans:List<EnvBean> = ArrayList()

    /**
     * When null or empty, getLogPath falls back to the app logs directory from FileManager.
     */
    private var logPathOverride:String? = null

    private var telephonyManager: TelephonyManager? = null

    private var phoneStateListener: PhoneStateListener? = null

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getAppContext function
     * below, which would compile to the same signature.
     */
    @get:JvmName("appContextValue")
    val appContext: Context
        get() = sdkContext

    /** The same context, in the call form the meeting screens and the Java code use. */
    @JvmStatic
    fun getAppContext(): Context = sdkContext

    val envBeanList get() = envBeans

    /**
     * Renamed for the same reason, since getModules below would otherwise share its JVM name.
     */
    @get:JvmName("modulesValue")
    val modules get() = Modules

    @JvmStatic
    fun getModules() = Modules

    /**
     * The !! throws NullPointerException while the value in API is still null, for example before
     * setMeetingServiceUrl.
     */
    val meetServiceUrl: String
        get() = API.meetServiceUrl!!

    val uniformHostUrl: String
        get() = API.uniformHostUrl!!

    /**
     * The setter stores the URL before calling updateVoiceConfig, so that call sees the new value.
     */
    var usServerUrl: String
        get() = API.usServerUrl!!
        set(value) {
            API.usServerUrl = value
            UsApiService.updateVoiceConfig()
        }

    fun getLogPath(): String {
        if (!logPathOverride.isNullOrEmpty()) {
            return logPathOverride!!
        }
        return FileManager.getAppLogsDir().absolutePath
    }

    /**
     * Call before initSdk, because initSdk reads getLogPath to create the directory and to pass
     * the path to TangService.
     */
    fun setLogPath(logPath: String?) {
        logPathOverride = logPath
    }

    /**
     * Reads assets/env.json as UTF-8 into envBeans; on IOException it only logs, leaving the list
     * as it was, which is empty at first.
     */
    private fun initEnvBeanList(){
        try {
            InputStreamReader(sdkContext.assets.open("env.json"), "UTF-8").use { reader ->
                val gson = Gson()
                envBeans = gson.fromJson<MutableList<EnvBean>>(
                    reader,
                    object : TypeToken<MutableList<EnvBean>>() {}.type
                )
            }
        } catch (e: IOException) {
            LogUtil.e(TAG, e.message, e)
        }
    }

    /**
     * 添加电话监听
     */
    private fun initPhoneStateListener(){
        telephonyManager =
            sdkContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        phoneStateListener = QsPhoneStateListener()
        // Call-state and data-connection events both go to the same QsPhoneStateListener.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE or PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
    }



    /**
     *
     * 在调用入会接口或者和消息相关的接口前，调用这个接口进行
     * 下基础的功能模块初始化。
     * @param context 内部保存的是它的Application context
     */
    fun initSdk(
        context: Context, logDirPath: String? = null, isGuest:Boolean = false
    ) {
        // Order matters: sdkContext is set first because initEnvBeanList, initPhoneStateListener
        // and the cleanup job all read it.
        this.sdkContext = context.applicationContext
        TangSDKWrapper.getInstance().init(context)
        LogUtil.init(MeetingLogger())
        DataStore.init(context).build()
        initEnvBeanList()
        initPhoneStateListener()
        val autoSize:AutoSizeConfig = AutoSizeConfig.getInstance()

        // Layout sizes are adapted only in pt units, with dp and sp adaptation turned off.
        autoSize.unitsManager.setSupportDP(false).setSupportSP(false)
            .setSupportSubunits(Subunits.PT)

        val dir:File = File(getLogPath())

        if (!dir.exists()) {
            dir.mkdirs()
        }

        // 日志目录以 "/" 结尾
        val logPath = getLogPath()
        // Example of the path argument: a log path of /x/logs is passed as /x/logs/, and /x/logs/
        // is passed unchanged.
        TangService.getInstance().init(
            "",
            context.getFilesDir().getAbsolutePath(),
            if (logPath.endsWith("/")) logPath else logPath + "/"
        )

        // 异步删除SDK日志目录下的文件
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                LogUtil.i(TAG, "start delete file: " + System.currentTimeMillis())
                val logDir:File = File(
                    sdkContext.getFilesDir().getAbsolutePath() + "/log/base"
                )
                if (!logDir.exists() || !logDir.isDirectory()) {
                    return@withContext
                }
                logDir.listFiles()?.forEach {
                    val result = it.delete()
                    LogUtil.i(TAG, it.name + " delete success: " + result)
                }
                LogUtil.i(TAG, "end delete file: " + System.currentTimeMillis())
            }
        }
        printVersionInfo()
    }



    /**
     * Logs one line with the maker, model, API level, app version, package name and SDK version.
     */
    private fun printVersionInfo(){
        val sbuffer:StringBuffer = StringBuffer("")
        sbuffer.append("---> android.os.Build.MANUFACTURER :").append(Build.MANUFACTURER)
            .append(", model:").append(Build.MODEL).append(", sdk:")
            .append(Build.VERSION.SDK_INT)
            .append(",app version:").append(SystemUtils.getAppVersion()).append(",appId:")
            .append(SystemUtils.getAppPackname())
            .append(",tangsdk version:").append(SDKConfig.SDK_VERSION)
        LogUtil.i(TAG, sbuffer.toString())
    }

    /**
     * 初始化交互回调
     * @param interaction [Interaction]
     */
    fun initInteraction(interaction: Interaction){
        InteractionHelper.init(interaction)
    }


    fun setCasServer(url: String){
        API.casServerUrl = url
    }

    fun setCustomMessenger(messenger: IMeetingMessenger){
        MessageService.setCustomMessenger(messenger)
    }

    fun setFsEnable(enable: Boolean){
        ConfigService.isFsOpen = enable
    }

    /**
     * Throws IndexOutOfBoundsException if index is outside envBeanList, which is empty before
     * initSdk or after a failed asset read.
     */
    fun setMeetingServiceUrl(index:Int){
        API.meetServiceUrl = envBeanList.get(index).meetServiceURL
    }

    /**
     * 设置环境
     */
    fun setUniformHostUrl(index: Int){
        // Same index rule as setMeetingServiceUrl, but takes the entry's url field.
        API.uniformHostUrl = envBeanList.get(index).url
    }

    /**
     * Maps mode 1 to VideoDisplay(2); 0 and every other value, e.g. 5, give VideoDisplay(3).
     */
    fun setVideoDisplayMode(mode:Int) {
        val displayMode = when (mode) {
            0 -> {
                3
            }
            1 -> {
                2
            }
            else -> {
                3
            }
        }

        ConfigService.currentVideoDisplay = VideoDisplay(displayMode)
    }

    /**
     * Rebroadcasts the call state with the incoming number under action phoneState, and the data
     * state under dataStateChange.
     */
    class QsPhoneStateListener: PhoneStateListener(){
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            val  intent:Intent = Intent("phoneState")
            // setPackage limits this broadcast to receivers in the app's own package.
            intent.setPackage(appContext.packageName)
            intent.putExtra("phoneState", state)
            intent.putExtra("phoneNum", incomingNumber)
            appContext.sendBroadcast(intent)
        }

        override fun onDataConnectionStateChanged(state:Int) {
            val  intent:Intent = Intent("dataStateChange")
            intent.putExtra("dataState", state)
            appContext.sendBroadcast(intent)
        }

    }
}
