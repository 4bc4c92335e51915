package com.sellelor.common.mvvm.mvvm.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a request's value that also carries its failure message or exception.
 */
open class CommonLiveData<T> : MutableLiveData<T>() {
    val failureMessage = MutableLiveData<String?>()
    val exception = MutableLiveData<Throwable?>()

    fun postFailureMessage(message: String?) {
        failureMessage.postValue(message)
    }

    fun postException(throwable: Throwable?) {
        exception.postValue(throwable)
    }
}
