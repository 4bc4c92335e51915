/*
 * Builds one Retrofit service instance per service interface and caches it, keyed by the
 * interface's canonical name. A base URL stored in DataStore under that name takes priority over
 * the @BaseUrl annotation, and any extra @BindUrls values are parsed into urlMap. getService
 * returns the cached instance, or calls create, which builds Retrofit from the given config or
 * from GnetTool's default config. addBaseUrl and refreshAllInstance remove cached instances, so
 * the next getService call rebuilds them against the current URL.
 */
package com.cydelix.sdk.linkjoin

import com.sellelor.common.mvvm.GnetTool
import com.sellelor.common.mvvm.annotation.BaseUrl
import com.sellelor.common.mvvm.annotation.BindUrls
import com.sellelor.common.mvvm.http.BaseRetrofitConfig
import com.sellelor.common.mvvm.http.MemoryCache
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import okhttp3.HttpUrl
import retrofit2.Retrofit

object RetrofitFactory {

    val urlMap = HashMap<String, HttpUrl?>()

    @Volatile
    var mMemoryCache: MemoryCache = MemoryCache()


    /**
     * Keys recorded by getService, with no duplicates; refreshAllInstance uses this list to find
     * which entries to clear.
     */
    var mListCacheKey: MutableList<String> = ArrayList()


    private fun <T> getBaseUrl(c: Class<T>): String? {
        return DataStore.get(c.canonicalName!!) as String?
    }

    private fun <T> prepareBaseUrl(c: Class<T>): String {
        var baseUrl = getBaseUrl(c)
        val baseUrlFromAnnotation = c.getAnnotation(BaseUrl::class.java)?.value
        // A stored URL that is missing or empty falls back to the annotation value.
        if (null == baseUrl || baseUrl.isEmpty()) {
            baseUrl = baseUrlFromAnnotation
        }
        // Throws IllegalArgumentException when neither DataStore nor @BaseUrl supplies a URL.
        require(baseUrl != null) {
            "${c.canonicalName} base url is null"
        }
        return baseUrl
    }

    private fun <T> prepareOtherUrls(c: Class<T>) {
        val otherUrls = c.getAnnotation(BindUrls::class.java)?.values
        if (otherUrls != null) {
            val tempUrls = ArrayList<String>()
            for (url in otherUrls) {
                if (url.isNotEmpty()) {
                    tempUrls.add(url)
                }
            }

            tempUrls.forEach {
                urlMap[it] = HttpUrl.parse(it)
            }
        }
    }


    private fun <T> removeBaseUrl(c: Class<T>) {
        removeBaseUrl(c.canonicalName!!)
    }

    /**
     * 修改 serviceClass 的 baseUrl。 如果 baseUrl 跟之前的不一样，则移除该类缓存的 service，以便重新构建
     */
    @Synchronized
    fun <T> addBaseUrl(serviceClass: Class<T>, baseUrl: String) {
        val key = serviceClass.canonicalName!!
        //缓存的 baseUrl
        val oldBaseUrl = DataStore.get(key) as String?
        if (oldBaseUrl != baseUrl) {
            //不一样，移除 key 对应的 baseUrl
            removeBaseUrl(serviceClass)

            DataStore.put(key, baseUrl)

        }
    }

    @Synchronized
    fun <T> create(clz: Class<T>, config: BaseRetrofitConfig? = null): T {
        val baseUrl = prepareBaseUrl(clz)
        LogUtil.i("RetrofitFactory", "create(${clz.canonicalName}): [ $baseUrl ]")
        prepareOtherUrls(clz)

        val retrofit = config?.initRetrofit(baseUrl)
            ?: GnetTool.retrofitConfig.initRetrofit(baseUrl)

        val key = clz.canonicalName
        // Replaces any instance already cached under this key.
        mMemoryCache.put(
            key,
            retrofit.create(clz)
        )

        return mMemoryCache[key] as T
    }

    @Synchronized
    fun <T> getService(serviceClass: Class<T>, config: BaseRetrofitConfig? = null): T {
        val key = serviceClass.canonicalName!!
        val service: Any?

        service = if (!mMemoryCache.contains(key)) {
            create(serviceClass, config).apply {

                mMemoryCache.put(key, this)
                if (!mListCacheKey.contains(key))
                    mListCacheKey.add(key)
            }
        } else
            mMemoryCache[key]
        return service as T
    }

    /**
     * 刷新所有
     */
    @Synchronized
    fun refreshAllInstance() {
        // 遍历副本，removeBaseUrl 会修改 mListCacheKey
        for (key in ArrayList(mListCacheKey)) {
            // This also deletes the stored base URL, so rebuilt services fall back to their
            // @BaseUrl annotation.
            removeBaseUrl(key)
        }

        mListCacheKey.clear()
    }

    /**
     * 移除 key 对应的 baseUrl。
     * 即移除 key--->baseUrl; key-->service; 以及缓存的 key
     */
    private fun removeBaseUrl(key: String) {
        DataStore.delete(key)

        mMemoryCache.remove(key)
        mListCacheKey.remove(key)
    }

}
