package com.sellelor.common.mvvm.mvvm.actuator

import com.sellelor.common.mvvm.mvvm.IMvmView

/**
 * Shows a request's outcome on a view.
 */
interface IActivityActuator {
    fun <R> success(mvmView: IMvmView, success: R)

    fun failure(mvmView: IMvmView, failure: String?)

    fun exception(mvmView: IMvmView, exception: Throwable?)
}
