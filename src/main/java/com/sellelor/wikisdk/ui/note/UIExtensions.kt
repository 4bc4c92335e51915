package com.sellelor.wikisdk.ui.note

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sellelor.wikisdk.ui.view.ToConfBar
import com.sellelor.wikisdk.util.ViewUtil

/**
 * @param onKeyboardOpen called when the view's bottom moves up by more than a quarter of the screen height
 * @param onKeyboardClose called when the view's bottom moves down by more than a quarter of the screen height
 */
fun View.addOnKeyboardChangeListener(
        onKeyboardOpen: () -> Unit, onKeyboardClose: () -> Unit
) {
    val keyDifference = ScreenUtils.getScreenHeight() / 4
    addOnLayoutChangeListener { _, _, y, _, y1, _, y2, _, y3 ->
        //y3: old bottom
        //y1: new bottom
        //y2: old top
        //y: new top
        if (y3 == 0 || y1 == 0) return@addOnLayoutChangeListener
        // Example: on a 2000 px tall screen the threshold is 500 px, so the bottom must move by
        // more than 500 px.
        if (y3 - y1 > keyDifference) onKeyboardOpen()
        else if (y1 - y3 > keyDifference) onKeyboardClose()
    }
}

fun ToConfBar.adjustMarginParam(isRecording: Boolean) {
    if (visibility == View.GONE) return
    // The right margin is 65 dp while recording, 20 dp otherwise; the other margins are reset to
    // 0.
    val rightMargin = if (isRecording) SizeUtils.dp2px(65.toFloat())
    else SizeUtils.dp2px(20.toFloat())
    (layoutParams as? FrameLayout.LayoutParams)?.setMargins(0, 0, rightMargin, 0)
    requestLayout()
}

fun ImageView.animateToTop(onAnimationStart: () -> Unit, onAnimationEnd: () -> Unit) {
    // Example: a 1080 px wide screen at density 3 gives 540 - 138 = 402 px. xBy moves the view by
    // this amount from where it is.
    val toX = (ViewUtil.getScreenWidth() / 2 - ViewUtil.convertDipToPx(46f)).toInt()
    animate().xBy(toX.toFloat())
            .y(0f)
            .scaleX(0.4f)
            .scaleY(0.4f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) = onAnimationEnd()
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) = onAnimationStart()
            })
}
