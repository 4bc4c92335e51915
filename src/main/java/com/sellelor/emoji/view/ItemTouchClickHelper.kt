/*
 * Turns touches on a RecyclerView's items into click, long-press and cancel callbacks.
 * attachToRecyclerView must run first: it registers a RecyclerTouchListener that feeds events into
 * a gesture detector built from the view's context. A single tap reports the item under the
 * finger. A long press records that item as the touched view and stops parents from intercepting;
 * after that, moving onto another item reports it as a new long click. Releasing the disallow flag
 * clears the touched view and reports onCancel.
 */
package com.sellelor.emoji.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 监听item的单击事件和长按事件
 *
 */
class ItemTouchClickHelper(callback: ItemTouchCallback?) {

	private var callback: ItemTouchCallback? = null

	internal var recyclerView: RecyclerView? = null
	internal var gestureDetector: GestureDetectorCompat? = null
	private var gestureListener: GestureListener? = null
	internal var touchedView: View? = null
		private set

	private val touchListener = RecyclerTouchListener(this)

	init {
		this.callback = callback
	}

	fun attachToRecyclerView(recyclerView: RecyclerView) {
		this.recyclerView =  recyclerView
		registerListeners()
	}

	private fun registerListeners() {
		recyclerView?.addOnItemTouchListener(touchListener)
		initGestureDetector()
	}

	private fun initGestureDetector() {
		val embedView = recyclerView
		embedView?.let {
			gestureListener = GestureListener()
			gestureDetector = GestureDetectorCompat(embedView.context, gestureListener)
		}
	}

	/**
	 * Null clears the tracked item and cancels. A non-null view fires a long click only when it
	 * differs from the one already tracked, so moving within one item does not repeat the
	 * callback.
	 */
	internal fun setTouchedView(view: View?) {
		if (view == null) {
			touchedView = null
			callback?.onCancel()
		} else if (touchedView != view) {
			touchedView = view
			performItemLongClick(touchedView)
		}
	}

	/**
	 * Returns -1 for a null view or a missing RecyclerView; getChildAdapterPosition can also give
	 * -1 (NO_POSITION), and callers skip that value.
	 */
	private fun getItemPosition(view: View?): Int = if (view == null) -1 else recyclerView?.getChildAdapterPosition(view) ?: -1

	internal fun findChildViewAt(event: MotionEvent): View? {
		val x = event.x
		val y = event.y

		return recyclerView?.findChildViewUnder(x, y)
	}

	private fun performItemLongClick(view: View?) {
		val position = getItemPosition(view)
		if (position != -1) {
			callback?.onItemLongClick(view!!, position)
		}
	}

	private fun performItemClick(view: View?) {
		if (view != null) {
			val position = getItemPosition(view)
			if (position != -1) {
				callback?.onItemClick(view, position)
			}
		}
	}

	interface ItemTouchCallback {

		fun onItemLongClick(view: View, position: Int)

		fun onItemClick(view: View, position: Int)

		fun onCancel()
	}

	inner class  GestureListener : GestureDetector.OnGestureListener {

		override fun onDown(ev: MotionEvent?): Boolean = true

		override fun onShowPress(ev: MotionEvent?) {}

		override fun onSingleTapUp(ev: MotionEvent): Boolean {
			performItemClick(findChildViewAt(ev))
			return true
		}

		override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean = false

		override fun onLongPress(ev: MotionEvent) {
			val childView = findChildViewAt(ev)
			if (childView != null && childView.isShown) {
				setTouchedView(childView)
				recyclerView?.requestDisallowInterceptTouchEvent(true)
			}
		}

		override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean = false
	}
}
