/*
 * Hosts a whiteboard comment web view inside a scalable container and keeps its size matched to
 * the shared stream's aspect ratio. On attach, startLoad copies the stream width and height from
 * the web view, then either shrinks the view to a small floating window or, after 50 ms,
 * letterboxes the web view inside the container; updateConfig reapplies sizing for the current
 * view mode. Each resize cancels any pending page-size job and launches a new one that, 50 ms
 * later, sends container and remote sizes as JSON to the web view once it has initialised. If the
 * render process dies, the web view is rebuilt and the saved bridge, tool string and sizing are
 * reapplied. Container gestures are switched off in floating modes and otherwise follow the
 * drawing state.
 */
package com.cydelix.meeting.pool.desktop

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydelix.meeting.pool.ViewInstance
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.common.widget.layout.ShadowLayout
import com.google.gson.Gson
import com.cydelix.comment.bean.Container
import com.cydelix.comment.bean.PageSizeBean
import com.cydelix.comment.bean.Remote
import com.cydelix.comment.view.CommentJsBridge
import com.cydelix.comment.view.WhiteBoardCommentWebView
import com.cydelix.components.ScaleFlingWebView
import com.cydelix.meeting.pool.BaseMediaView
import com.cydelix.meeting.pool.ScaleChangeListener
import com.cydelix.tangmeeting.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.min

/**
 * 桌面共享的WhiteBoardCommentWebView
 * */
class WhiteBoardMediaView : BaseMediaView {

