/*
 * Runs one-time setup of logging, the utility library, a shared context holder and LiveEventBus,
 * with a volatile flag making later init calls return at once.
 */
package com.sellelor.common.baselib

import android.app.Application
import android.content.Context

import com.blankj.utilcode.util.Utils
import com.sellelor.common.baselib.util.BaseContextHolder
import com.sellelor.common.baselib.util.LogBaseUtil
import com.jeremyliao.liveeventbus.LiveEventBus

object BaselibManager {

    @Volatile
    private var inited: Boolean = false

    private fun initLiveEventBus(context: Context) {
        LiveEventBus
            .config()
            .supportBroadcast(context)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)

    }

    fun init(appContext: Application) {
        if (inited) {
            return
        }
        LogBaseUtil.init(LogBaseUtil.getLogDirPath(appContext))

        Utils.init(appContext)

        BaseContextHolder.initContext(appContext)

        initLiveEventBus(appContext)

        // Set last, so if any step throws, the flag stays false and a later init call runs every
        // step again.
        inited = true

    }
}
