/*
 * Loads the meeting server URLs on a background thread and keeps the first returned entry as the
 * default environment. Each run first restores the last saved entry from preferences if memory
 * holds none. It then asks the service for fresh data, saves it as JSON on success and passes
 * whatever is held to the callback. A listener for pcode results can also be registered here.
 */
package com.cydelix.sdk.linkjoin

import com.google.gson.Gson
import com.cydelix.meeting.util.PreferenceManager
import com.cydelix.sdk.linkjoin.bean.ServerUrls

object ApiManager {

    /**
     * Read across threads, so a value written under the lock in getCasEnv is visible to readers
     * that do not take it.
     */
    @Volatile
    var defaultEnvResp: ServerUrls? = null

    internal fun linkCodeService(): LinkCodeService = InjectorUtil.linkCodeService()

    private var iGetPcodeListerer: IGetPcodeListerer? = null

    fun getCasEnv(onTaskFinished: ((ServerUrls?) -> Unit)? = null) {
        ThreadPool.executeAsyncTask(Runnable {
            // Serialises overlapping calls so cache restore, request and save do not interleave.
            synchronized(ApiManager) {
                val cachedEnv = PreferenceManager.getString(SP_KEY_DEFAULT_ENV)
                // The cache is only read while memory is empty, so a fresher in-memory value is
                // never replaced by an older stored one.
                if (defaultEnvResp == null && !cachedEnv.isNullOrEmpty()) defaultEnvResp = Gson().fromJson(cachedEnv, ServerUrls::class.java)
                val serverListResp = linkCodeService().getCasEnv("meeting")
                val result = serverListResp.getResponse()
                if (result.isOk) {
                    defaultEnvResp = result.data?.get(0)
                    PreferenceManager.setString(SP_KEY_DEFAULT_ENV, Gson().toJson(defaultEnvResp))
                }
                // Runs on the pool thread; on a failed request it receives the cached value, or
                // null if nothing was ever saved.
                onTaskFinished?.invoke(defaultEnvResp)
            }
        })
    }

    fun registGetPcodeListerer(iGetPcodeListerer: IGetPcodeListerer) {
        // Replaces any earlier listener; only one is kept.
        this.iGetPcodeListerer = iGetPcodeListerer
    }
}
