package com.cydelix.service.base

import com.sellelor.common.mvvm.annotation.BaseUrl
import com.sellelor.common.utils.LogUtil
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the voice configuration over Retrofit and hands it to the platform. updateVoiceConfig
 * reads the current module config version and requests the config with that version. It then
 * passes a successful, non-null body on to setConfigPathToPlatform. Every failure path passes an
 * empty string instead, and that empty string is only logged, so the platform keeps whatever
 * config it already had. The request is sent with Call.enqueue, which is asynchronous, so
 * updateVoiceConfig returns before any response arrives.
 */
@BaseUrl("https://service.example/")
interface UsApiService {
    /**
     * 获取语音配置文件
     */
    @GET(GET_VOICE_CONFIG)
    fun getVoiceConfig(@Query("client_type") clientType: Int, @Query("version") version: String?): Call<ResponseBody?>

    companion object {
        const val GET_VOICE_CONFIG: String = "upgradeserver/v2/config"
        private const val TAG = "UsService"
        // Despite the name, this receives the config body text itself and forwards it; empty text
        // is never forwarded.
        private fun setConfigPathToPlatform(config: String) {
            if (config.isNotEmpty()) {
                TangService.getInstance().updateMeetingModuleConfigFile(config)
            } else {
                LogUtil.i(TAG, "config file is empty")
            }
        }

        /**
         * 获取配置文件,
         */
        fun updateVoiceConfig() {
            // The version is read before the request, so the server can compare it against what it
            // holds.
            val version = TangService.getInstance().getMeetingModuleConfigFileVersion()
            LogUtil.i(TAG, "config file version: $version")
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    // Sends client_type as the fixed value 2 and the version as a string; a null
                    // version becomes the text "null".
                    ServiceManager.usService().getVoiceConfig(2, version.toString()).enqueue(
                        object : Callback<ResponseBody?> {
                            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                                val isSuccessful: Boolean = response.isSuccessful
                                val code: Int = response.code()
                                // The body can be read only once, so it is stored here and reused
                                // for both the log and the update.
                                val config = response.body()?.string()
                                LogUtil.i(TAG, "isSuccessful:$isSuccessful, code:$code, body:$config")
                                // All three conditions must hold. For example, a 204 response
                                // counts as successful but fails the code check, so no update
                                // happens.
                                if (isSuccessful && code == 200 && config != null) {
                                    setConfigPathToPlatform(config)
                                } else {
                                    LogUtil.i(TAG, "请求失败或无新数据----------------------")
                                    setConfigPathToPlatform("")
                                }
                            }

                            // Network errors and conversion errors arrive here and end the same
                            // way as a rejected response.
                            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                LogUtil.i(TAG, "Throwable:" + t.message)
                                LogUtil.i(TAG, "请求异常----------------------")
                                setConfigPathToPlatform("")
                            }
                        })
                }
            }
        }
    }
}
