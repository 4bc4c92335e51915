/*
 * Shows an elapsed time as HH:MM:SS that counts up once a second. startCountTime and
 * setLiveDuration set the starting number of seconds and draw it at once. They then launch a
 * main-thread coroutine that adds one second per loop, though setLiveDuration does so only when
 * start is true. cancelCount or detaching stops the loop.
 */
package com.cydelix.meeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.sellelor.skin.SkinManager
import com.cydelix.tangmeeting.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CountTimeTextView : TextView {

    private var job: Job? = null
    private var duration = 0L

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        setText(R.string.gnet_start_time)
        setTextColor(SkinManager.INSTANCE.getColor2(context, R.color.gnet_skin_toolbar_txt_color))
    }

    fun startCountTime(duration: Long = 0) {
        job?.cancel()
        this.duration = duration
        updateDuration(false)
        // Each call makes a new MainScope, and job is the only handle for stopping it, which is
        // why the old job is cancelled first.
        job = MainScope().launch {
            while (isActive) {
                delay(1000)
                updateDuration()
            }
        }
    }

    fun setLiveDuration(liveDuration:Long, start:Boolean){
        duration = liveDuration
        updateDuration(false)
        // With start false, any loop already running keeps counting from the new value.
        if (start) {
            job?.cancel()
            job = MainScope().launch {
                while (isActive) {
                    delay(1000)
                    updateDuration()
                }
            }
        }
    }

    fun cancelCount() {
        job?.cancel()
        job = null
    }


    private fun updateDuration(add: Boolean = true) {
        if (add)
            duration++
        val seconds = duration % 60
        val hour = duration / 3600
        val minute = duration / 60 % 60
        val buffer = StringBuffer()
        // Example: duration 3725 gives hour 1, minute 2, seconds 5, shown as 01:02:05; from 100
        // hours on, the hour part has more than two digits.
        if (hour in 0..9) {
            buffer.append(0)
        }
        buffer.append(hour.toString() + ":")
        if (minute in 0..9) {
            buffer.append(0)
        }
        buffer.append(minute.toString() + ":")
        if (seconds in 0..9) {
            buffer.append(0)
        }
        buffer.append(seconds.toString())
        text = buffer.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        job?.cancel()
    }
}
