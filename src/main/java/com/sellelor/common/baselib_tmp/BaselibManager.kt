/*
 * Sets up the base library from the Application. It first sets the log directory, then the utility
 * library, then the stored application context.
 */
package com.sellelor.common.baselib_tmp

import android.app.Application

import com.blankj.utilcode.util.Utils
import com.sellelor.common.baselib_tmp.util.BaseContextHolder
import com.sellelor.common.baselib_tmp.util.LogBaseUtil

object BaselibManager {
    fun init(appContext:Application){
        LogBaseUtil.init(LogBaseUtil.getLogDirPath(appContext))
        Utils.init(appContext)
        BaseContextHolder.initContext(appContext)
    }
}
