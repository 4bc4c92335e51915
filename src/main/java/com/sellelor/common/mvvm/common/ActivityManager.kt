/*
 * Keeps one process-wide list of Activity instances in the order they were added, and treats the
 * last entry as the top of the stack. add and remove lock on the class object, ignore duplicate
 * adds and skip removals of absent entries. Lookups search by type, either oldest-first or
 * newest-first. The finish methods only call finish() and leave the list unchanged.
 */
package com.sellelor.common.mvvm.common

import android.app.Activity
import com.sellelor.common.utils.LogUtil

object ActivityManager {

    /**
     * Ordered oldest-first, so index size - 1 is the top activity.
     */
    private val activityList: java.util.ArrayList<Activity> by lazy {
        java.util.ArrayList<Activity>()
    }

    fun add(activity: Activity) {
        synchronized(ActivityManager::class.java) {
            if (!activityList.contains(activity)) {
                activityList.add(activity)
            }
        }
    }

    fun remove(activity: Activity) {
        synchronized(ActivityManager::class.java) {
            if (activityList.contains(activity)) {
                activityList.remove(activity)
            }
        }
    }

    /**
     * The JvmName gives this getter a different JVM name, so it does not clash with the
     * getTopActivity() function below.
     */
    @get:JvmName("topActivityValue")
    val topActivity: Activity?
        get() = getTopActivity()

    fun getTopActivity(): Activity? {
        if (activityList.size > 0) {
            return activityList[activityList.size - 1]
        }
        return null
    }

    /**
     * Scans oldest-first and returns the earliest match, and isInstance also matches subclasses.
     */
    fun findActivity(clz: Class<out Activity?>): Activity? {
        for (activity in activityList) {
            if (clz.isInstance(activity)) {
                return activity
            }
        }
        return null
    }

    /**
     * Scans newest-first and compares exact classes, so a subclass of a listed class does not
     * match.
     */
    fun findActivityInList(clzList: List<Class<*>?>): Activity? {
        val size: Int = activityList.size
        if (size == 0) {
            return null
        }
        for (i in size - 1 downTo 0) {
            val activity: Activity = activityList[i]
            if (clzList.contains(activity.javaClass)) {
                return activity
            }
        }
        return null
    }

    fun hasActivity(clz: Class<out Activity?>): Boolean {
        for (activity in activityList) {
            if (clz.isInstance(activity)) {
                return true
            }
        }
        return false
    }

    /**
     * Finishes activities from the top of the stack down to and including the first instance of [target].
     */
    fun finishTargetAndBefore(target: Class<out Activity?>) {
        if (findActivity(target) != null) {
            // Walks from the top and stops at the topmost match; for [A, B, C, D] with target B it
            // finishes D, C and B and leaves A.
            for (i in activityList.size - 1 downTo 0) {
                val activity = activityList[i]
                if (target.isInstance(activity)) {
                    activity.finish()
                    break
                } else {
                    activity.finish()
                }
            }
        } else {
            LogUtil.i("ActivityManager", "${target.simpleName} is not in Activity List")
        }
    }

    fun finishAll() {
        synchronized(ActivityManager::class.java) {
            for (activity in activityList) {
                activity.finish()
            }
        }
    }
}
