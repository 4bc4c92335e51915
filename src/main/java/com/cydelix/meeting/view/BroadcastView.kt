/*
 * Shows a banner that slides in with the given text and slides out after fifteen seconds or when
 * its close icon is tapped. show starts the in-animation, sets the text and starts one reused
 * CountDownTimer. dismiss plays the out-animation and cancels the timer, and the out-animation's
 * end listener is what actually hides the view. Detaching cancels the timer and both animations.
 */
package com.cydelix.meeting.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydelix.tangmeeting.R

class BroadcastView : ConstraintLayout {

    private lateinit var outAnimation: Animation

    private lateinit var inAnimation: Animation

    private lateinit var contentTv: TextView

    private var timer: CountDownTimer? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.gnet_layout_broadcast, this)
        initView()
    }

    private fun initView() {
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.gnet_broadcast_slide_out_right)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.gnet_broadcast_slide_in_right)
        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Hiding waits for the slide-out to end, so the animation plays on a visible view.
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        contentTv = findViewById(R.id.gnet_broadcast_content) as TextView
        contentTv.isSelected = true
        contentTv.isFocusable = true
        contentTv.isFocusableInTouchMode = true
        val closeIv = findViewById(R.id.gnet_broadcast_close) as ImageView
        closeIv.setOnClickListener {
            dismiss()
        }
    }

    private fun initTimer() {
        // Fifteen-second countdown with one-second ticks; only onFinish does anything.
        timer = object : CountDownTimer(15 * 1000L, 1000) {
            override fun onFinish() {
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }
    }

    fun show(content:CharSequence){
        startAnimation(inAnimation)
        contentTv.text = content
        visibility = View.VISIBLE
        // The timer is created on the first show and reused, so a later show starts the same timer
        // again.
        if (timer == null) {
            initTimer()
        }
        timer?.start()
    }

    private fun dismiss() {
        startAnimation(outAnimation)
        timer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the timer from calling dismiss after the view has left the window.
        timer?.cancel()
        inAnimation.cancel()
        outAnimation.cancel()
    }
}
