/*
 * Keeps the Application as a process-wide Context plus one shared Handler. initContext must run
 * before getContext, or reading the lateinit field throws.
 */
package com.sellelor.common.baselib_tmp.util

import android.app.Application
import android.content.Context
import android.os.Handler

/**
 * description: 维护全局上下文
 */
object BaseContextHolder {

    private lateinit var context: Application

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    val handler: Handler = Handler()

    fun initContext(application: Application) {
        context = application
    }
}
