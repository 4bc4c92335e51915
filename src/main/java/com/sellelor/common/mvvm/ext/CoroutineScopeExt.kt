package com.sellelor.common.mvvm.ext

import com.sellelor.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在主线程执行一段代码
 *
 * @param block 执行的代码块
 */
fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit, error: ((Throwable) -> Unit)? = null): Job = launch(
    Dispatchers.Main) {
    //捕获异常
    kotlin.runCatching {
        // Failures are printed and passed to error but not rethrown, so the coroutine ends
        // normally and the scope is not cancelled.
        block()
    }.onFailure {
        it.printStackTrace()
        error?.invoke(it) //预留的一个try catch 方法
    }
}

fun CoroutineScope.tryLaunch(block: suspend () -> Unit, error: suspend (Exception) -> Unit = { }) {
    launch {
        try {
            block()
        } catch (e: Exception) {
            // Only Exception is caught; an Error still reaches the scope.
            LogUtil.e("tryLaunch", "launch exception: ${e.message}")
            error(e)
        }
    }
}

/**
 * tryLaunch with the block as trailing lambda (the form most callers write).
 */
fun CoroutineScope.tryLaunch(block: suspend () -> Unit) = tryLaunch(block, {})

/**
 * launchUI with the block as trailing lambda.
 */
fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit): Job = launchUI(block, null)
