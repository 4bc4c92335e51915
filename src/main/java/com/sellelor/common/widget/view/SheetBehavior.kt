package com.sellelor.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behavior with one callback at a time (setSheetCallback replaces the last), a
 * slide model the owner keeps on it, and expand/hidden shortcuts.
 */
class SheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class SheetCallback {
        abstract fun onStateChanged(sheet: View, state: Int)

        abstract fun onSlide(sheet: View, slideOffset: Float)
    }

    private var slideModel = 0
    private var sheetCallback: BottomSheetCallback? = null

    fun getSlideModel(): Int = slideModel

    fun setSlideModel(model: Int) {
        slideModel = model
    }

    fun setSheetCallback(callback: SheetCallback?) {
        sheetCallback?.let { removeBottomSheetCallback(it) }
        sheetCallback = callback?.let {
            object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) = it.onStateChanged(bottomSheet, newState)
                override fun onSlide(bottomSheet: View, slideOffset: Float) = it.onSlide(bottomSheet, slideOffset)
            }
        }
        sheetCallback?.let { addBottomSheetCallback(it) }
    }

    fun expand() {
        state = STATE_EXPANDED
    }

    fun hidden() {
        isHideable = true
        state = STATE_HIDDEN
    }

    companion object {
        /**
         * The SheetBehavior of a child of a CoordinatorLayout, or null when it has none.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V?): SheetBehavior<V>? =
            (view?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? SheetBehavior<V>
    }
}
