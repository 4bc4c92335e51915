/*
 * The contract for supplying an OkHttp client and a Retrofit built for a base URL.
 */
package com.sellelor.common.mvvm.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

interface RetrofitConfig {

    fun initOkHttpClient(): OkHttpClient

    fun initRetrofit(baseUrl: String): Retrofit

}
