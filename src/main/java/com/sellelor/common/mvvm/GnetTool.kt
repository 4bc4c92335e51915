package com.sellelor.common.mvvm

import android.app.Application
import com.sellelor.common.mvvm.http.DefaultRetrofitConfig
import com.sellelor.common.mvvm.http.RetrofitConfig

/**
 * App-wide setup of the mvvm library: the Application and the Retrofit config RetrofitFactory
 * falls back to.
 */
object GnetTool {
    lateinit var application: Application
        private set

    @get:JvmName("retrofitConfigValue")
    @set:JvmName("retrofitConfigValue")
    var retrofitConfig: RetrofitConfig = DefaultRetrofitConfig()

    @JvmStatic
    fun getRetrofitConfig(): RetrofitConfig = retrofitConfig

    @JvmStatic
    fun setRetrofitConfig(config: RetrofitConfig) {
        retrofitConfig = config
    }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
