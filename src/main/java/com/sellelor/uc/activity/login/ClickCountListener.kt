/*
 * Takes a click count from an Rx stream and logs it. It opens the environment dialog only when the
 * count is exactly 5.
 */
package com.sellelor.uc.activity.login

import com.sellelor.uc.base.log.LogUtil
import rx.functions.Action1

internal class ClickCountListener(private val activity: PreLoginActivity) : Action1<Any?> {

    override fun call(t: Any?) {
        // The emitted value must be a Number, and it is truncated to an Int.
        handleClickCount((t as Number).toInt())
    }

    fun handleClickCount(count: Int) {
        LogUtil.debug(LoginActivity.TAG, "连续点击" + count + "次")
        if (count == 5) {
            PreLoginActivity.openEnvDialog(activity)
        }
    }

}
