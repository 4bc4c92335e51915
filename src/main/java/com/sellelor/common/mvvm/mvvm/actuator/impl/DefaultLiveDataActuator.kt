/*
 * Forwards each outcome to a CommonLiveData: a success value, a failure message or an exception,
 * each posted through its own CommonLiveData method.
 */
package com.sellelor.common.mvvm.mvvm.actuator.impl

import com.sellelor.common.mvvm.mvvm.actuator.ILiveDataActuator
import com.sellelor.common.mvvm.mvvm.livedata.CommonLiveData

class DefaultLiveDataActuator : ILiveDataActuator {
    override fun <R> success(liveData: CommonLiveData<R>, success: R) {
        // postValue may be called off the main thread; observers receive only the latest of rapid
        // posts.
        liveData.postValue(success)

    }

    override fun <R> failure(liveData: CommonLiveData<R>, failure: String?) {
        liveData.postFailureMessage(failure)
    }

    override fun <R> exception(liveData: CommonLiveData<R>, exception: Throwable?) {
        liveData.postException(exception)
    }
}
