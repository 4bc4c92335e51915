/*
 * Tracks whether the app is in the foreground by counting started activities, and tells registered
 * listeners when that count moves between zero and one. The counter and the listener list live in
 * the companion object, so every instance of the callback shares them. onActivityStarted raises
 * the count and fires onFront on a 0 to 1 step; onActivityStopped lowers it and fires onBack on a
 * 1 to 0 step.
 */
package com.sellelor.common.base.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.sellelor.common.utils.LogUtil

/**
 *        DESC: 前后台切换监听
 */
class AppStateCallback : Application.ActivityLifecycleCallbacks {

    companion object {
        private val TAG = "AppStateCallback"
        /**
         * Number of activities between onActivityStarted and onActivityStopped; when moving from A
         * to B, B starts (count 2) before A stops (count 1), so no back and front pair fires.
         */
        private var count = 0
        private val appStateListeners = mutableListOf<IAppStateListener>()

        fun registerListener(appStateListener: IAppStateListener) {
            // A listener already in the list is not added again, so it is called at most once per
            // change.
            if (!appStateListeners.contains(appStateListener)) {
                appStateListeners.add(appStateListener);
            }
        }

        fun unRegisterListener(appStateListener: IAppStateListener) {
            if (appStateListeners.contains(appStateListener)) {
                appStateListeners.remove(appStateListener);
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (count == 0) {
            LogUtil.i(TAG, "切到前台--->" + activity.localClassName);
            for (info in appStateListeners) {
                info.onFront()
            }
        }
        count++
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        count--
        if (count == 0) {
            LogUtil.i(TAG, "切到后台--->" + activity.localClassName);
            for (info in appStateListeners) {
                info.onBack()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
