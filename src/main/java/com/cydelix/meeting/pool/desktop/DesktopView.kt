/*
 * Shows a remote shared desktop stream in a GL surface with a comment web view laid over it, keeps
 * that pair at the stream's aspect ratio, and forwards annotation commands to the web view.
 * Attaching calls startLoad, which registers a surface-create listener that asks the desktop
 * service to render into the surface, and a render-background listener that records the stream
 * size and resizes the pair either as a floating thumbnail (setFloatSize) or fitted into the
 * container (setCustomSize). Each resize also sends the web view a JSON page size after 50 ms, and
 * the shared pageSizeJob is cancelled first so that only the newest one runs. If the web view's
 * renderer dies, the pair is rebuilt and startLoad runs again; detaching unregisters the listeners
 * and the observer.
 */
package com.cydelix.meeting.pool.desktop

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.cydelix.meeting.pool.ViewInstance
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.google.gson.Gson
import com.cydelix.comment.bean.Container
import com.cydelix.comment.bean.PageSizeBean
import com.cydelix.comment.bean.Remote
import com.cydelix.comment.view.CommentJsBridge
import com.cydelix.comment.view.DesktopCommentWebView
import com.cydelix.components.GifView
import com.cydelix.components.ScaleFlingDeskTopView
import com.cydelix.components.ScaleFlingSurfaceView
import com.cydelix.meeting.pool.BaseMediaView
import com.cydelix.meeting.pool.ScaleChangeListener
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.ConfigService
import com.cydelix.service.base.IDesktopService
import com.cydelix.tangmeeting.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DesktopView : BaseMediaView {

    companion object {
        const val TAG = "DesktopView"
    }

    /**
     * Set only through setDesktopService; while it is null, the safe calls skip starting and
     * stopping the view and registering for events.
     */
    private var desktopService: IDesktopService? = null
    /**
     * Created and registered in startLoad; unregistered and cleared both on detach and in the
     * renderer-crash rebuild, before any new one is made.
     */
    private var desktopEventsObserver: DesktopEventsObserver? = null

    /**
     * Outer gesture view whose measured size is the box that setCustomSize fits the stream into;
     * desktopAndCommentView is its child and its slide target.
     */
    private var desktopViewContainer: ScaleFlingDeskTopView? = null

    private var mLoadingText: TextView? = null

    private var surfaceCreateListener: TangGLSurfaceView.SurfaceCreateListener? = null

    private var clickListener: ScaleFlingSurfaceView.OnClickListener? = null

    /**
     * Shared by setCustomSize and setFloatSize; each one cancels the active job before launching
     * its own, so a burst of resizes sends only the last page size to the web view.
     */
    private var pageSizeJob: Job? = null

    /**
     * Taken from desktopAndCommentView; replaced when the pair is recreated after the web view
     * renderer is gone.
     */
    private var desktopView: TangGLSurfaceView? = null

    /**
     * Stream size last reported by the render-background listener; stays 0 until the first report,
     * and both sizing methods return early on non-positive sizes.
     */
    private var streamW: Long = 0

    private var streamH: Long = 0

    private var newRatio: Float? = null

    private var viewRatio: Float = 0f

    private var newContainRatio: Float? = null

    private var scaleListener: ScaleChangeListener? = null

    private var gifView: GifView? = null

    private var desktopAndCommentView: DesktopAndCommentView? = null

    private var desktopCommentWebView: DesktopCommentWebView? = null

    private var updateConfigJob: Job? = null

    /**
     * One lazily built instance serves all page-size JSON and is also handed out through getGson.
     */
    private val gson by lazy { Gson() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun provideContentLayout(): Int {
        return R.layout.gnet_layout_desktop_view
    }

    /**
     * Looks up the child views, makes the desktop-and-comment pair the container's slide target,
     * and installs the crash-handling client on the web view before any load starts.
     */
    override fun init(context: Context) {
        super.init(context)
        mLoadingText = findViewById(R.id.desktop_view_loading)
        desktopViewContainer = findViewById(R.id.gnet_desktop_view_fling)
        gifView = findViewById(R.id.desktop_loading_img)
        desktopAndCommentView = findViewById(R.id.desktop_and_comment_view)
        desktopView = desktopAndCommentView?.getGlSurfaceView()
        desktopCommentWebView = desktopAndCommentView?.getDesktopCommentWebView()
        desktopAndCommentView?.let { desktopViewContainer?.setSlide(it) }
        desktopCommentWebView?.setWebViewClient(webViewClient)
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // top is this view's top edge inside its parent, passed to the container on every
                // layout pass.
                desktopViewContainer?.setTopPading(top)
            }

        })
        // Gestures are enabled only on API levels above M; updateConfig and drawAvailable apply
        // the same level check when they turn gestures back on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            desktopViewContainer?.setGestureEnabled(true)
        } else {
            desktopViewContainer?.setGestureEnabled(false)
        }
        // Diagnostic only: it logs the view's position when it is more than 200 px from the left,
        // in the surface or on screen, and it swallows any exception so logging cannot break
        // layout.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    var pos = IntArray(2)
                    var scrPos = IntArray(2)
                    var rect = Rect()
                    getLocationInSurface(pos);
                    getLocationOnScreen(scrPos)
                    getLocalVisibleRect(rect)
                    if (pos[0] > 200 || scrPos[0] > 200)
                        LogUtil.i(TAG, "DesktopView" +
                                ", width:" + this@DesktopView.width + " height=" + this@DesktopView.height +
                                ", lx=" + pos[0] + " ly=" + pos[1] +
                                ", x=" + scrPos[0] + " y=" + scrPos[1] +
                                ", visible rect=" + rect)

                } catch (e: Throwable) {
                }
            }
        })
    }

    /**
     * The 50 ms wait lets a pending layout finish so setCustomSize reads current measured
     * container sizes; it uses whatever streamW/streamH hold when the delay ends.
     */
    internal fun delaySetCustomSize() {
        coroutineScope.launch {
            delay(50)
            setCustomSize(streamW, streamH)
        }
    }

    /**
     * Returning true from onRenderProcessGone tells WebView the app has handled the loss, so the
     * app process is not terminated along with the renderer.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            // webview defaultBehaviour is crashing app so we handle if RenderProcess is gone
            LogUtil.e("BaseCommentWebView", "DesktopView onRenderProcessGone()")
            // didCrash is only available from API 26 (O), so the extra log is limited to those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null && detail.didCrash()) {
                LogUtil.e(
                    "BaseCommentWebView",
                    "System killed the WebView rendering process " + "to reclaim memory. Recreating..."
                )
            }
            LogUtil.e("BaseCommentWebView", "The WebView rendering process crashed!")
            // Teardown follows the same order as onDetachedFromWindow: the observer is
            // unregistered and the surface listeners are removed before the old pair leaves the
            // view tree, so the old surface sends no callbacks into this view.
            desktopViewContainer?.let { rootView ->
                desktopEventsObserver?.let {
                    desktopService?.unregisterDesktopEvents(it)
                }
                desktopEventsObserver = null
                desktopView?.removeSurfaceCreateListener(surfaceCreateListener)
                desktopView?.removeAllBackgroundListener()
                rootView.removeView(desktopAndCommentView)
                desktopCommentWebView?.destroy()
                // The new pair starts at MATCH_PARENT in the container; it is fitted again only
                // when a stream size different from streamW/streamH is reported, or on
                // updateConfig or a pull event.
                desktopAndCommentView = DesktopAndCommentView(rootView.context)
                desktopAndCommentView!!.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                rootView.addView(desktopAndCommentView)
                LogUtil.i(TAG, "desktopView restart load()")
                desktopView = desktopAndCommentView?.getGlSurfaceView()
                desktopCommentWebView = desktopAndCommentView?.getDesktopCommentWebView()
                // this is the same client object, so a later renderer loss is handled the same
                // way.
                desktopCommentWebView?.setWebViewClient(this)
                rootView.setSlide(desktopAndCommentView)
                // Registers fresh listeners and a new observer on the new surface and re-applies
                // the view-mode layout.
                startLoad()
            }
            return true
        }
    }
    /**
     * Draws the local user's name as a watermark on the GL surface; called after the surface is
     * created, with the flag from ConfigService. Pixel sizes come from 14 sp text and 48 dp / 24
     * dp margins and are truncated to Long because the surface API takes Long values.
     */
    fun addWaterMark(isEnable: Boolean) {
        if (isEnable) {
            LogUtil.d(TAG, "addWaterMark isEnable:$isEnable")
            val mLocalUser = TangService.getInstance().self
            val text = mLocalUser.Name()
            val textSize = DensityUtils.sp2px(context, 14f).toFloat()
            val textColor = Color.parseColor("#40708090")
            val marginHorizontal = DensityUtils.dp2px(context, 48f).toFloat()
            val marginVertical = DensityUtils.dp2px(context, 24f).toFloat()
            desktopView?.enableWatermark(true)
            desktopView?.updateWatermarkParams(
                "",
                textSize.toLong(),
                textColor.toLong(),
                -30f,
                marginHorizontal.toLong(),
                marginVertical.toLong()
            )
            desktopView?.updateWatermarkContent(text)
        } else {
            desktopView?.enableWatermark(false)
        }
    }

    /**
     * Detaching nulls desktopCommentWebView, so it is fetched again here before startLoad
     * re-registers everything.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        desktopCommentWebView = desktopAndCommentView?.getDesktopCommentWebView()
        startLoad()
    }

    /**
     * Removes every listener that startLoad installed on the surface and the service, so neither
     * calls back into a detached view.
     */
    override fun onDetachedFromWindow() {
        LogUtil.i(TAG, "onDetachedFromWindow()")
        desktopEventsObserver?.let {
            desktopService?.unregisterDesktopEvents(it)
        }
        desktopEventsObserver = null
        desktopView?.removeSurfaceCreateListener(surfaceCreateListener)
        desktopView?.removeAllBackgroundListener()
        desktopView?.setSurfaceResetListener(null)
        surfaceCreateListener = null
        desktopCommentWebView = null
        clickListener = null
        scaleListener = null
        super.onDetachedFromWindow()
    }

    /**
     * 设置对应大小
     */
    private fun setCustomSize(width: Long, height: Long) {
        if (width <= 0 || height <= 0) {
            return
        }
        val surfaceContainer = desktopViewContainer?.getMeasuredWidth()
        val surfaceContainerH = desktopViewContainer?.getMeasuredHeight()
        // The cast needs desktopAndCommentView to be non-null and to hold RelativeLayout params;
        // otherwise it throws before the null checks below.
        val lp = desktopAndCommentView?.getLayoutParams() as RelativeLayout.LayoutParams
        if (surfaceContainer == null || surfaceContainerH == null) {
            return
        }
        val streamRatio = width.toFloat() / height.toFloat()
        var containRatio:Float = surfaceContainer.toFloat() / surfaceContainerH.toFloat()
        newRatio = streamRatio
        newContainRatio = containRatio
        // Stream narrower than or equal to the container: use the container's full height, and the
        // width follows from the stream ratio.
        if (streamRatio <= containRatio) { // 视频比窗口"窄" 设置宽度
            lp.width = (streamRatio * surfaceContainerH).toInt()
            lp.height = surfaceContainerH
            LogUtil.i(TAG, "左右留边-->高:$surfaceContainerH  宽:${(streamRatio * surfaceContainerH).toInt()}")
            LogUtil.i(TAG, "containerH-->$surfaceContainerH  containerW-->$surfaceContainer}")
            desktopAndCommentView?.setLayoutParams(lp)
            pageSizeJob?.run {
                when {
                    this.isActive -> {
                        this.cancel()
                        LogUtil.d("WhiteBoardMediaView", "pageSizeJob is cancel")
                    }
                }
            }
            // Container values are divided by DisplayHelper.sDensity to turn pixels into
            // density-independent units, with the height-based value passed first. Example: 1000
            // px high at density 2 with ratio 1.25 gives 500 and 625. Remote gets the raw stream
            // height and width.
            pageSizeJob = coroutineScope.launch(
                block = {
                    delay(50)
                    desktopCommentWebView?.let {
                        // If the web view is not initialised yet, this page size is dropped and
                        // not retried; the next resize sends a new one.
                        if (it.initialed) {
                                val containerBean = Container(
                                    (surfaceContainerH / DisplayHelper.sDensity).toInt(),
                                    (surfaceContainerH / DisplayHelper.sDensity * streamRatio).toInt()
                                )
                                val remoteBean =
                                    Remote(height.toInt(), width.toInt())
                                val pageSizeBean =
                                    PageSizeBean(containerBean, remoteBean)
                                val jsonString = gson.toJson(pageSizeBean)
                                it.onPageReSize(jsonString)
                        }
                    }
                }
            )
        } else {
            // Stream wider than the container: use the container's full width, and the height is
            // width divided by the ratio.
            lp.width = surfaceContainer
            lp.height = ((surfaceContainer / streamRatio).toInt())
            LogUtil.i(TAG, "上下留边-->高:${(surfaceContainer / streamRatio).toInt()}  宽:$surfaceContainer")
            LogUtil.i(TAG, "containerH-->$surfaceContainerH  containerW-->$surfaceContainer}")
            desktopAndCommentView?.setLayoutParams(lp)
            pageSizeJob?.run {
                when {
                    this.isActive -> {
                        this.cancel()
                        LogUtil.d("WhiteBoardMediaView", "pageSizeJob is cancel")
                    }
                }
            }
            pageSizeJob = coroutineScope.launch(
                block = {
                    delay(50)
                    desktopCommentWebView?.let {
                        if (it.initialed) {
                                // Height here is container width / density / ratio. Example: 1080
                                // px at density 3 with ratio 1.778 gives 202, and the width gives
                                // 360.
                                val containerBean = Container(
                                    ((surfaceContainer / DisplayHelper.sDensity) / streamRatio).toInt(),
                                    (surfaceContainer / DisplayHelper.sDensity).toInt()
                                )
                                val remoteBean =
                                    Remote(height.toInt(), width.toInt())
                                val pageSizeBean =
                                    PageSizeBean(containerBean, remoteBean)
                                val jsonString = gson.toJson(pageSizeBean)
                                it.onPageReSize(jsonString)
                        }
                    }
                }
            )
        }
    }

    /**
     * Sizes both this view and the inner pair as a thumbnail whose longer side is one fifth of the
     * screen's shorter side. Example: a 1080x2340 screen gives 216, so a 1920x1080 stream becomes
     * 216x121 and a 1080x1920 stream becomes 121x216.
     */
    private fun setFloatSize(width: Long, height: Long) {
        if (width <= 0L || height <= 0L) {
            return
        }
        val screenWidth = DisplayHelper.getScreenWidth(context)
        val screenH = DisplayHelper.getScreenHeight(context)
        val smallSize = Math.min(screenWidth, screenH) / 5
        var streamRatio: Float = width.toFloat() / height.toFloat()
        coroutineScope.launch(
            block = {
                var viewWidth = 0
                var viewH = 0
                if (width >= height) {
                    viewWidth = smallSize
                    viewH = (smallSize / streamRatio).toInt()
                } else {
                    viewWidth = (smallSize * streamRatio).toInt()
                    viewH = smallSize
                }
                layoutParams?.let {
                    it.width = viewWidth
                    it.height = viewH
                }
                val lp = desktopAndCommentView?.getLayoutParams() as RelativeLayout.LayoutParams
                lp.width = viewWidth
                lp.height = viewH
                desktopAndCommentView?.setLayoutParams(lp)
                pageSizeJob?.run {
                    when {
                        this.isActive -> {
                            this.cancel()
                            LogUtil.d("WhiteBoardMediaView", "pageSizeJob is cancel")
                        }
                    }
                }
                pageSizeJob = coroutineScope.launch(
                    block = {
                        delay(50)
                        desktopCommentWebView?.let {
                            if (it.initialed) {
                                    val containerBean = Container(
                                        (viewH / DisplayHelper.sDensity).toInt(),
                                        (viewWidth / DisplayHelper.sDensity).toInt()
                                    )
                                    val remoteBean =
                                        Remote(streamH.toInt(), streamW.toInt())
                                    val pageSizeBean =
                                        PageSizeBean(containerBean, remoteBean)
                                    val jsonString = gson.toJson(pageSizeBean)
                                    it.onPageReSize(jsonString)
                            }
                        }
                    }
                )
                requestLayout()
            }
        )

    }

    /**
     * Exposes the single shared Gson instance to code in the same module.
     */
    internal fun getGson(): Gson {
        return gson
    }

    /**
     * Pulling down or up changes the container's height, so the fit is recomputed after the delay.
     */
    override fun onPullDown() {
        delaySetCustomSize()
    }

    override fun onPullUp() {
        delaySetCustomSize()
    }

    /**
     * Every call adds new listeners and a new observer; the earlier ones must already be removed
     * (on detach or in the crash rebuild) so that callbacks do not pile up.
     */
    override fun startLoad() {
        super.startLoad()

        viewInstance?.user?.let { user ->
            if (user.isPhone()){
                gifView?.setMovieResource(R.raw.gnet_phone_desktop_loading)
            }
            else {
                gifView?.setMovieResource(R.raw.gnet_desktop_loading)
            }
        }

        desktopView?.apply {
            setBackgroundColor(ContextCompat.getColor(mContext, R.color.gnet_video_bg_black))
            setGestureEnable(false)
            setZOrderOnTop(false)
            setZOrderMediaOverlay(false)

            // Rendering can start only once the surface exists: it switches to the main thread,
            // starts the view for the group (0 if no viewInstance), and then applies the watermark
            // setting.
            surfaceCreateListener = object : TangGLSurfaceView.SurfaceCreateListener {
                override fun onSurfaceCreate(): Boolean {
                    coroutineScope.launch(
                        block = {
                            withContext(Dispatchers.Main) {
                                val groupId = viewInstance?.groupId ?: 0L
                                desktopService?.startView(
                                    groupId,
                                    this@apply
                                )
                                addWaterMark(ConfigService.isWaterMarkEnabled)
                            }
                        }
                    )
                    return true
                }
            }

            // Resizes only on the first report or when either dimension changes, so repeated
            // frames of the same size do no layout work. Float modes use the thumbnail sizing, and
            // every other mode uses the delayed container fit.
            val surfaceRatioChangeListener = TangGLSurfaceView.RenderBackgroundInfoListener { width, height ->
                if (streamW == 0L || streamW != width || streamH == 0L || streamH != height){
                    streamW = width
                    streamH = height

                    if (viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT
                        || viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT_2) {
                        coroutineScope.launch(
                            block = {
                                setFloatSize(width, height)
                            }
                        )
                    }
                    else {
                        delaySetCustomSize()
                    }
                }
            }

            addSurfaceCreateListener(surfaceCreateListener)
            addRenderBackgroundListener(surfaceRatioChangeListener)
        }


        // The desktop-start event makes the container and surface visible through startView.
        desktopEventsObserver = object : DesktopEventsObserver {
            override fun onDesktopViewStart() {
                startView()

            }

            override fun onAnnotationStarted() {
                showAnnotationView()
            }

            override fun onAnnotationStopped() {
                hideAnnotationView()
            }
        }.also {
            // If desktopService is null the observer is created but never registered, so no
            // desktop events arrive.
            desktopService?.registerDesktopEvents(it)
        }

        // Forwards taps to the base class so its tap handling runs for this view.
        desktopViewContainer?.setOnClickListener(object : ScaleFlingDeskTopView.OnClickListener {
            override fun onSingleClick() {
                notifySingleTapEvent()
            }

            override fun onDoubleClick() {
                notifyDoubleTapEvent()
            }
        })
        updateConfig()
    }

    private fun showAnnotationView() {
    }

    private fun hideAnnotationView() {
    }

    /**
     * Stops the web view and takes it out of the desktop_layout root before telling the service to
     * stop rendering for this group (0 if no viewInstance).
     */
    override fun stopView() {
        super.stopView()
        LogUtil.i(TAG, "desktopView is finish release")
        desktopCommentWebView?.let {
            it.stopView()
            it.animation = null
            val rootLayout = findViewById<RelativeLayout>(R.id.desktop_layout)
            rootLayout.removeView(it)
        }
        desktopService?.stopView(viewInstance?.groupId ?: 0L)
    }

    override fun startView() {
        super.startView()
        desktopViewContainer?.visibility = View.VISIBLE
        desktopView?.visibility = View.VISIBLE
    }

    fun setDesktopService(desktopService: IDesktopService?) {
        this.desktopService = desktopService
    }

    /**
     * Stored and also passed to the container, which reports scale changes from its gestures.
     */
    fun registerScaleListener(scaleListener: ScaleChangeListener?) {
        this.scaleListener = scaleListener
        desktopViewContainer?.setScaleListener(scaleListener)
    }

    /**
     * reFixTrans runs in every case; the mode-specific part needs a viewInstance.
     */
    override fun updateConfig() {
        super.updateConfig()
        desktopViewContainer?.reFixTrans()

        if (viewInstance == null) return
        if (viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT
            || viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT_2) {

            // Floating mode: gestures off, surface set as a media overlay above other surfaces,
            // view raised, and thumbnail size applied.
            desktopViewContainer?.setGestureEnabled(false)
            desktopView?.setZOrderMediaOverlay(true)
            bringToFront()
            setFloatSize(streamW, streamH)
        }
        else {
            desktopView?.setZOrderMediaOverlay(false)
            // In the other modes, 0x0 in a ConstraintLayout means size by constraints; the cast
            // requires this view's parent to be a ConstraintLayout.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.width = 0
            lp.height = 0
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                desktopViewContainer?.setGestureEnabled(true)
            }
            // Waits for the new constraints to be laid out before fitting the stream and passing
            // this view's new size to the container.
            coroutineScope.launch(
                block = {
                    delay(50)
                    setCustomSize(streamW, streamH)
                    desktopViewContainer?.updateScreenSize(width, height)
                }
            )
        }
    }

    /**
     * Only the web view present at the time of the call receives the bridge.
     */
    fun setJsBridge(jsBridge: CommentJsBridge?) {
        desktopCommentWebView?.setJsBridge(jsBridge)
    }

    override fun changeColorStyle(colors: String) {
        desktopCommentWebView?.changeColorStyle(colors)
    }

    override fun useTools(comment: String) {
        desktopCommentWebView?.useTools(comment)
    }

    /**
     * "1" means drawing mode: gestures are turned off so touches reach the drawing layer.
     * Otherwise they come back only above API level M and when not floating.
     */
    override fun drawAvailable(value: String) {
        desktopCommentWebView?.drawAvailable(value)
        if (value == "1") { // 绘制状态
            desktopViewContainer?.setGestureEnabled(false)
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !isFloat()) {
                desktopViewContainer?.setGestureEnabled(true)
            } else {
                desktopViewContainer?.setGestureEnabled(false)
            }
        }
    }

   override fun delLaser() {
        desktopCommentWebView?.delLaser()
    }

    /**
     * The same FLOAT or FLOAT_2 test that updateConfig and the render listener write inline.
     */
    private fun isFloat():Boolean {
        if (viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT
            || viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT_2) {
            return true
        }
        else {
            return false
        }
    }
}
