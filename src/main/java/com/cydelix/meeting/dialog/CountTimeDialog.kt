/*
 * Shows a centered countdown popup, with no shadow background, whose number grows and fades once
 * per second. onCreate waits for the text view to post, then starts the animator for repeat
 * cycles. Separately, a coroutine calls startLiveBlock after a fixed 3000 ms. Each animator repeat
 * decrements repeat so the shown number drops, and the end callback dismisses the popup.
 */
package com.cydelix.meeting.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.sellelor.common.popup.core.CenterPopupView
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountTimeDialog(context: Context, val startLiveBlock: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.gnet_dialog_count_time
    }

    override fun onCreate() {
        super.onCreate()
        popupInfo.hasShadowBg = false
        findViewById<TextView>(R.id.count_time_text).post {
            // The first run plus repeatCount repeats gives repeat cycles in total: with repeat =
            // 3, repeatCount is 2, giving three 1-second cycles that show 3, 2, 1.
            animator.repeatCount = repeat - 1
            animator.start()
            // The 3000 ms delay is fixed and does not follow repeat or the animator.
            // GlobalScope.launch with no dispatcher runs startLiveBlock on Dispatchers.Default,
            // not the main thread, and also if the popup is gone.
            GlobalScope.launch {
                delay(3000)
                startLiveBlock.invoke()
            }
        }
    }

    /**
     * Read by the animator to show the number and lowered on each repeat. A change before onCreate
     * runs alters the number of cycles.
     */
    var repeat = 3
    private var animator = ValueAnimator.ofFloat(0F, 1F).apply {
        duration = 1000
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { va ->
            val p = va.animatedValue as Float
            // Updates are skipped once the popup has left the window. With p = 0.5 the text is
            // 75sp at alpha 0.5; p = 1 gives 100sp at alpha 0.
            if (p >= 0f && p <= 1f && isAttachedToWindow) {
                findViewById<TextView>(R.id.count_time_text).text = repeat.toString()
                findViewById<TextView>(R.id.count_time_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f + (50 * p))
                findViewById<TextView>(R.id.count_time_text).alpha = (1 - p)
            }
        }
        addListener(object : Animator.AnimatorListener {
            // Runs as each new cycle begins, so the next frame shows the lowered number.
            override fun onAnimationRepeat(animation: Animator?) {
                repeat--
            }

            override fun onAnimationEnd(animation: Animator?) {
                // After the last cycle repeat has reached 1, so the popup dismisses itself.
                if (repeat == 1) dismiss()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            // Called once at the first start, not per repeat, to reset the text to 50sp at full
            // opacity with the starting number.
            override fun onAnimationStart(animation: Animator?) {
                findViewById<TextView>(R.id.count_time_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f)
                findViewById<TextView>(R.id.count_time_text).alpha = 1f
                findViewById<TextView>(R.id.count_time_text).text=repeat.toString()

            }
        })
    }
}
