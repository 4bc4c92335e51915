/*
 * Runs a stored task against the activity on its next ON_RESUME event, then removes itself from
 * the activity's lifecycle so the task fires only once. The activity must be an AppCompatActivity
 * or the cast throws; type only labels the logs.
 */
package com.sellelor.interaction

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sellelor.common.utils.LogUtil

class InMeetingResumeObserver(
    private val type: Int,
    private val task: (AppCompatActivity) -> Unit,
    private val activity: Activity
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun event() {
        LogUtil.i("Interaction", "type: $type, observer executed")
        LogUtil.i("Interaction", "type: $type, block ${task.hashCode()}")
        task(activity as AppCompatActivity)
        activity.lifecycle.removeObserver(this)
    }
}
