/*
 * Shows tips one at a time from a concurrent queue. addAction enqueues a tip and, if nothing is
 * running, starts scheduleNext. scheduleNext polls the next action and skips it when
 * beforeAction() is false. Otherwise it runs action() and, after a three-second coroutine delay,
 * passes the result to beforeEnd and moves on. isRunning and currentJob track this chain, so new
 * actions wait their turn, while clear and release cancel the pending delay and drop every queued
 * action.
 */
package com.cydelix.meeting.pool.tip

import com.sellelor.common.utils.LogUtil
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TipsManager {
    private var currentJob: Job? = null
    private var isRunning: Boolean = false
    private val actionList = ConcurrentLinkedQueue<ShowTipAction>()

    companion object{
        private const val TAG = "TipsManager"
    }

    private fun scheduleNext() {
        synchronized(this) {
            // Resetting isRunning here, under the same lock as addAction, lets the next added
            // action restart the chain.
            if (actionList.isEmpty()) {
                LogUtil.i(TAG, "action list is empty")
                isRunning = false
                currentJob = null
                return
            }
        }
        val action = actionList.poll()
        // poll can still return null if another caller took the head after the empty check, so the
        // check runs again.
        if (action == null) {
            scheduleNext()
            return
        }
        LogUtil.i(TAG, "scheduleNext(), action id:${action.id}, type: ${action.type}")
        isRunning = true

        // A rejected action is skipped at once by recursing, while a shown one continues only
        // after its delay.
        if (action.beforeAction()) {
            LogUtil.i(TAG, "beforeAction(), action id:${action.id}")
            val obj: Any? = action.action()
            currentJob = GlobalScope.launch {
                // Each tip stays up for 3000 ms. action() runs on the caller's thread, and
                // beforeEnd runs on a Dispatchers.Default thread, because GlobalScope.launch is
                // given no dispatcher.
                delay(3 * 1000)
                LogUtil.i(TAG, "beforeEnd(), action id:${action.id}\"")
                action.beforeEnd(obj)
                scheduleNext()
            }
        } else {
            scheduleNext()
        }
    }

    fun addAction(action: ShowTipAction){
        LogUtil.i(TAG, "add action, id:${action.id}, type: ${action.type}")
        synchronized(this) {
            // Enqueueing and the isRunning check happen under one lock, so an action added as the
            // chain ends is either polled or restarts it.
            actionList.add(action)
            if (!isRunning){
                LogUtil.i(TAG, "is not running, schedule next action")
                scheduleNext()
            }
        }
    }

    fun clear(){
        isRunning = false
        // Cancelling during the delay means the current tip's beforeEnd is never called.
        currentJob?.cancel()
        actionList.clear()
    }

    fun release(){
        // Does the same as clear.
        isRunning = false
        currentJob?.cancel()
        actionList.clear()
    }
}
