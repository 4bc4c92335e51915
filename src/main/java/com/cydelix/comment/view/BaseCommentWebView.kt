/*
 * Hosts a transparent WebView that draws an annotation layer from a bundled HTML page and passes
 * drawing data both ways. startLoad stores the stream id and loads the page. The page asks the
 * bridge for init parameters, then signals whiteboardLoaded, which moves to the main thread and
 * runs onPageLoadFinish. Host events reach the page through callHandler with WebApi names, and
 * shapes, graffiti and laser data drawn in the page come back through the bridge. Role changes
 * from UserService are pushed as JSON, and inDrawing decides whether this view takes touches at
 * all.
 */
package com.cydelix.comment.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.dsbridge.CompletionCallback
import com.sellelor.dsbridge.webview.DWebView
import com.google.gson.Gson
import com.cydelix.comment.bean.CommentUserBean
import com.cydelix.comment.bean.CommetInitBean
import com.cydelix.comment.bean.DelFigureBean
import com.cydelix.comment.bean.LaserBean
import com.cydelix.comment.bean.PageBean
import com.cydelix.comment.jsrequest.GraphicalData
import com.cydelix.comment.jsrequest.LaserDataBean
import com.cydelix.comment.jsrequest.PaintDataBean
import com.cydelix.comment.util.WebApi
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.utils.TangLogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseCommentWebView: DWebView, ICommentWebView {

    companion object {
        const val TAG = "BaseCommentWebView"
    }

    /**
     * Page size reported by onStreamSizeChanged. 0 means it is not known yet, and the bridge then
     * falls back to the view's measured size.
     */
    var streamWidth = 0L
    var streamHeight = 0L
    var streamId: Long? = null
    var currentPage: Int? = null
    var commentJsBridge: CommentJsBridge? = null
    val gson by lazy { Gson() }
    /**
     * Lets loadJs run script on the main thread whatever thread the caller is on.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by the first onPageLoadFinish. Until then notifyDataReceived drops incoming figures. The
     * initial state and draw flag are sent only on that first pass.
     */
    var initialed = false
    var isDebug = false

    /**
     * Reuses the UserService held in ServiceManager.serviceMap. When none is there, one is created
     * by reflection and stored, so this view shares the instance other code uses. It is first
     * touched in init, where the role callback is registered.
     */
    val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    /**
     * Main-dispatcher scope that moves the bridge's whiteboardLoaded work onto the UI thread. It
     * is cancelled in onDetachedFromWindow, and after that, launches in it no longer run.
     */
    protected val coroutineScope = CoroutineScope(Dispatchers.Main)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }


    /**
     * Runs from both constructors. Software layering plus a transparent background with zero alpha
     * let the page act as an overlay over whatever lies beneath this view.
     */
    private fun init(context: Context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        initWebSettings()
        setBackgroundColor(Color.TRANSPARENT)
        background?.alpha = 0


        userService.addUserCallback(userCallBack)
        settings.allowFileAccess  = false
        settings.savePassword = false
    }

    /**
     * Called only from whiteboardLoaded through the main-thread scope. The first call sends the
     * init state (true when this is not a whiteboard) and replays inDrawing as "1" or "0". Every
     * call re-reads the current page and asks for its stored graphics.
     */
    internal fun onPageLoadFinish() {
        if (!initialed) {
            initialed = true
            commentJsBridge?.getInitState(!isWhiteBoard())
            if (inDrawing) {
                drawAvailable("1")
            } else {
                drawAvailable("0")
            }
        }

        // 加载历史记录
        getComment(streamId)?.let { comment ->
            currentPage = comment.CurrentPage()
            LogUtil.i(TAG, "on page load finish: load page: $currentPage")
            // A null page number falls back to page 0.
            comment.PullGraphics(currentPage ?: 0)
        }
    }

    /**
     * Render-process loss is only reported from Android O on, so older versions return false.
     * Otherwise the view is taken out of its parent and destroyed, and true tells the framework
     * the loss was handled.
     */
    private fun onRenderCrashed(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        LogUtil.e(TAG, "webview render error: ${detail}")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        if (view != null) {
            (view.parent as ViewGroup)?.let {
                it.removeView(view)
            }
            view.destroy()
        }
        return true
    }

    /**
     * Builds the local user's role flags by comparing user ids with the current host and main
     * speaker. Either flag is false when that user is null. The JSON goes to the page through the
     * String overload of the same name.
     */
    internal fun userRoleUpdate() {
        val self = userService.self
        val master = userService.getMaster()
        val mainSpeaker = userService.getMainSpeaker()
        val bean = CommentUserBean(
                self.userId,
                self.userName,
                master != null && self.userId == master.userId,
                mainSpeaker != null && self.userId == mainSpeaker.userId)
        val json = gson.toJson(bean)
        userRoleUpdate(json)
    }

    abstract fun isWhiteBoard(): Boolean

    /**
     * A null id leaves the view untouched. Otherwise the id is stored before loading starts, since
     * getInitParams, onPageLoadFinish and getFigureId all read it later.
     */
    override fun startLoad(streamId: Long?) {
        streamId?.let {
            LogUtil.i(TAG, "start load: $streamId")
            this.streamId = streamId
            loadUrl("file:///android_asset/comment/android.html")
        }
    }

    override fun changeColorStyle(style: String?) {
        style?.let {
            TangLogUtil.d("changeColorStyle:$it")
            callHandler(WebApi.changeColorStyle.name, arrayOf(it))
        }
    }

    open fun clearAll() {
        LogUtil.i(TAG, "clearAll")
        callHandler(WebApi.onClear.name, arrayOf())
    }

    open fun delLaser() {
        LogUtil.i(TAG, "delLaser")
        callHandler(WebApi.delLaser.name, arrayOf())
    }

    /**
     * Tells the page to tear down while the WebView can still run script. It then unregisters the
     * role callback so UserService no longer calls this view, and only then destroys the WebView.
     */
    override fun destory() {
        callHandler(WebApi.destory.name, arrayOf())
        userService.removeUserCallback(userCallBack)
        super.destroy()
    }

    var inDrawing = false
    /**
     * Returning false when not drawing leaves touches unhandled here, so they reach views below
     * the overlay. Touches reach the page only while inDrawing is true.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (inDrawing) {
            super.dispatchTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * Only the exact string "1" turns drawing on. Any other value, such as "0" or "true", turns it
     * off, and the same value is forwarded to the page.
     */
    override fun drawAvailable(value: String) {
        inDrawing = "1" == value
        callHandler(WebApi.drawAvailable.name, arrayOf(value))
    }

    /**
     * Falls back to 0 when getComment gives nothing for the current stream id, for example after
     * stopView has cleared it.
     */
    override fun getFigureId(): Long {
        return getComment(streamId)?.GetNextSerial() ?: 0
    }

    /**
     * All clears share one try. An exception stops the remaining clears but is printed, and
     * super.onDetachedFromWindow still runs.
     */
    override fun onDetachedFromWindow() {
        try {
            stopLoading()
            inDrawing = false
            clearCache(true)
            clearFormData()
            clearMatches()
            clearSslPreferences()
            clearDisappearingChildren()
            clearHistory()
            clearAnimation()
            removeAllViews()
            freeMemory()

            coroutineScope.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDetachedFromWindow()
    }


    inner class WebViewJavascriptBridge {

        /**
         * Example: before any stream size arrives, streamWidth is 0, and a view measured 1080 px
         * wide reports 1080.
         */
        private fun getPageWidth() :Int {
            if (streamWidth == 0L) {
                return measuredWidth
            }

            return streamWidth.toInt()
        }

        private fun getPageHeight() :Int {
            if (streamHeight == 0L) {
                return measuredHeight
            }

            return streamHeight.toInt()
        }

        /**
         * Page-to-host calls. Most parse the JSON payload with Gson, forward it to the matching
         * host method, then complete the callback so the page's call resolves. Here the figureId
         * and the raw data text of the arrow laser are passed on.
         */
        @JavascriptInterface
        fun addArrowLaser(data: Any, handler: CompletionCallback<Any>) {
            LogUtil.d(TAG, "onAddArrowLaser $data")
            val graphicalData = gson.fromJson(data.toString(), GraphicalData::class.java)
            onAddArrowLaser(graphicalData.figureId, graphicalData.data.toString())
            handler.complete()
        }

        @JavascriptInterface
        fun addFigure(data: Any, handler: CompletionCallback<Any>) {
            LogUtil.d(TAG, "addFigure $data")
            val graphicalData = gson.fromJson(data.toString(), GraphicalData::class.java)
            // Figures go to onUpdateSceneData keyed by figureId, with the nested data turned back
            // into text.
            onUpdateSceneData(graphicalData.figureId, graphicalData.data.toString())
            handler.complete()
        }

        @JavascriptInterface
        fun addGraffiti(data: Any, handler: CompletionCallback<Any>) {
            LogUtil.d(TAG, "onUpdateDrawData $data")
            onUpdateDrawData(gson.fromJson(data.toString(), PaintDataBean::class.java))
            handler.complete()
        }

        @JavascriptInterface
        fun delArrowLaser(data: Any, handler: CompletionCallback<Any>) {
            LogUtil.d(TAG, "onDelArrowLaser $data")
            // The payload's text is parsed with toLong and used as the id of the laser to remove.
            // delFigure below treats its argument the same way.
            onDelArrowLaser(data.toString().toLong())
            handler.complete()
        }

        @JavascriptInterface
        fun delFigure(figureId: Any, handler: CompletionCallback<Any>) {
            LogUtil.d(TAG, "delFigure $figureId")
            onElementDeleted(figureId.toString().toLong())
            handler.complete()
        }

        @JavascriptInterface
        fun delLaserPointer(data: Any?, handler: CompletionCallback<Long>) {
            // Only logs and completes; no host method is called.
            LogUtil.d(TAG, "onLaserDeleted")
            handler.complete()
        }

        @JavascriptInterface
        fun getFigureId(data: Any?, handler: CompletionCallback<Long>) {
            // Answers the page with the next serial from getFigureId, or 0 when there is no
            // comment for the stream.
            handler.accept(this@BaseCommentWebView.getFigureId())
        }

        /**
         * Gives the page its start-up settings: the local user's role, the whiteboard flag, the
         * page size in stream units and a container size in density-independent units.
         */
        @JavascriptInterface
        fun getInitParams(data: Any?, handler: CompletionCallback<String>) {
            val isWhiteBoard = isWhiteBoard()
            val self = userService.self
            val master = userService.getMaster()
            val mainSpeaker = userService.getMainSpeaker()
            val param = CommetInitBean().apply {
                mySelf = (
                    CommetInitBean.User(
                        self.userId,
                        master != null && self.userId == master.userId,
                        mainSpeaker != null && self.userId == mainSpeaker.userId,
                        self.userName
                    )
                )
                isWhiteboard = isWhiteBoard
                pageWidth = this@WebViewJavascriptBridge.getPageWidth()
                pageHeight = this@WebViewJavascriptBridge.getPageHeight()
                // 主要判断窗口和页面宽高比
                val pageWH = this@WebViewJavascriptBridge.getPageWidth().toFloat() / this@WebViewJavascriptBridge.getPageHeight()
                val containerWH = measuredWidth.toFloat() / measuredHeight
                val densty = DisplayHelper.getDensity(context)
                if (pageWH < containerWH) {
                    // 按照窗口高度缩放
                    containerWidth = (measuredHeight / densty * pageWH).toInt()
                    containerHeight = (measuredHeight / densty).toInt()
                } else {
                    // 按照窗口宽度缩放
                    containerWidth = (measuredWidth / densty).toInt()
                    containerHeight = (measuredWidth / densty / pageWH).toInt()
                }
                // clear is "1" except for a whiteboard after its first load. The first whiteboard
                // load sets the ConfigService flag and still clears; later whiteboard loads get
                // "0". Non-whiteboard views always get "1".
                var needClear = 1
                if (isWhiteBoard) {
                    if (!ConfigService.hasWhiteBoardUnload()) {
                        ConfigService.setHasWhiteBoardUnload()
                    } else {
                        needClear = 0
                    }
                }
                clear = needClear.toString()
            }
            val params = Gson().toJson(param)
            LogUtil.i(TAG,"getInitParams params :$params")
            handler.accept(params)

        }

        /**
         * Only a numeric argument triggers pullFigure, as a Long. Anything else is skipped, but
         * the handler is still completed.
         */
        @JavascriptInterface
        fun pullFigure(currentPageId: Any, handler: CompletionCallback<Any>) {
            (currentPageId as? Number)?.toLong()?.let {
                this@BaseCommentWebView.pullFigure(it)
            }
            handler.complete()
        }

        @JavascriptInterface
        fun updateLaserPointer(data: Any, handler: CompletionCallback<Any>) {
            LogUtil.d(TAG, "onUpdateLaserData $data")
            val laserData = gson.fromJson(data.toString(), LaserDataBean::class.java)
            onUpdateLaserData(laserData.x, laserData.y)
            handler.complete()
        }

        /**
         * Bridge calls arrive off the UI thread, so onPageLoadFinish is launched on the Main
         * scope. whiteboardLoaded runs first on the calling thread, and the handler completes
         * without waiting for the launched work.
         */
        @JavascriptInterface
        fun whiteboardLoaded(data: Any?, handler: CompletionCallback<Long>) {
            LogUtil.d(TAG, "whiteboardLoaded")
            this@BaseCommentWebView.whiteboardLoaded()
            coroutineScope.launch {
                onPageLoadFinish()
            }
            handler.complete()
        }

    }

    /**
     * Callable from any thread, since the work is posted to the main looper. On KitKat and later
     * the script is evaluated and its result ignored; older versions pass the text to loadUrl.
     */
    override fun loadJs(js: String) {
        mainHandler.post (object : Runnable {
            override fun run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this@BaseCommentWebView.evaluateJavascript(
                            js
                    ) { }
                } else {
                    this@BaseCommentWebView.loadUrl(js)
                }
            }
        })
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface")
    fun initWebSettings() {
        setWebContentsDebuggingEnabled(false)

        // The bridge is registered during construction, before startLoad can load the page that
        // calls it.
        addJavascriptObject(WebViewJavascriptBridge(), null)

        if (isDebug) {
            settings.apply {
                allowFileAccessFromFileURLs = true
                allowFileAccess = true
                allowUniversalAccessFromFileURLs = true
            }
        }

        // Runs after the debug block, so file access and password saving end up off. init sets the
        // same two values again after this returns.
        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            savePassword = false
        }

        webChromeClient = object : WebChromeClient(){
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LogUtil.i(TAG, "[${consoleMessage?.messageLevel()}] ${consoleMessage?.message()}" +
                            "(${consoleMessage?.sourceId()}:${consoleMessage?.lineNumber()})");
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    open fun onPageReSize(pageInfo: String) {
        callHandler(WebApi.onPageReSize.name, arrayOf(pageInfo))
    }

    /**
     * Figures that arrive before the first onPageLoadFinish are dropped, not queued.
     */
    open fun notifyDataReceived(data: String) {
        if (initialed) {
            LogUtil.i(TAG, "notifyDataReceived: data=$data")
            callHandler(WebApi.onAddFigure.name, arrayOf(data))
        }
    }

    open fun onClear() {
        LogUtil.i(TAG, "onClear")
        callHandler(WebApi.onClear.name, arrayOf())
    }

    /**
     * Only data.figureIds from the incoming JSON is forwarded, serialized again on its own.
     */
    open fun onDelFigure(shapeInfo: String) {
        LogUtil.i(TAG, "onDelFigure shapeInfo=$shapeInfo")
        val delFigureBean = gson.fromJson(shapeInfo, DelFigureBean::class.java)
        callHandler(WebApi.onDelFigure.name, arrayOf(gson.toJson(delFigureBean.data.figureIds)))
    }

    /**
     * Stores the new size only when it differs. Nothing is pushed to the page here; getInitParams
     * reads the size the next time the page asks.
     */
    override fun onStreamSizeChanged(pageWidth: Long, pageHeight: Long) {
        if (streamWidth != pageWidth || streamHeight != pageHeight) {
            LogUtil.i(TAG, "pageWidth= $pageWidth, pageHeight=$pageHeight")
            streamWidth = pageWidth
            streamHeight = pageHeight
        }
    }

    override fun setJsBridge(jsBridge: CommentJsBridge?) {
        commentJsBridge = jsBridge
    }

    override fun stopView() {
        streamId = null
    }

    /**
     * Sends the target page together with the stream's total page count. If getComment has nothing
     * for the id, no message is sent.
     */
    override fun turnToPage(streamId: Long, currentPageId: Int) {
        getComment(streamId)?.let {
            val pageBean = PageBean(currentPageId, it.PageCount())
            LogUtil.i(TAG, "onTurnToPage : streamId=$streamId, pageBean=${gson.toJson(pageBean)}")
            callHandler(WebApi.onTurnToPage.name, arrayOf(gson.toJson(pageBean)))
        }
    }

    /**
     * Same pattern as onDelFigure: the wrapper is parsed, and only its data part reaches the page.
     */
    override fun updateLaser(laserData: String) {
        LogUtil.i(TAG, "updateLaser: streamId=$streamId, laserData=$laserData")
        val laserBean = gson.fromJson(laserData, LaserBean::class.java)
        callHandler(WebApi.onUpdateLaserPointer.name, arrayOf(gson.toJson(laserBean.data)))
    }

    override fun useTools(tool: String?) {
        tool?.let {
            TangLogUtil.d("useTools:$tool")
            callHandler(WebApi.useTools.name, arrayOf(it))
        }
    }

    override fun userRoleUpdate(userInfo: String) {
        callHandler(WebApi.userRoleUpdate.name, arrayOf(userInfo))
    }

    /**
     * Each of the four callbacks rebuilds the full role JSON through userRoleUpdate(). The
     * callback is added in init and removed in destory.
     */
    private val userCallBack = object : UserService.UserServiceCallBack {
        override fun onMainSpeakerChanged(
            oldMainSpeaker: GNetUser?,
            newMainSpeaker: GNetUser?
        ) {
            userRoleUpdate()
        }

        override fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {
            // 主持人发生变化
            userRoleUpdate()
        }

        override fun onUserNameChanged(user: GNetUser) {
            userRoleUpdate()
        }

        override fun onUserPowerChanged(user: GNetUser, oldValue: String) {
            userRoleUpdate()
        }
    }
}
