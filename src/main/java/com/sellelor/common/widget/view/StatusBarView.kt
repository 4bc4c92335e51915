package com.sellelor.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sellelor.common.utils.helper.DisplayHelper

/**
 * A bar as tall as the status bar, put at the top of screens that draw under it.
 */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), DisplayHelper.getStatusBarHeight(context))
    }
}
