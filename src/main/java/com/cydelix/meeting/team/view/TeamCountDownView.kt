/*
 * Shows a team session's remaining time as HH:MM:SS and reports two moments through
 * OnTimePointCallback: a one-time warning when the remaining minutes reach notifyTime, and the end
 * of the countdown. setTimeSetting must be called before the view is attached, because the first
 * timer is built from that TeamTimeParam in onAttachedToWindow. startTeamEndCountDown can later
 * replace that timer with another whose finish is reported as manual. stopTimer freezes the
 * display at zero, and detaching cancels the timer and drops the callback.
 */
package com.cydelix.meeting.team.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydelix.meeting.team.bean.TeamTimeParam
import com.cydelix.tangmeeting.R
import kotlinx.android.synthetic.main.gnet_layout_team_count_down_view.view.meeting_timer_tv

/**
 * 研讨时间控件
 */
class TeamCountDownView : ConstraintLayout {

    private var countDownTimer: CountDownTimer? = null

    /**
     * 结束/提前结束
     */
    private var countDownAfterEnd = false

    private var timerCancel = false

    private var callback:OnTimePointCallback? = null

    private var teamTimeParam = TeamTimeParam()

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.gnet_layout_team_count_down_view, this)
    }

    override fun onAttachedToWindow() {
        // No timer starts while the start time is still in the future, leaving the text as
        // inflated.
        if (teamTimeParam.currentTime >= teamTimeParam.teamStartTime) {
            val usefulTime = (teamTimeParam.currentTime - teamTimeParam.teamStartTime) / 1000

            val totalTime = teamTimeParam.duration * 60

            // Example: a duration of 30 minutes with 600000 ms elapsed gives 1800 - 600 = 1200
            // seconds, so the timer runs 1,200,000 ms in 1 s steps.
            val remainTime = totalTime - usefulTime
            countDownTimer = object : CountDownTimer(remainTime * 1000, 1000L) {
                private var notified = false

                override fun onFinish() {
                    //通知页面倒计时结束
                    callback?.onFinish(false)
                }

                override fun onTick(millisUntilFinished: Long) {
                    val time = millisUntilFinished / 1000
                    updateTimer(time)

                    //剩余分钟数到达提示时间时通知
                    if(!notified && teamTimeParam.notifyTime > 0 && time / 60 == teamTimeParam.notifyTime){
                        notified = true
                        callback?.onNotifyEnd()
                    }
                }
            }
            countDownTimer?.start()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Drops the callback and the timer so a detached view keeps no reference to the page and
        // stops ticking.
        callback = null
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    fun setTimeSetting(teamTimeParam: TeamTimeParam){
        this.teamTimeParam = teamTimeParam
    }

    fun setTimerPointCallback(callback: OnTimePointCallback){
        this.callback = callback
    }

    interface OnTimePointCallback{

        fun onNotifyEnd()

        fun onFinish(isManual : Boolean)
    }


    /**
     * 开始团队结束倒计时
     */
    fun startTeamEndCountDown(countDown:Long){
        countDownAfterEnd = true
        // The running countdown is cancelled before it is replaced, so two timers do not write the
        // text at once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDown * 1000, 1000L) {
            override fun onFinish() {
                //通知页面倒计时结束
                callback?.onFinish(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                val time = millisUntilFinished / 1000
                updateTimer(time)
            }
        }
        countDownTimer?.start()
    }

    fun stopTimer() {
        // Once set, this makes updateTimer ignore every later call, including ticks from a timer
        // started afterwards, since nothing here clears it.
        timerCancel = true
        countDownTimer?.cancel()
        meeting_timer_tv.text = "00:00:00"
    }

    /**
     * 更新时间
     */
    fun updateTimer(millis: Long) {
        if (timerCancel) return

        // The value is in seconds, because both timers pass millisUntilFinished / 1000; negatives
        // are clamped to 0, and for example 3725 becomes 01:02:05.
        var time = Math.abs(if (millis < 0) 0 else millis)
        val secend = time % 60
        time /= 60
        val min = time % 60
        val hour = time / 60
        meeting_timer_tv.text = format(hour) + ":" + format(min) + ":" + format(secend) + ""

    }

    private fun format(value: Long): String {
        // Pads 0 to 9 to two digits; hour counts above 99 print with more digits.
        if (value <= 9) {
            return "0$value"
        }
        return "" + value
    }


}
