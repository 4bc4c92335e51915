/*
 * Runs tryBlock, prints the stack trace of any Throwable it throws, and then hands that Throwable
 * to catchBlock.
 */
package com.sellelor.common.mvvm.ext

/**
 * 简单封装一个Try Catch
 */
inline fun tryCatch(tryBlock: () -> Unit, catchBlock: (Throwable) -> Unit = {}) {
    try {
        tryBlock()
    } catch (e: Throwable) {
        e.printStackTrace()
        catchBlock(e)
    }
}
