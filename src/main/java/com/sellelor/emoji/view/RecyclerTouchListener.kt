/*
 * Sends every RecyclerView touch to the owner's gesture detector and, once a long press has set a
 * touched view, keeps it updated while the finger moves.
 */
package com.sellelor.emoji.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 将RecyclerView的触摸事件交给手势检测器，并在长按后跟踪手指下的item
 */
class RecyclerTouchListener(private val owner: ItemTouchClickHelper) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, ev: MotionEvent): Boolean {
        // On ACTION_DOWN the detector returns the listener's onDown result, which is true, so this
        // listener intercepts and gets the rest of the gesture in onTouchEvent.
        return owner.gestureDetector?.onTouchEvent(ev) ?: false
    }

    override fun onTouchEvent(rv: RecyclerView, ev: MotionEvent) {
        owner.gestureDetector?.onTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_MOVE && owner.touchedView != null) {
            // update current pressed view
            val view = owner.findChildViewAt(ev)
            if (view != null) {
                owner.setTouchedView(view)
            }
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            // Releasing the flag comes back through onRequestDisallowInterceptTouchEvent below,
            // which clears the touched view and reports cancel.
            owner.recyclerView?.requestDisallowInterceptTouchEvent(false)
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (!disallowIntercept) {
            owner.setTouchedView(null)
        }
    }
}
