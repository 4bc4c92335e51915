package com.sellelor.interaction.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts down a duration (seconds) as mm:ss, from the time already passed (ms); tells its listener at zero.
 */
class CountDownTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var duration = 0
    private var timer: CountDownTimer? = null
    private var finishListener: (() -> Unit)? = null

    fun setTimeDuation(duration: Int): CountDownTimerView {
        this.duration = duration
        return this
    }

    fun setTimeFinishListener(listener: () -> Unit) {
        finishListener = listener
    }

    fun start(passedTime: Long) {
        timer?.cancel()
        val left = duration * 1000L - passedTime
        if (left <= 0) {
            show(0)
            finishListener?.invoke()
            return
        }
        show(left)
        timer = object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) = show(millisUntilFinished)

            override fun onFinish() {
                show(0)
                finishListener?.invoke()
            }
        }.start()
    }

    private fun show(ms: Long) {
        val s = (ms + 999) / 1000
        text = String.format("%02d:%02d", s / 60, s % 60)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
