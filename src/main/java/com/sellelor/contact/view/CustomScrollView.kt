/*
 * Reports through a ScrollViewListener whether the latest overscroll left the content clamped at
 * the top or at the bottom. Each onOverScrolled call updates both flags and then calls both
 * listener methods, even when neither flag changed.
 */
package com.sellelor.contact.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CustomScrollView : ScrollView {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)

    /**
     * Starts true because an unscrolled view is at the top before any overscroll event arrives.
     */
    private var isScrolledToTop = true
    private var isScrolledToBottom: Boolean = false
    private var mScrollViewListener: ScrollViewListener? = null

    private fun notifyScrollChangedListeners() {
        if (null != mScrollViewListener) {
            mScrollViewListener!!.onScrolledToTop(isScrolledToTop)
            mScrollViewListener!!.onScrolledToBottom(isScrolledToBottom)
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // A scrollY of 0 or less can only be the top, so bottom is cleared; otherwise top is
        // cleared and clampedY, which is true when the scroll hit a bound, decides bottom.
        if (scrollY <= 0) {
            isScrolledToTop = clampedY
            isScrolledToBottom = false
        } else {
            isScrolledToTop = false
            isScrolledToBottom = clampedY
        }
        notifyScrollChangedListeners()
    }


    fun setScanScrollChangedListener(mScrollViewListener: ScrollViewListener?) {
        this.mScrollViewListener = mScrollViewListener
    }

    /**
     * `
     * Implement in the activity/fragment/view that you want to listen to the
     * CustomScrollView`
     */
    interface ScrollViewListener {
        /**
         * Called when scrollView is scrolled to top
         */
        fun onScrolledToTop(isScrolledToTop: Boolean)

        /**
         * Called when scrollView is scrolled to bottom
         */
        fun onScrolledToBottom(isScrolledToBottom: Boolean) {}
    }
}
