/*
 * Gives each service a coroutine scope on the Main dispatcher; release() cancels it, which stops
 * all coroutines launched in it, and a cancelled scope cannot start new ones.
 */
package com.cydelix.service.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class BaseService : CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * 取消已发出的请求
     */
    open fun release(){
        cancel()
    }
}
