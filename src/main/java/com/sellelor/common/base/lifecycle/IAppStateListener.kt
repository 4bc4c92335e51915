package com.sellelor.common.base.lifecycle

/**
 *        DESC: 前后台切换监听
 */
interface IAppStateListener {
    //切到前台
    fun onFront()

    //切到后台
    fun onBack()
}