    companion object{
        const val TAG = "WhiteBoardMediaView"
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Lazily created and shared by every resize path to serialise the PageSizeBean sent to the
     * page.
     */
    val gson by lazy { Gson() }

    private var whiteBoardContainer: ScaleFlingWebView? = null
    private var whiteBoardShadowLayout: ShadowLayout? = null
    /**
     * Reassigned when the render process dies, so a reference kept elsewhere can still point at
     * the destroyed instance.
     */
    var whiteBoardCommentWebView: WhiteBoardCommentWebView? = null
    /**
     * Last value passed to useTools, kept so a recreated web view can be given the same tools.
     */
    private var commentToolString: String? = null

    private var scaleListener: ScaleChangeListener? = null
    /**
     * Stored by setJsBridge for the same reason: the recreated web view is handed this bridge
     * again.
     */
    private var jsBridge: CommentJsBridge? = null
    /**
     * Most recent pending page-size notification; each resize cancels it before launching a new
     * one, so only the latest sizes reach the page.
     */
    var pageSizeJob : Job ?= null
    /**
     * Copied from the web view in startLoad; sizing runs only when both this and streamH are
     * positive.
     */
    var streamW = 0L
    var streamH = 0L
    private var newRatio :Float ?= null
    private var newContainRatio :Float ?= null


    override fun init(context: Context) {
        super.init(context)
        whiteBoardCommentWebView = findViewById(R.id.gnet_whiteboard_view_comment)
        whiteBoardContainer = findViewById(R.id.whiteBoardContainer)
        whiteBoardShadowLayout = findViewById(R.id.gnet_whiteboard_layout)

        whiteBoardCommentWebView?.apply {
            webViewClient = object : WebViewClient(){
                // Returning true tells WebView the loss was handled so the app keeps running; the
                // old view is then removed, destroyed and replaced rather than reused.
                override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
                    LogUtil.e("BaseCommentWebView", "onRenderProcessGone()")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if(detail?.didCrash() == true){
                            LogUtil.e("BaseCommentWebView", "System killed the WebView rendering " +
                                    "process to reclaim memory. Recreating...")
                        }
                    }
                    LogUtil.e("BaseCommentWebView", "The WebView rendering process crashed!")
                    // The same client is installed on the replacement so a later renderer loss is
                    // recovered the same way.
                    val client = this
                    whiteBoardShadowLayout?.apply {
                        removeView(whiteBoardCommentWebView)
                        whiteBoardCommentWebView?.destroy()
                        whiteBoardCommentWebView = WhiteBoardCommentWebView(this.context)
                        whiteBoardCommentWebView!!.webViewClient = client
                        // 添加到布局中
                        whiteBoardCommentWebView!!.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT)
                        addView(whiteBoardCommentWebView)
                        LogUtil.i(TAG, "restart load()")
                        // Restores the saved bridge and tool string (null if none was set yet),
                        // then reruns startLoad and updateConfig to reread stream sizes and lay
                        // the new view out.
                        whiteBoardCommentWebView?.setJsBridge(this@WhiteBoardMediaView.jsBridge)
                        whiteBoardCommentWebView?. useTools(this@WhiteBoardMediaView.commentToolString)
                        this@WhiteBoardMediaView.startLoad()
                        this@WhiteBoardMediaView.updateConfig()
                    }

                    // 返回true表示已处理
                    return true
                }
            }
        }

        whiteBoardShadowLayout?.let {
            whiteBoardContainer?.setSlide(it)
        }

        // Taps on the container are forwarded to the base class's single and double tap
        // notifications.
        whiteBoardContainer?.setOnClickListener(object : ScaleFlingWebView.OnClickListener {
            override fun onDoubleClick() {
                notifyDoubleTapEvent()
            }

            override fun onSingleClick() {
                notifySingleTapEvent()
            }
        })
        // On every layout change the container receives this view's new top coordinate.
        addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            whiteBoardContainer?.apply {
                setTopPading(top)
            }
        }
    }

    override fun provideContentLayout(): Int = R.layout.gnet_layout_whiteboard_view

    /**
     * Loading and sizing begin only once the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoad()
        updateConfig()
    }

    /**
     * The stream fields are read when the coroutine resumes, not when it is scheduled, so a
     * startLoad within the 50 ms window supplies the values used.
     */
    private fun delaySetCustomSize(){
        coroutineScope.launch {
            delay(50)
            setCustomSize(streamW, streamH)
        }
    }

    /**
     * Pulling down or up both re-run the letterbox sizing.
     */
    override fun onPullDown() {
        delaySetCustomSize()
    }

    override fun onPullUp() {
        delaySetCustomSize()
    }

    override fun changeColorStyle(colors: String) {
        whiteBoardCommentWebView?.changeColorStyle(colors)
    }

    override fun delLaser() {
        whiteBoardCommentWebView?.delLaser()
    }

    /**
     * Only "0" outside floating mode enables container gestures; every other value, or floating
     * mode, disables them.
     */
    override fun drawAvailable(value: String) {
        whiteBoardCommentWebView?.drawAvailable(value)
        if(value == "0" && !isFloat()){
            whiteBoardContainer?.setGestureEnabled(true)
        }else{
            whiteBoardContainer?.setGestureEnabled(false)
        }
    }

    fun registerScaleListener(scaleListener: ScaleChangeListener?) {
        this.scaleListener = scaleListener
        whiteBoardContainer?.setScaleListener(scaleListener)
    }

    fun setJsBridge(jsBridge: CommentJsBridge?) {
        this.jsBridge = jsBridge
        whiteBoardCommentWebView?.setJsBridge(jsBridge)
    }

    /**
     * Without a web view nothing is sized; otherwise floating modes size at once and other modes
     * after the 50 ms delay.
     */
    override fun startLoad() {
        super.startLoad()
        if (whiteBoardCommentWebView != null) {
            streamH = whiteBoardCommentWebView!!.streamHeight
            streamW = whiteBoardCommentWebView!!.streamWidth
        }else{
            return
        }
        // 5、6 为悬浮窗模式
        if (viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT || viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT_2) {
            coroutineScope.launch {
                setFloatSize(streamW, streamH)
            }
        } else {
            delaySetCustomSize()
        }

    }

    /**
     * The web view is stopped before the base class stops this view.
     */
    override fun stopView() {
        if (whiteBoardCommentWebView != null) {
           whiteBoardCommentWebView!!.stopView()
        }
        super.stopView()
    }

    /**
     * reFixTrans runs even when viewInstance is null; only the mode-dependent sizing is skipped
     * then.
     */
    override fun updateConfig() {
        super.updateConfig()
        LogUtil.d(TAG, "updateConfig  reFixTrans")
        whiteBoardContainer?.reFixTrans()
        if (viewInstance == null) {
            return
        }

        when (viewInstance!!.viewMode) {
            // Modes 5 and 6 are the floating modes: gestures off, view raised above its siblings
            // and shrunk to the floating size.
            5, 6 -> {
                whiteBoardContainer?.setGestureEnabled(false)
                bringToFront()
                setFloatSize(streamW, streamH)
            }

            else -> {
                // In a ConstraintLayout a width or height of 0 means match constraints, so the
                // view stretches back to its constraints; the cast throws if the parent uses other
                // params.
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = 0
                layoutParams.height = 0

                // Gestures are re-enabled only above API 23 and when the web view is not drawing;
                // otherwise their current state is kept.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M ) {
                    if (whiteBoardCommentWebView != null && !whiteBoardCommentWebView!!.inDrawing) {
                        whiteBoardContainer?.setGestureEnabled(true)
                    }
                }
                delaySetCustomSize()
            }
        }
    }

    private fun isFloat(): Boolean {
        return viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT
                || viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT_2
    }

    /**
     * 设置尺寸
     */
    private fun setCustomSize(w: Long, h: Long) {
        // Chooses the fitting side by comparing aspect ratios. Example: a 1920x1080 stream (1.78)
        // in a 1000x800 container (1.25) takes the else branch, giving 1000x562 with bars above
        // and below; a 1080x1920 stream (0.5625) gives 450x800 with bars left and right.
        if (w > 0 && h > 0) {
            val containerW = whiteBoardContainer?.measuredWidth
            val containerH = whiteBoardContainer?.measuredHeight
            val whiteBoard = whiteBoardCommentWebView
            // The web view is assumed to carry FrameLayout params, as set when it is recreated.
            val layoutParams = whiteBoard?.layoutParams as FrameLayout.LayoutParams
            if (containerW == null || containerH == null) {
                return
            }
            val ratio = w.toFloat() / h.toFloat()
            val containRatio = containerW.toFloat() / containerH.toFloat()
            newRatio = ratio
            newContainRatio = containRatio
            // Equal ratios take this branch, which then fills the container exactly.
            if (ratio <= containRatio) {
                layoutParams.width = (ratio * containerH).toInt()
                layoutParams.height = containerH
                LogUtil.i("DesktopView", "左右留边-->高:${containerH}  宽:${(ratio * containerH).toInt()}")
                LogUtil.i("DesktopView", "containerH-->${containerH}  containerW-->${containerW}}")
                whiteBoard?.layoutParams = layoutParams

                // A notification still waiting out its delay is dropped so the page sees only the
                // newest size.
                if (pageSizeJob!=null && pageSizeJob!!.isActive) {
                    pageSizeJob?.cancel()
                    LogUtil.d(TAG, "pageSizeJob is cancel")
                }
                pageSizeJob = coroutineScope.launch {
                    delay(50)
                    val webView = whiteBoardCommentWebView
                    // The page is told only after the web view reports initialed; until then this
                    // resize is not sent.
                    if(webView != null && webView.initialed) {
                        // Pixels are converted to dp by dividing by density: an 800 px height at
                        // density 2 gives 400, and the width side 400 × 0.5625 = 225. Arguments
                        // follow the same height-then-width order as Remote(h, w).
                        val container = Container((containerH / DisplayHelper.sDensity).toInt(), ((containerH / DisplayHelper.sDensity)*ratio).toInt())
                        val remote = Remote(h.toInt(), w.toInt())

                        val pageSize = PageSizeBean(container, remote)
                        webView.onPageReSize(gson.toJson(pageSize))
                    }
                }
                // Bars sit left and right, so only the side shadows are shown.
                whiteBoardShadowLayout?.setLeftShow(true)
                whiteBoardShadowLayout?.setRightShow(true)
                whiteBoardShadowLayout?.setTopShow(false)
                whiteBoardShadowLayout?.setBottomShow(false)
            } else {
                // Width-limited case: full container width, height derived from the ratio.
                layoutParams.width = containerW
                layoutParams.height = (containerW / ratio).toInt()
                LogUtil.i("DesktopView", "上下留边-->高:${(containerW / ratio).toInt()}  宽:${containerW}")
                LogUtil.i("DesktopView", "containerH-->${containerH}  containerW-->${containerW}}")
                whiteBoard?.layoutParams = layoutParams

                if (pageSizeJob!=null && pageSizeJob!!.isActive) {
                    pageSizeJob?.cancel()
                    LogUtil.d(TAG, "pageSizeJob is cancel")
                }
                pageSizeJob = coroutineScope.launch {
                    delay(50)
                    val webView = whiteBoardCommentWebView
                    if(webView != null && webView.initialed) {
                        // Height in dp comes from the width divided by the ratio: 1000 px at
                        // density 2.5 is 400 dp, / 1.78 gives 224.
                        val container = Container(((containerW / DisplayHelper.sDensity)/ratio).toInt(),(containerW / DisplayHelper.sDensity).toInt())
                        val remote = Remote(h.toInt(), w.toInt())
                        val pageSize = PageSizeBean(container, remote)
                        webView.onPageReSize(gson.toJson(pageSize))
                    }
                }
                // Bars sit above and below, so only the top and bottom shadows are shown.
                whiteBoardShadowLayout?.setLeftShow(false)
                whiteBoardShadowLayout?.setRightShow(false)
                whiteBoardShadowLayout?.setTopShow(true)
                whiteBoardShadowLayout?.setBottomShow(true)
            }
        }
    }

    /**
     * The longer stream side gets a fifth of the screen's shorter side. Example: on a 1080x2340
     * screen minSize is 216; a 1920x1080 stream gives 216x121, a 1080x1920 stream 121x216.
     */
    fun setFloatSize(w: Long, h: Long) {
        if (w > 0 && h > 0) {
            var containerW = 0
            var containerH = 0
            val minSize = min(
                DisplayHelper.getScreenWidth(context),
                DisplayHelper.getScreenHeight(context)
            ) / 5

            /**
             * 较长的一边取屏幕最窄边的5分之1，另一边按比例计算
             * */
            val ratioHW = w.toFloat() / h.toFloat()
            // Sizes are applied inside a launched coroutine, so callers return before anything
            // changes.
            coroutineScope.launch {
                if (w >= h) {
                    containerW = minSize
                    containerH = (minSize / ratioHW).toInt()
                } else {
                    containerW = (minSize * ratioHW).toInt()
                    containerH = minSize
                }
                // This view and the web view get the same size; the local layoutParams declared
                // next shadows this view's and refers to the web view's.
                layoutParams?.width = containerW
                layoutParams?.height = containerH
                val whiteboard = whiteBoardCommentWebView
                val layoutParams = whiteboard?.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = containerW
                layoutParams.height = containerH
                whiteboard?.layoutParams = layoutParams

                if (pageSizeJob!=null && pageSizeJob!!.isActive) {
                    pageSizeJob?.cancel()
                    LogUtil.d(TAG, "pageSizeJob is cancel", )
                }
                pageSizeJob = coroutineScope.launch {
                    delay(50)
                    val webView = whiteBoardCommentWebView
                    if(webView != null && webView.initialed) {
                        // No ratio is applied here because the floating size already has the
                        // stream's proportions.
                        val container = Container((containerH / DisplayHelper.sDensity).toInt(),(containerW / DisplayHelper.sDensity).toInt())
                        val remote = Remote(h.toInt(), w.toInt())
                        val pageSize = PageSizeBean(container, remote)
                        webView.onPageReSize(gson.toJson(pageSize))
                    }
                }
                // Needed because this view's params were changed in place; the web view's are
                // applied through its setter.
                requestLayout()
            }
        }
    }

    /**
     * The string is stored first so it can be reapplied to a web view recreated after a renderer
     * loss.
     */
    override fun useTools(comment: String) {
        commentToolString = comment
        whiteBoardCommentWebView?.apply {
            useTools(comment)
        }
    }
}
