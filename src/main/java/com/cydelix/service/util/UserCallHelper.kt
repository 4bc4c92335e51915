/*
 * Tracks pending calls by mobile number, each with its own 60-second countdown. If cancelCall does
 * not stop a countdown first, it ends in notifyCallTimeout, which drops the entry and passes the
 * number to every timeout callback.
 */
package com.cydelix.service.util

import android.os.CountDownTimer
import java.util.concurrent.CopyOnWriteArrayList

object UserCallHelper {

    /**
     * An entry exists only while its timer runs; cancel, timeout and release each remove it.
     */
    private val userCallMap = mutableMapOf<String, CallCountDownTimer>()
    private val timeoutCallBackList = CopyOnWriteArrayList<UserCallTimeoutCallBack>()

    fun addCall(mobile:String):Boolean{
        // A duplicate number returns false and leaves the running timer alone, so its 60-second
        // window is not restarted.
        if(userCallMap[mobile]!=null){
            return false
        }else {
            userCallMap[mobile] = CallCountDownTimer.create(mobile).apply { start() }
            return true
        }
    }

    fun addUserCallTimeoutCallBack(callBack: UserCallTimeoutCallBack){
        if(!timeoutCallBackList.contains(callBack)){
            timeoutCallBackList.add(callBack)
        }
    }

    fun cancelCall(mobile:String):Boolean{
        // Cancelling the timer stops onFinish, so a cancelled call never reports a timeout; an
        // unknown number gives false.
        return userCallMap[mobile]?.let {
            it.cancel()
            userCallMap.remove(mobile)
            true
        }?:false
    }

    fun notifyCallTimeout(mobile: String){
        // The entry is removed before notifying, so a callback that calls addCall for the same
        // number gets true.
        userCallMap.remove(mobile)
        timeoutCallBackList.forEach {
            it.onCallTimeout(mobile)
        }
    }

    fun release(){
        timeoutCallBackList.clear()
        userCallMap.values.forEach {
            it.cancel()
        }
        userCallMap.clear()
    }

    fun removeUserCallTimeoutCallBack(callBack: UserCallTimeoutCallBack){
        timeoutCallBackList.remove(callBack)
    }

    private class CallCountDownTimer private constructor(private val mobile:String):CountDownTimer(TIME_LIMIT, INTERVAL){
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            notifyCallTimeout(mobile)
        }
        companion object{
            fun create(mobile:String):CallCountDownTimer{
                return CallCountDownTimer(mobile)
            }
            /**
             * 60 * 1000 = 60000 ms until onFinish; ticks every 1000 ms do nothing.
             */
            const val TIME_LIMIT = (60 * 1000).toLong()
            const val INTERVAL = 1000.toLong()
        }
    }

    interface UserCallTimeoutCallBack {
        fun onCallTimeout(mobile: String) {}
    }
}
