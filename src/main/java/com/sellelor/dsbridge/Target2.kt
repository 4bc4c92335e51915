package com.sellelor.dsbridge

/**
 * DWebView代理借口
 */
interface Target2<T> {
    /**
     * The DWebView this target stands for.
     */
    fun getWebView(): T
}
