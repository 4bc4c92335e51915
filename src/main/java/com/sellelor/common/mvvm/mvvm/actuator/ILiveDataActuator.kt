package com.sellelor.common.mvvm.mvvm.actuator

import com.sellelor.common.mvvm.mvvm.livedata.CommonLiveData

/**
 * Posts a request's outcome to a CommonLiveData.
 */
interface ILiveDataActuator {
    fun <R> success(liveData: CommonLiveData<R>, success: R)

    fun <R> failure(liveData: CommonLiveData<R>, failure: String?)

    fun <R> exception(liveData: CommonLiveData<R>, exception: Throwable?)
}
