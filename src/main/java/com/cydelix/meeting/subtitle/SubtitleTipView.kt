/*
 * Banner view that inflates its own layout, hides itself when its close text is tapped, and slides
 * vertically by a 68dp offset. showTip makes it visible and schedules it to hide after 5000 ms.
 * startDownAnim moves it from the -68dp offset to its resting position over 200 ms, and
 * startUpAnim reverses that move.
 */
package com.cydelix.meeting.subtitle

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.utils.DensityUtils
import com.cydelix.anim.ViewAnimator
import com.cydelix.tangmeeting.R

class SubtitleTipView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this as root attaches the layout's children directly to this view.
        // initView must run afterwards because it looks up tv_beta_close among those children.
        inflate(context, R.layout.gnet_layout_subtitle_tip, this)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_beta_close).setOnClickListener {
            visibility = GONE
        }
    }

    fun showTip() {
        visibility = VISIBLE
        // The delayed hide is never cancelled, so calling showTip again within 5 s can hide the
        // banner earlier than 5 s after the later call.
        postDelayed({
            visibility = GONE
        }, 5 * 1000)
    }

    fun startDownAnim() {
        // Negative translationY places the view above its layout position, so this moves it down
        // into place.
        ViewAnimator.animate(this).translationY(DensityUtils.dp2px(context, -68f).toFloat(), 0f).duration(200).start()
    }

    fun startUpAnim() {
        ViewAnimator.animate(this).translationY(0f, DensityUtils.dp2px(context, -68f).toFloat()).duration(200).start()
    }

}
