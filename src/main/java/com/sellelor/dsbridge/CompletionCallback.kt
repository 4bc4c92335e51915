package com.sellelor.dsbridge

/**
 * 完成回调接口
 */
interface CompletionCallback<T> {
    /**
     * 接收值
     */
    fun accept(value: T)

    /**
     * 完成回调
     */
    fun complete()
}
