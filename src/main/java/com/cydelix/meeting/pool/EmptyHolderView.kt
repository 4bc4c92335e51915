/*
 * A placeholder media view that inflates an empty layout and does nothing on pull-down or pull-up.
 */
package com.cydelix.meeting.pool

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.cydelix.tangmeeting.R

open class EmptyHolderView : BaseMediaView {
    /**
     * Returning false declines every touch, including DOWN, so the gesture goes to views
     * underneath.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun provideContentLayout(): Int {
        return R.layout.gnet_layout_empty_holder
    }

    override fun onPullDown() {
    }

    override fun onPullUp() {
    }
}
