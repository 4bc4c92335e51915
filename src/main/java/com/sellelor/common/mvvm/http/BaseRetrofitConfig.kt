/*
 * Supplies the default wiring: initRetrofit builds through BaseRetrofit, which calls back into
 * initOkHttpClient, so a subclass can override either step.
 */
package com.sellelor.common.mvvm.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseRetrofitConfig : RetrofitConfig {

    override fun initOkHttpClient(): OkHttpClient {
        return BaseOkHttpClient.create()
    }

    override fun initRetrofit(baseUrl: String): Retrofit {
        return BaseRetrofit.create(baseUrl, this)
    }

}
