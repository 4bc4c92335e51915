/*
 * Draws a seek bar whose values have one decimal place by storing them times ten, so initValue
 * must run before real values are shown. onDraw paints a white dot at the default value. On every
 * draw it also hands the listener the progress as text and an x position for an indicator. An
 * internal SeekBar listener, installed in init, forwards touch start and stop to the same
 * listener, dividing the stored progress back by ten.
 */
package com.cydelix.beauty.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * AppCompatSeekBar that marks the default value with a dot and reports
 * the progress text and the thumb position to its listener while drawing.
 */
class IndicatorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.seekBarStyle) :
        AppCompatSeekBar(context, attrs, defStyleAttr) {
    var mIndicatorSeekBarChangeListener: OnIndicatorSeekBarChangeListener? = null
    private val mPaint: Paint by lazy { TextPaint() }
    /**
     * Stays -1 until initValue runs, which puts the dot just left of the track start.
     */
    private var defaultValue = -1

    /**
     * Truncates the pixel value, so 3.5 dp at density 1.5 gives 5.25, returned as 5.
     */
    fun dp2px(dp: Float): Int {
        val context = resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.displayMetrics).toInt()
    }

    private val mOnSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Left empty because progress is reported from onDraw instead.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            if (mIndicatorSeekBarChangeListener != null) {
                mIndicatorSeekBarChangeListener?.onStartTrackingTouch(seekBar)
            }
        }

        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (mIndicatorSeekBarChangeListener != null) {
                // A stored progress of 23 is reported as 2.3.
                mIndicatorSeekBarChangeListener?.onStopTrackingTouch(seekBar, progress / 10f)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }
    }

    interface OnIndicatorSeekBarChangeListener {
        fun onProgressChanged(seekBar: SeekBar, indicatorStr: String, boundsX: Float)
        fun onStartTrackingTouch(seekBar: SeekBar)
        fun onStopTrackingTouch(seekBar: SeekBar, progress: Float)
    }

    /**
     * All three values are multiplied by ten and truncated, so max 2.5, default 1.0 and progress
     * 1.25 become 25, 10 and 12.
     */
    fun initValue(max: Float, defaultValue: Float, progress: Float) {
        setMax((max * 10).toInt())
        setProgress((progress * 10).toInt())
        this.defaultValue = (defaultValue * 10).toInt()
        postInvalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val margin = if (layoutParams is ViewGroup.MarginLayoutParams) androidx.core.view.MarginLayoutParamsCompat.getMarginStart(layoutParams as ViewGroup.MarginLayoutParams) else 0

        val radius = dp2px(3.5f)

        // The dot's x is paddingStart plus track width times default/max; with width 320, paddings of 10
        // each, default 10 and max 25, that is 10 + 120.
        val start = paddingStart + (width - paddingStart - paddingEnd).toFloat() * (defaultValue.toFloat() / max)
        canvas.drawCircle(start, height / 2f, radius.toFloat(), mPaint)

        if (mIndicatorSeekBarChangeListener != null) {
            val indicatorSeekBarMargin = if (layoutParams is ViewGroup.MarginLayoutParams) androidx.core.view.MarginLayoutParamsCompat.getMarginStart(layoutParams as ViewGroup.MarginLayoutParams) else 0
            // seekBar paddings
            val xIndicatorSeekBar = indicatorSeekBarMargin + (width - paddingStart - paddingEnd).toFloat() * progress / max
            // Adds half the thumb's minimum width using integer division, so a 40 px thumb moves
            // 166 to 186.
            val bounds = xIndicatorSeekBar + thumb.minimumWidth / 2
            // A progress of 15 is sent as "1.5".
            mIndicatorSeekBarChangeListener?.onProgressChanged(this, (progress / 10f).toString(), bounds)
        }
    }

    init {
        mPaint.isAntiAlias = true
        mPaint.color = Color.parseColor("#FFFFFF")
        // Calling setOnSeekBarChangeListener from outside would replace this listener and end the
        // start and stop callbacks.
        setOnSeekBarChangeListener(mOnSeekBarChangeListener)
    }
}
