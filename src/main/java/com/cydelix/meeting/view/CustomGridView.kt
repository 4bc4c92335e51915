/*
 * GridView whose height is measured with a very large AT_MOST bound, so it reports the height of
 * all its rows instead of a limited, scrolling height.
 */
package com.cydelix.meeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

class CustomGridView : GridView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
