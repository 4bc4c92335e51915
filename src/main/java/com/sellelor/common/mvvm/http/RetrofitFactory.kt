/*
 * Creates and caches Retrofit service proxies, keyed by the service class's canonical name. A base
 * URL stored in DataStore under that key wins over the BaseUrl annotation, and BindUrls values are
 * parsed into urlMap. getService returns a cached proxy or else calls create. addBaseUrl stores a
 * changed URL and drops the cached proxy, so the next getService rebuilds it. refreshAllInstance
 * clears the stored URLs and proxies for every key that getService recorded.
 */
package com.sellelor.common.mvvm.http

import com.sellelor.common.mvvm.GnetTool
import com.sellelor.common.mvvm.annotation.BaseUrl
import com.sellelor.common.mvvm.annotation.BindUrls
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import okhttp3.HttpUrl

object RetrofitFactory {

    /**
     * 网络请求基类缓存
     */
    @Volatile
    var mMemoryCache: MemoryCache = MemoryCache()

    /**
     * Only getService adds keys here, so refreshAllInstance does not clear proxies made by calling
     * create directly.
     */
    var mListCacheKey: MutableList<String> = ArrayList()

    private fun <T> getBaseUrl(clz: Class<T>): String? {
        return DataStore.get(clz.canonicalName) as String?
    }

    private fun <T> prepareBaseUrl(clz: Class<T>): String {
        //获取基本路径
        var url = getBaseUrl(clz)
        //获取基本路径注解
        val baseUrl = clz.getAnnotation(BaseUrl::class.java)?.value
        //如果取出的路径为空, 则取注解中路径
        if (url.isNullOrEmpty()) {
            url = baseUrl
            if (url == null) throw IllegalArgumentException("${clz.canonicalName} base url is null")
        }
        return url
    }

    private fun <T> prepareOtherUrls(clz: Class<T>) {
        //获取其它请求路径注解
        val urls = clz.getAnnotation(BindUrls::class.java)?.values
        //将其它路径添加到urlMap
        if (null != urls) {
            val list = ArrayList<String>()
            for (str in urls) {
                // Empty entries are skipped. HttpUrl.get throws IllegalArgumentException on a
                // malformed value, which aborts create.
                if (str.isNotEmpty()) list.add(str)
            }
            list.forEach {
                urlMap[it] = HttpUrl.get(it)
            }
        }
    }

    /**
     * Entries are only added, never removed. A URL that is bound again overwrites its own entry.
     */
    val urlMap: HashMap<String, HttpUrl> = HashMap()

    private fun <T> removeBaseUrl(clz: Class<T>) {
        removeBaseUrl(clz.canonicalName!!)
    }

    fun <T> addBaseUrl(serviceClass: Class<T>, baseUrl: String) {
        synchronized(this) {
            val key = serviceClass.canonicalName!!
            val address = DataStore.get(key) as String?
            if (address != baseUrl) {
                removeBaseUrl(serviceClass)
                DataStore.put(key, baseUrl)
            }
        }
    }


    /**
     * 构建网络请求对象
     * @param clz 目标类
     * @param config Retrofit配置器
     */
    @Synchronized
    fun <T> create(clz: Class<T>, config: BaseRetrofitConfig? = null): T {
        val baseUrl = prepareBaseUrl(clz)
        LogUtil.i("RetrofitFactory", "create(${clz.canonicalName}): [ $baseUrl ]")
        prepareOtherUrls(clz)
        // A config passed in takes priority over the global one held by GnetTool.
        val retrofit = config?.initRetrofit(baseUrl) ?: GnetTool.retrofitConfig.initRetrofit(baseUrl)
        mMemoryCache.put(clz.canonicalName, retrofit.create(clz))
        return mMemoryCache.get(clz.canonicalName) as T
    }

    /**
     * 从Retrofit单例仓库中获取服务
     * @param serviceClass 目标类
     * @param config Retrofit配置器
     */
    fun <T> getService(serviceClass: Class<T>, config: BaseRetrofitConfig? = null): T {
        return synchronized(this) {
            val key = serviceClass.canonicalName!!
            //如果不存在，则创建一个Retrofit实例
            val service: T = if (!mMemoryCache.contains(key)) {
                // create already caches the proxy; this repeats the put and records the key for
                // refreshAllInstance.
                create(serviceClass, config).also {
                    //保存到缓存中
                    mMemoryCache.put(key, it)
                    //保存缓存键
                    if (!mListCacheKey.contains(key)) mListCacheKey.add(key)
                }
            } else {
                mMemoryCache.get(key)
            } as T
            service
        }
    }

    @Synchronized
    fun refreshAllInstance() {
        //移除所有缓存的String URL
        for (key in mListCacheKey.toList()) {
            removeBaseUrl(key)
        }
        //清除缓存Retrofit的列表
        mListCacheKey.clear()
    }

    private fun removeBaseUrl(key: String) {
        DataStore.delete(key)
        mMemoryCache.remove(key)
        mListCacheKey.remove(key)
    }

}
