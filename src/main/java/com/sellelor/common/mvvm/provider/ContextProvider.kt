/*
 * Holds the process-wide Application in a lateinit field set by attachContext, which then
 * initializes GnetTool with it.
 */
package com.sellelor.common.mvvm.provider

import android.app.Application
import android.content.Context

import com.sellelor.common.mvvm.GnetTool

internal object ContextProvider {

    /**
     * Reading it before attachContext runs throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    fun attachContext(context: Context?) {
        // Any non-Application context, including null, throws instead of attaching.
        val realContext =
            context as? Application ?: throw (Throwable("init KtArmor error !"))
        application = realContext
        GnetTool.init(application)
    }
}
