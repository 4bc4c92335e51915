/*
 * Holds a lazily created singleton whose Retrofit is built in init against BASE_URL, with RxJava2
 * call adapters and a client whose connect, read and write timeouts are each TIMEOUT seconds.
 */
package com.cydelix.sdk.linkjoin

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitUtils private constructor() {
    private var mRetrofit: Retrofit? = null
    private fun initRetrofit() {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        val httpClient = builder.build()
        mRetrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
    }

    fun <T> create(c: Class<T>): T {
        // mRetrofit is always set here, because init runs initRetrofit before instance returns the
        // object.
        return mRetrofit!!.create(c)
    }

    companion object {
        const val BASE_URL = "http://XXX"

        const val TIMEOUT = 60

        @Volatile
        private var mInstance: RetrofitUtils? = null
        val instance: RetrofitUtils?
            get() {
                // The first check avoids the lock once the instance exists; the check inside the
                // lock stops two threads that both saw null from each creating an instance.
                if (mInstance == null) {
                    synchronized(RetrofitUtils::class.java) {
                        if (mInstance == null) {
                            mInstance = RetrofitUtils()
                        }
                    }
                }
                return mInstance
            }
    }

    init {
        initRetrofit()
    }
}
