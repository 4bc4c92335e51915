/*
 * Receives async results: onSuccess gets data, onFail only an integer code.
 */
package com.sellelor.tudouservice.bean

interface ResultCallback<in T> {
    fun onSuccess(data: T)
    fun onFail(code: Int)
}
