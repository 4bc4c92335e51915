/*
 * Callback that delivers a nullable result on success, or an error code with an optional message.
 */
package com.sellelor.sdk.callback

interface GnetCallback<T> {
    fun onSuccess(data: T?)

    fun onFailure(code: Int, message: String = "")
}
