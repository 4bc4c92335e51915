/*
 * Holds the Application context and a shared Handler for code that cannot receive them directly.
 */
package com.cydelix.sdk.linkjoin

import android.app.Application
import android.content.Context
import android.os.Handler

object BaseContextHolder {

    private lateinit var appContext: Application
    /**
     * Handler() binds to the Looper of the thread that first touches this object, so that thread
     * must have one.
     */
    private val uiHandler: Handler = Handler()
    //必须初始化的变量
    fun initContext(application: Application) {
        // Must run before getContext, which otherwise throws because appContext is lateinit.
        appContext = application
    }
    @JvmStatic
    fun getContext():Context{
        return appContext
    }
    @JvmStatic
    fun getHandler():Handler{
        return uiHandler
    }
}
