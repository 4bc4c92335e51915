/*
 * Provides a tip bubble with two arrow views, one above and one below its text. Callers set the
 * text and the gravity, take ConstraintLayout params from one of the provide methods, and then
 * place the arrow with updateArrowAnchor. Screen width and height are cached at construction and
 * re-read on each configuration change, which also rewrites the width and bottom margin of the
 * current params. Gravity.TOP shows the lower arrow under a given x position; any other gravity
 * shows the upper arrow at a fixed offset chosen by type.
 */
package com.cydelix.components

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.tangmeeting.R

class GNetArrowTip(context: Context) : LinearLayout(context) {
    private val mTipTextView: TextView by lazy { findViewById<TextView>(R.id.gnet_arrow_tip_txt) }
    private val mTopTipArrow: View by lazy { findViewById<View>(R.id.gnet_top_tip_arrow) }
    private val mBottomTipArrow: View by lazy { findViewById<View>(R.id.gnet_tip_arrow) }
    private var tipGravity = Gravity.TOP
    /**
     * These cached sizes feed provideLayoutParam and are updated only in onConfigurationChanged.
     */
    private var screenWidth: Int = DisplayHelper.getScreenWidth(context)
    private var screenHeight: Int = DisplayHelper.getScreenHeight(context)
    /**
     * This 10dp margin is subtracted on each side, so with a 1080 px width at density 3 the tip is
     * 1080 - 60 = 1020 px wide.
     */
    private var margin = DensityUtils.dp2px(context, 10f)

    /**
     * Read only by updateArrowAnchor: a value of 4 selects the 43dp base offset, and any other
     * value selects 75dp.
     */
    var type = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.gnet_layout_arrow_tip, this)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        screenWidth = DisplayHelper.getScreenWidth(context)
        screenHeight = DisplayHelper.getScreenHeight(context)
        // The cast throws unless the tip's parent is a ConstraintLayout, which provideLayoutParam
        // assumes as well.
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        // In portrait the width uses the screen width and the bottom margin is 61dp; otherwise the
        // width uses the screen height and the bottom margin is 51dp.
        if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.width = screenWidth - margin * 2
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 61f)
        } else {
            layoutParams.width = screenHeight - margin * 2
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 51f)
        }
    }

    fun setTipText(txt: String) {
        mTipTextView.text = txt
    }

    fun setTipGravity(tipGravity: Int) {
        this.tipGravity = tipGravity
    }

    /**
     * The orientation is read fresh, but the sizes come from the cached fields. Constraining both
     * left and right to the parent centers the tip horizontally above the bottom edge.
     */
    fun provideLayoutParam(): ConstraintLayout.LayoutParams {
        val layoutParams: ConstraintLayout.LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams = ConstraintLayout.LayoutParams(screenWidth - margin * 2, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 61f)
        } else {
            layoutParams = ConstraintLayout.LayoutParams(screenHeight - margin * 2, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 51f)
        }
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        return layoutParams
    }

    fun updateArrowAnchor(point: Point) {
        if (tipGravity == Gravity.TOP) {
            //箭头向下，在标注旁展示
            mTopTipArrow.visibility = GONE
            mBottomTipArrow.visibility = VISIBLE
            val layoutParams = mBottomTipArrow.layoutParams as LinearLayout.LayoutParams
            // The arrow is centered on point.x, shifted left by 10dp. For example, x = 500, arrow
            // width 30 and density 3 give 500 - 15 - 30 = 455. Before layout the width is 0, so
            // the half-width term is then missing.
            layoutParams.leftMargin = point.x - mBottomTipArrow.width / 2 - DensityUtils.dp2px(context, 10f)
            mBottomTipArrow.layoutParams = layoutParams
        } else {
            //箭头向上，在标注下面
            mTopTipArrow.visibility = VISIBLE
            mBottomTipArrow.visibility = GONE

            val layoutParams = mTopTipArrow.layoutParams as LinearLayout.LayoutParams
            if (type == 4) {
                // This gives a fixed offset of 21dp, or 53dp in the other branch, independent of
                // any point passed in.
                layoutParams.leftMargin = DensityUtils.dp2px(context, 43f) - DensityUtils.dp2px(context, 22f)
            } else {
                layoutParams.leftMargin = DensityUtils.dp2px(context, 75f) - DensityUtils.dp2px(context, 22f)
            }
            mTopTipArrow.layoutParams = layoutParams
        }
    }

    /**
     * Measures the text as one line at 14sp, caps it at screen width minus 60dp and adds 40dp.
     * With 1080 px at density 3 the cap is 900 px, so the width is at most 1020 px. The tip is
     * pinned 10dp from the left and 63dp from the top.
     */
    fun provideLiveParam(text: String): ConstraintLayout.LayoutParams {
        val paint = Paint()
        paint.textSize = DensityUtils.sp2px(context, 14f).toFloat()
        val textWidth = paint.measureText(text)
        var tipWidth = textWidth.toInt()
        val maxWidth = DisplayHelper.getScreenWidth(context) - DensityUtils.dp2px(context, 60f)
        if (tipWidth > maxWidth) {
            tipWidth = maxWidth
        }

        val layoutParams = ConstraintLayout.LayoutParams(tipWidth + DensityUtils.dp2px(context, 40f), ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = DensityUtils.dp2px(context, 10f)
        layoutParams.topMargin = DensityUtils.dp2px(context, 63f)
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        return layoutParams
    }

    /**
     * Works like provideLiveParam but measures a fixed string resource and applies no maximum
     * width.
     */
    fun provideRecordParam(): ConstraintLayout.LayoutParams {
        val tipView = context.getString(R.string.gnet_live_record_tip)
        val paint = Paint()
        paint.textSize = DensityUtils.sp2px(context, 14f).toFloat()
        val textWidth = paint.measureText(tipView)
        val layoutParams = ConstraintLayout.LayoutParams(textWidth.toInt() + DensityUtils.dp2px(context, 40f), ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = DensityUtils.dp2px(context, 10f)
        layoutParams.topMargin = DensityUtils.dp2px(context, 63f)
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        return layoutParams
    }
}
