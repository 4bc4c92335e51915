/*
 * Gives each ActivityLifecycleCallbacks method an empty body, and is open, so a subclass can
 * override only the callbacks it needs before being registered with the application.
 */
package com.sellelor.common.baselib

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 *        DESC: 页面生命周期监听
 */
open class EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
