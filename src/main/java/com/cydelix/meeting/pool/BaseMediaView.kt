/*
 * A base view for media tiles, built from a layout that each subclass supplies. In FLOAT mode a
 * touch listener lets the user drag the view inside its parent by calling layout() directly. On
 * release it animates the view to the nearest parent edge, and MyAnimatiorListener then makes that
 * position permanent. Taps go through a GestureDetector, which startLoad creates, and become local
 * broadcasts. The cached parent size in screenWidth/screenHeight bounds both dragging and
 * snapping.
 */
package com.cydelix.meeting.pool

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cydelix.TangSdkApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

@SuppressLint("ClickableViewAccessibility")
abstract class BaseMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), IMediaView {
    /**
     * Switching to FLOAT attaches the drag listener and any other mode removes it. Assigning null
     * leaves whatever listener is already set.
     */
    var viewInstance: ViewInstance? = null
        set(value) {
            field = value
            value?.run {
                if (viewMode == ViewInstance.ViewMode.FLOAT) {
                    setTouchListener()
                } else {
                    setOnTouchListener(null)
                }
            }
        }
    protected lateinit var mContext: Context
    protected lateinit var mRootView: ConstraintLayout

    val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Width and height of the parent, not of the display. Both stay 0 until ACTION_DOWN, a
     * configuration change or startLoad refreshes them.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Raw screen coordinates of the previous touch, so each ACTION_MOVE shifts the view by the
     * travel since the last event.
     */
    var lastX = 0
    var lastY = 0
    /**
     * True while a snap animation runs. The drag listener swallows touches during that time, so
     * the animated view is not relaid under the animator.
     */
    private var isAnimating = false
    private var gestureDetector: GestureDetector? = null
    private var touchListener: OnTouchListener? = null
    var voiceInspire = false
        private set

    /**
     * Runs from the constructor, so an init override executes before the subclass's own property
     * initialisers.
     */
    init {
        init(context)
    }

