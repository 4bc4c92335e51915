/*
 * Confirm popup that counts down a roll call. setRollCallInfo must come before the content is
 * initialized so that a timer starts at all. Each one-second tick writes the remaining seconds
 * into the content text, and the finish callback dismisses the popup. updateRollCallInfo replaces
 * the running timer, and dismissal cancels it.
 */
package com.cydelix.meeting.rollcall

import android.content.Context
import android.os.CountDownTimer
import com.sellelor.common.popup.impl.ConfirmPopupView
import com.cydelix.tangmeeting.R
import java.lang.ref.WeakReference

/**
 * description：点名弹框
 */
class RollCallDialog(context: Context) : ConfirmPopupView(context, 0) {
    /**
     * Holds the seconds left as shown by the last tick. updateRollCallInfo reads it to carry over
     * the time that is left.
     */
    private var currentTime: Long = 0//当前点名倒计时
    private var rollCallInfo: RollCallInfo? = null
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_center_impl_confirm
    }

    override fun initPopupContent() {
        super.initPopupContent()
        rollCallInfo?.also {
            // Only the time still remaining is counted down. For example, duration 60, startTime
            // 100 and currentTime 110 give 60000 - 10000 = 50000 ms.
            countDownTimer = RollCallCountDownTimer(
                this,
                it.duration * 1000 - (it.currentTime - it.startTime) * 1000,
                1000
            )
            countDownTimer?.start()
        }
    }

    /**
     * The timer is cancelled first so that no tick updates a dismissed popup.
     */
    override fun onDismiss() {
        countDownTimer?.cancel()
        super.onDismiss()
    }

    private fun updateContent(currentTime: Long) {
        this.currentTime = currentTime
        val content = context.getString(R.string.gnet_meeting_roll_call_message)
        setContentText(String.format(content, currentTime))
    }

    /**
     * 设置点名信息
     * @param rollCallInfo 点名信息
     */
    fun setRollCallInfo(rollCallInfo: RollCallInfo) {
        this.rollCallInfo = rollCallInfo
    }

    /**
     * 更新点名信息
     * @param rollCallInfo 点名信息
     */
    fun updateRollCallInfo(rollCallInfo: RollCallInfo) {
        // A changed duration shifts the time that is left. For example, an old duration of 60, a
        // new one of 90 and 20 seconds shown give 50 seconds. With no earlier info, the full new
        // duration is used.
        val totalTime =
            if (this.rollCallInfo == null) rollCallInfo.duration
            else rollCallInfo.duration - this.rollCallInfo?.duration!! + currentTime
        // Cancelling here stops the old timer from also writing text or dismissing.
        countDownTimer?.cancel()
        countDownTimer = RollCallCountDownTimer(this, totalTime * 1000, 1000)
        countDownTimer?.start()
        this.rollCallInfo = rollCallInfo
    }

    class RollCallCountDownTimer constructor(
        dialog: RollCallDialog,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Held weakly so a pending timer doesn't keep the popup reachable. If the popup has been
         * collected, ticks and finish do nothing.
         */
        private var dialogRef: WeakReference<RollCallDialog> = WeakReference(dialog)

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4999 ms shows as 4.
            dialogRef.get()?.updateContent(millisUntilFinished / 1000)
        }

        override fun onFinish() {
            dialogRef.get()?.dismiss()
        }
    }
}
