/*
 * Recording indicator that inflates gnet_layout_meeting_bar_speak and pulses record_dot with an
 * endless scale-and-fade animation while the view is visible. It can also show a live_text label
 * whose taps go to a stored callback. show() sets visibility and starts the animation, building it
 * on first need. hide() cancels the animation and discards it, so the next show() rebuilds it. Two
 * getters give an anchor point under the view's centre.
 */
package com.cydelix.meeting.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 *@description: 录制提示control
 */

class RecordStatusView : ConstraintLayout {
    /**
     * Null until the first visible show(), and again after hide().
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Read when the tap happens, so it can be set before or after show().
     */
    private var liveStatusClick: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.gnet_layout_meeting_bar_speak, this)
    }

    /**
     * The live_text check only gates the result; the point describes the whole view. x = this.x
     * (which includes translation) plus measuredWidth/2 with integer division: x 20.5 and width
     * 101 give 20.5 + 50 = 70.5, truncated to 70. y is the bottom edge in parent coordinates.
     */
    val livePosition: Point?
        get() {
            if (findViewById<TextView>(R.id.live_text) == null) {
                return null
            }
            val y = this.getBottom()
            val x = (this.x + this.measuredWidth / 2).toInt()
            LogUtil.i("test","live x: $x, live x: ${DensityUtils.px2dp(context, x.toFloat())}")
            LogUtil.i("test","75 dp: ${DensityUtils.dp2px(context, 75f)}")
            return Point(x, y)
        }

    /**
     * cancel() is required because the animators repeat forever. Clearing the field makes the next
     * show() build a fresh set.
     */
    fun hide() {
        this.visibility = View.GONE
        animatorSet?.cancel()
        animatorSet = null
    }

    /**
     * Same formula as livePosition, gated on record_tip_txt instead.
     */
    val recordPosition: Point?
        get() {
            if (findViewById<TextView>(R.id.record_tip_txt) == null) {
                return null
            }
            val y = this.getBottom()
            val x = this.x + this.measuredWidth / 2
            return Point(x.toInt(), y)
        }

    fun setLiveStatusClick(click: () -> Unit) {
        this.liveStatusClick = click
    }
    /**
     * isVoice true hides the view whatever liveStatus is, but live_text visibility and its click
     * handler are still updated.
     */
    fun show(liveStatus: Boolean = false, isVoice: Boolean) {
        if (isVoice) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
        }
        val liveTxt = findViewById<TextView>(R.id.live_text)
        if (ConfigService.isLive() && liveStatus) {
            liveTxt.visibility = View.VISIBLE
        } else {
            liveTxt.visibility = View.GONE
        }
        if (this.visibility == View.VISIBLE) {
            // The launched block runs later on the main thread, so visibility is checked again in
            // case hide() ran in between.
            MainScope().launch {
                if (visibility != View.VISIBLE) return@launch
                if (animatorSet == null) {
                    initAnimator()
                }
                animatorSet?.run {
                    start()
                }
            }
        }
        // Rebound on every call; the lambda forwards to whatever callback is stored when the tap
        // happens.
        findViewById<TextView>(R.id.live_text).setOnClickListener {
            liveStatusClick?.invoke()
        }
    }

    /**
     * play().with() makes all three animators start together.
     */
    private fun initAnimator() {
        animatorSet = AnimatorSet()
        val scaleX = createAnimator("scaleX", 1f, 0.8f)
        val scaleY = createAnimator("scaleY", 1f, 0.8f)
        val alpha = createAnimator("alpha", 1f, 0.5f)
        // 三个动画同时播放
        animatorSet?.play(scaleX)?.with(scaleY)
            ?.with(alpha)
    }

    /**
     * Each animator targets record_dot and runs 500 ms per leg, reversing forever: scale goes 1 →
     * 0.8 → 1 and alpha goes 1 → 0.5 → 1 over each one-second cycle.
     */
    private fun createAnimator(propertyName: String, vararg values: Float): ObjectAnimator {
        val oa1 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.record_dot), propertyName, *values)
        // 动画重复次数
        oa1.repeatCount = ValueAnimator.INFINITE
        // 动画重复模式
        oa1.repeatMode = ValueAnimator.REVERSE
        // 动画执行的时间
        oa1.duration = 500
        return oa1
    }
}
