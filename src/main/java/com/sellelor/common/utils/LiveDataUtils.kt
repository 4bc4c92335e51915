/*
 * Sets a LiveData value right away when called on the main thread. Otherwise it posts the
 * assignment to a handler on the main looper.
 */
package com.sellelor.common.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * 更新LiveData的值，非主线程时切到主线程更新
 */
object LiveDataUtils {

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun <T> setLiveData(data: MutableLiveData<T>, value: T?) {
        mainHandler.post {
            data.value = value
        }
    }

    fun <T> updateLiveData(liveData: MutableLiveData<T>, value: T?) {
        // Off-main callers return before the value is applied.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            liveData.value = value
        } else {
            setLiveData(liveData, value)
        }
    }
}
