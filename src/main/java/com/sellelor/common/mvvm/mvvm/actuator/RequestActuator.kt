package com.sellelor.common.mvvm.mvvm.actuator

import com.sellelor.common.mvvm.bean.KResponse

/**
 * One request of BaseViewModel.quickLaunch: the call and what to do with its outcome. Every response
 * goes to onSuccessRsp; one that isSuccess also to onSuccess (its data), else its message to onFailure;
 * a thrown exception goes to onException.
 */
class RequestActuator<T> {
    internal var requestBlock: (suspend () -> KResponse<T>)? = null
    internal var startBlock: (() -> Unit)? = null
    internal var successBlock: ((T?) -> Unit)? = null
    internal var successRspBlock: ((KResponse<T>) -> Unit)? = null
    internal var failureBlock: ((String?) -> Unit)? = null
    internal var exceptionBlock: ((Throwable?) -> Unit)? = null

    fun request(block: suspend () -> KResponse<T>) {
        requestBlock = block
    }

    fun onStart(block: () -> Unit) {
        startBlock = block
    }

    fun onSuccess(block: (T?) -> Unit) {
        successBlock = block
    }

    fun onSuccessRsp(block: (KResponse<T>) -> Unit) {
        successRspBlock = block
    }

    fun onFailure(block: (String?) -> Unit) {
        failureBlock = block
    }

    fun onException(block: (Throwable?) -> Unit) {
        exceptionBlock = block
    }
}