    private inner class MyAnimatiorListener(private var translationX:Int,private var translationY:Int):AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The translation is cleared and the same offset is added to the bounds. The view
            // stays where the animation left it, and later drags read the real v.left/v.top.
            this@BaseMediaView.translationX = 0f
            this@BaseMediaView.translationY = 0f
            val params = layoutParams as LayoutParams
            left += translationX//更新left  为动画结束位置的left
            right += translationX//更新right 为动画结束位置的right
            top += translationY
            bottom += translationY
            params.topMargin = top
            params.rightMargin = screenWidth - right
            // The view's animator is reused, so the listener is removed to keep the next animate()
            // call from firing it again.
            animate().setListener(null)
            isAnimating = false
        }

        override fun onAnimationStart(animation: Animator) {
            isAnimating = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener() {
        touchListener = OnTouchListener { v, event ->
            gestureDetector?.onTouchEvent(event)
            if (isAnimating) {
                return@OnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops ancestors from intercepting the drag. The flag is released again on
                    // ACTION_UP.
                    parent.requestDisallowInterceptTouchEvent(true)
                    val parentView = parent as ViewGroup
                    screenWidth = parentView.width
                    screenHeight = parentView.height
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    val left = v.left
                    val right = v.right
                    val top = v.top
                    val bottom = v.bottom
                    // The smallest gap to any parent edge picks the snap target. Example: a parent
                    // of 1000×2000 and a view at left 100, right 300, top 500, bottom 700 give
                    // gaps 100, 700, 500 and 1300. The view animates by −100 and ends at left 0.
                    val minOf = minOf(
                        minOf(left, screenWidth - right),
                        minOf(top, screenHeight - bottom)
                    )
                    // Branches are matched in order, so on a tie left wins, then top, then right,
                    // then bottom.
                    when (minOf) {
                        left -> {
                            v.animate().translationX(-left.toFloat()).setDuration(200).setListener(MyAnimatiorListener(-left,0)).start()
                        }
                        top -> {
                            v.animate().translationY(-top.toFloat()).setDuration(200).setListener(MyAnimatiorListener(0,-top)).start()
                        }
                        screenWidth - right -> {
                            v.animate().translationX((screenWidth - right).toFloat()).setDuration(200).setListener(MyAnimatiorListener(screenWidth - right,0)).start()
                        }
                        screenHeight - bottom -> {
                            v.animate().translationY((screenHeight - bottom).toFloat()).setDuration(200).setListener(MyAnimatiorListener(0,screenHeight - bottom)).start()
                        }
                        else -> {
                            v.animate().translationX(-left.toFloat()).setDuration(200).start()
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: lastX 200 and rawX 230 give dx 30, moving left from 100 to 130.
                    var dx = event.rawX.toInt() - lastX
                    var dy = event.rawY.toInt() - lastY
                    var left = v.left + dx
                    var top = v.top + dy
                    var right = v.right + dx
                    var bottom = v.bottom + dy
                    // Each clamp keeps the width or height unchanged while pinning one edge to the
                    // parent's bounds.
                    if (left < 0) {
                        left = 0
                        right = left + v.width
                    }
                    if (right >= screenWidth) {
                        right = screenWidth
                        left = right - v.width
                    }
                    if (top < 0) {
                        top = 0
                        bottom = top + v.height
                    }
                    if (bottom >= screenHeight) {
                        bottom = screenHeight
                        top = bottom - v.height
                    }
                    v.layout(left, top, right, bottom)
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                }
            }
            // Consuming every event means View.onTouchEvent below is skipped while this listener
            // is attached.
            true
        }
        setOnTouchListener(touchListener)
    }

    protected abstract fun provideContentLayout(): Int
    protected open fun init(context: Context) {
        mContext = context
        // inflate with a non-null root attaches the layout and returns that root, so mRootView is
        // this view itself.
        val view = LayoutInflater.from(context).inflate(provideContentLayout(), this)
        mRootView = view as ConstraintLayout
    }

    /**
     * The parent cast fails if the view is not attached to a ViewGroup.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val parentView = parent as ViewGroup
        screenWidth = parentView.width
        screenHeight = parentView.height
        super.onConfigurationChanged(newConfig)
    }

    override fun startView() {
    }

    /**
     * Needs a ViewGroup parent. Until this runs, gestureDetector is null and taps send nothing.
     */
    override fun startLoad() {
        val parentView = parent as ViewGroup
        screenWidth = parentView.width
        screenHeight = parentView.height
        val listener: GestureDetector.OnGestureListener =
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    notifySingleTapEvent()
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    viewInstance?:let {
                        return true
                    }
                    // Double taps are broadcast only outside FLOAT mode, while single taps are
                    // broadcast in every mode.
                    if (viewInstance!!.viewMode != ViewInstance.ViewMode.FLOAT) {
                        notifyDoubleTapEvent()
                    }
                    return true
                }
            }
        gestureDetector = GestureDetector(mContext, listener)
    }

    /**
     * Without a viewInstance nothing is sent; receivers tell views apart by type and group id.
     */
    protected fun notifyDoubleTapEvent() {
        val instance = viewInstance ?: return
        val intent = Intent()
        intent.action = "gnet_base_media_double_tap"
        intent.putExtra("gnet_local_data_view_type",instance.getType())
        intent.putExtra("gnet_local_data_group_id",instance.groupId)
        LocalBroadcastManager.getInstance(TangSdkApp.appContext).sendBroadcast(intent)
    }

    /**
     * Same extras as the double tap under the single-tap action. LocalBroadcastManager delivers
     * only within this process.
     */
    protected fun notifySingleTapEvent() {
        val instance = viewInstance ?: return
        val intent = Intent()
        intent.action = "gnet_base_media_single_tap"
        intent.putExtra("gnet_local_data_view_type",instance.getType())
        intent.putExtra("gnet_local_data_group_id",instance.groupId)
        LocalBroadcastManager.getInstance(TangSdkApp.appContext).sendBroadcast(intent)
    }

    override fun stopView() {
        // The scope stays cancelled, so coroutines launched in it later are cancelled at once.
        coroutineScope.cancel()
    }

    open override fun useTools(comment: String) {

    }

    open fun onToolBarVisibleChanged(visible: Boolean) {

    }

    /**
     * Reapplies the setter's mode rule after viewMode changes on the same instance.
     */
    override fun updateConfig() {
        viewInstance?.run {
            if (viewMode == ViewInstance.ViewMode.FLOAT) {
                setTouchListener()
            } else {
                setOnTouchListener(null)
            }
        }
    }

    open fun delLaser() {
    }

    open fun drawAvailable(availableState: String) {
    }

    override fun changeColorStyle(colorStyle: String) {
    }

    override fun voiceInspire(inspire: Boolean) {
        this.voiceInspire = inspire
    }

    /**
     * Reached only when no drag listener consumes the event. MOVE returns false while DOWN and UP
     * return true, and every event still reaches the gesture detector.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        var handler = true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> Log.i("TAG", "view down")
            MotionEvent.ACTION_UP -> Log.i("TAG", "view up")
            MotionEvent.ACTION_MOVE -> {
                Log.i("TAG", "view move")
                handler = false
            }
        }
        gestureDetector?.onTouchEvent(event)
        return handler
    }
}
