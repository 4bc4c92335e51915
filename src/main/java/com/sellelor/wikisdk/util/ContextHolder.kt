/*
 * Holds the Application for the SDK: init sets it explicitly, otherwise getApp fetches
 * Utils.getApp() once and caches it.
 */
package com.sellelor.wikisdk.util

import android.app.Application
import com.blankj.utilcode.util.Utils

internal object ContextHolder {
    private var application: Application? = null

    fun getApp(): Application {
        return application ?: Utils.getApp().also {
            application = it
        }
    }

    fun init(application: Application) {
        this.application = application
    }
}
