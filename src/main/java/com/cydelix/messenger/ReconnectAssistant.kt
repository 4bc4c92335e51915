/*
 * Retries a suspend reconnect function on a background coroutine, with a delay that grows and has
 * random jitter added, and calls back when the retry limit is reached. Each failed attempt raises
 * the counter and schedules the next try from inside the coroutine, while a success resets both
 * the counter and the delay.
 */
package com.cydelix.messenger

import com.sellelor.common.utils.LogUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.floor

class ReconnectAssistant {
    private var retryDelay: Long = 1000L
    private var retryBackoff: Double = 1.5
    private var retryMaxDelay: Long = 5000L
    private var retryMaxTimes: Int = 3

    private var reconnectTimes: Int = 0

    private var job: Job? = null

    //若连接服务失败时支持快速重连
    fun quicklyReconnect(failedCallback: () -> Unit, reconnectFun: suspend () -> Boolean) {
        // With a limit of 3, the callback fires after three failed attempts, and only a success
        // resets the counter.
        if (reconnectTimes >= retryMaxTimes) {
            failedCallback()
            return
        }
        if (retryDelay >= retryMaxDelay) {
            retryDelay = retryMaxDelay
        } else {
            // For example, from 1000 the first wait is 1500 plus up to 500 of jitter.
            retryDelay = (floor(retryDelay * retryBackoff) + Math.random() * 500).toLong()
        }
        job =
            GlobalScope.launch {
                LogUtil.i(TAG, "retry delay: $retryDelay")
                delay(retryDelay)
                if (!reconnectFun()) {
                    reconnectTimes++
                    quicklyReconnect(failedCallback, reconnectFun)
                } else {
                    reconnectTimes = 0
                    retryDelay = 1000L
                }
            }
    }

    fun release() {
        job?.cancel()
    }

    companion object {
        private const val TAG = "ReconnectAssistant"
    }
}
