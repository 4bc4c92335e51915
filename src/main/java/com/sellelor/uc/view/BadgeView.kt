package com.sellelor.uc.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sellelor.uc.R

/**
 * 消息数量徽章视图
 *
 */
class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.ws_badge_view, this)
    }

    /**
     * For example, 22dp at density 2.0 is 44px. Callers truncate the result with toInt().
     */
    private fun dp2px(dp: Float): Float {
        val r = resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics)
    }

    /**
     * set number
     *
     * @param showNum 是否显示数字
     * @param num     数字
     */
    fun setNumber(showNum: Boolean, num: Int) {
        // Zero or a negative count hides the whole badge.
        if (num <= 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (showNum) {
            val tvNum = findViewById<TextView>(R.id.tv_num)
            tvNum.visibility = View.VISIBLE
            // Counts above 99 all show as "99+".
            tvNum.text = if (num > 99) "99+" else Integer.toString(num)
            val params = tvNum.layoutParams
            // The width grows with the digits: 18dp for 1–9, 22dp for 10–99, and 27dp for 99+.
            if (1 <= num && 9 >= num) {
                (findViewById<TextView>(R.id.tv_num)).setBackgroundResource(R.drawable.bl_bage_view_bg_round)
                params.width = dp2px(18f).toInt()
            } else if (10 <= num && 99 >= num) {
                (findViewById<TextView>(R.id.tv_num)).setBackgroundResource(R.drawable.bl_bage_view_bg_10_99)
                params.width = dp2px(22f).toInt()
            } else {
                (findViewById<TextView>(R.id.tv_num)).setBackgroundResource(R.drawable.bl_bage_view_bg_99plus)
                params.width = dp2px(27f).toInt()
            }
            tvNum.layoutParams = params
        } else {
            // Dot mode clears the text and puts the round background on this view itself, not on
            // tvNum.
            val tvNum = findViewById<TextView>(R.id.tv_num)
            tvNum.visibility = View.GONE
            tvNum.text = ""
            setBackgroundResource(R.drawable.bl_bage_view_bg_round)
        }
    }
}
