/*
 * Default reactions for a view-bound result: success does nothing, a failure message is shown as a
 * toast, and an exception's message goes to showError.
 */
package com.sellelor.common.mvvm.mvvm.actuator.impl

import com.sellelor.common.mvvm.mvvm.IMvmView
import com.sellelor.common.mvvm.mvvm.actuator.IActivityActuator

class DefaultActivityActuator : IActivityActuator {
    override fun <R> success(mvmView: IMvmView, success: R) {

    }

    override fun failure(mvmView: IMvmView, failure: String?) {
        mvmView.showToast(failure ?: "unknown error")
    }

    override fun exception(mvmView: IMvmView, exception: Throwable?) {
        // A null exception or a null message shows an empty string.
        mvmView.showError(exception?.message ?: "")
    }
}
