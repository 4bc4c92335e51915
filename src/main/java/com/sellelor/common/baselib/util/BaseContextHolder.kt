/*
 * Holds the Application given to initContext; reading context before that call throws, because the
 * field is lateinit.
 */
package com.sellelor.common.baselib.util

import android.app.Application
import android.content.Context
import android.os.Handler

object BaseContextHolder {

    private lateinit var application: Application

    @JvmStatic
    val context: Context
        get() = application

    fun initContext(application: Application) {
        this.application = application
    }

    @JvmStatic
    val handler = Handler()
}
