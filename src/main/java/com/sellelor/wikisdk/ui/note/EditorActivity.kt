/*
 * Hosts a note editor page loaded from app assets in a WebView and bridges it to native task,
 * contact, audio, image and dialog features. Calls from the page travel as prefixed console
 * messages into BridgeWebView, which hands them through WikiJSApi to the js* listener methods.
 * Native code pushes events back through the kt* methods, all of which go through fireEvent. Slow
 * work (sync, contact lookups, file queries) runs in doAsync blocks, and replies go to the page's
 * CallBackFunction on the UI thread as toJSResp or toErrorJSResp strings. Subclasses supply the
 * event id and the offline reaction, and must call initWebView before any bridge traffic, because
 * contentWV and jsApi are lateinit.
 */
package com.sellelor.wikisdk.ui.note

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.blankj.utilcode.util.FileUtils
import com.sellelor.common.baselib_tmp.ui.jsbridge.BeeBridgeHandler
import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView
import com.sellelor.common.baselib_tmp.ui.jsbridge.CallBackFunction
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.tudouservice.bean.ResultCallback
import com.sellelor.tudouservice.bean.TaskExecutorBean
import com.sellelor.tudouservice.bean.TaskWithIdFromWikiBean
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.isIOSLocalPath
import com.sellelor.wikisdk.core.base.isLocalPath
import com.sellelor.wikisdk.core.base.isOffline
import com.sellelor.wikisdk.core.base.toErrorJSResp
import com.sellelor.wikisdk.core.base.toJSResp
import com.sellelor.wikisdk.core.base.toast
import com.sellelor.wikisdk.core.local.js.IAttachment
import com.sellelor.wikisdk.core.local.js.INote
import com.sellelor.wikisdk.core.local.js.INoteWithDirty
import com.sellelor.wikisdk.core.local.js.INoteWithId
import com.sellelor.wikisdk.core.local.js.ITask
import com.sellelor.wikisdk.core.local.js.ITaskWithId
import com.sellelor.wikisdk.core.local.js.ITaskWithState
import com.sellelor.wikisdk.core.local.js.IUser
import com.sellelor.wikisdk.core.local.js.WikiJSApi
import com.sellelor.wikisdk.core.sync.SyncProxy
import com.sellelor.wikisdk.ui.base.BaseActivity
import com.sellelor.common.baselib_tmp.util.LanguageUtil
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.IntentUtil
import com.sellelor.workspaceservice.bean.Contacter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.concurrent.TimeUnit

/**
 * Abstract base for editor screens. It implements both directions of the bridge: JSListener
 * receives page requests, and NativeListener sends events to the page.
 */
abstract class EditorActivity : BaseActivity(), WikiJSApi.JSListener, WikiJSApi.NativeListener {

    /**
     * Used by jsOnSelectUsers. A value of 0 there, combined with being offline, blocks user
     * selection.
     */
    abstract fun getEventId(): Long

    /**
     * Called from netReceiver only when a connectivity change leaves the device offline.
     */
    abstract fun onNetworkDisconnected()

    /**
     * Holds the delayed-finish timer from ensureOnBackPressed so onDestroy can drop it before it
     * fires on a dead activity.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var contentWV: BridgeWebView

    /**
     * Reacts to every connectivity broadcast but forwards only the offline case. Reconnection is
     * ignored here. It is registered in onCreate and unregistered in onDestroy.
     */
    private val netReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isOffline()) {
                onNetworkDisconnected()
            }
        }
    }

    /**
     * Must run after the layout containing R.id.web_view is set. It configures the view, installs
     * the download and console hooks, creates jsApi and then loads the page. onDestroy calls
     * contentWV.destroy(), so it relies on this method having run.
     */
    fun initWebView() {
        contentWV = findViewById(R.id.web_view)

        val settings = contentWV.settings
        settings.javaScriptEnabled = true
        val ua = settings.userAgentString
        // Keeps the default user agent and appends a fixed token, so requests from this WebView
        // carry both.
        settings.userAgentString = ua + " Cydelix/Bee"
        //设置这个属性 网页能够进行缩放
        settings.builtInZoomControls = true
        settings.setSupportZoom(false)
        settings.savePassword = true
        settings.saveFormData = true

        //根据不同分辨率来自动适应屏幕
        settings.useWideViewPort = true
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true

        // mixedContentMode exists only from API 21, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 解决https嵌套http请求问题
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // Removes the interface with this name from the page's JavaScript globals if the WebView
        // added one.
        contentWV.removeJavascriptInterface("searchBoxJavaBridge_")
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        // Turns cookie acceptance on only when it is currently off; otherwise it leaves the global
        // CookieManager state untouched.
        if (!cookieManager.acceptCookie()) {
            cookieManager.setAcceptCookie(true)
        }
        // Downloads are not handled in-app. The URL is passed as an ACTION_VIEW intent to whatever
        // external app can open it.
        contentWV.setDownloadListener(object : DownloadListener {

            override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?,
                                         mimetype: String?, contentLength: Long) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this URL; the download is not started.
                }
            }
        })
        // The page reaches native code by writing to the console. This client intercepts those
        // messages instead of a JavaScript interface.
        contentWV.setWebChromeClient(object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                val message = consoleMessage?.message() ?: ""
                // Strips the marker and passes the rest on. For example,
                // "__JS_RETURN_DATA_PREFIX__{...}" becomes "{...}" for handleJSReturnData.
                // Returning true marks the message consumed. A null message becomes "" and falls
                // through to the default handling.
                return if (message.startsWith("__JS_CALL_NATIVE_MESSAGE_PREFIX__")) {
                    LogUtil.d(TAG, "\n<<<<<<<<<<\n JS call native message = $message \n>>>>>>>>> \n")
                    val prefix = "__JS_CALL_NATIVE_MESSAGE_PREFIX__"
                    contentWV.handleJSCall(message.substring(prefix.length))
                    true
                } else if (message.startsWith("__JS_RETURN_DATA_PREFIX__")) {
                    LogUtil.d(TAG, "\n<<<<<<<<<<<\n JS call native message = $message \n>>>>>>>> \n")
                    val prefix = "__JS_RETURN_DATA_PREFIX__"
                    contentWV.handleJSReturnData(message.substring(prefix.length))
                    true
                } else {
                    super.onConsoleMessage(consoleMessage)
                }
            }
        })
        // The handler and jsApi are set up before loadUrl, so the page's first bridge calls
        // already have a receiver.
        initJSHandler()
        contentWV.loadUrl("file:///android_asset/editor/mobile.html")
    }

    private fun initJSHandler() {
        // Fallback for bridge methods no other handler claims. It answers only the fail callback,
        // so the page sees the call rejected rather than left hanging.
        contentWV.setDefaultHandler(object : BeeBridgeHandler() {

            override fun beeHandler(data: String, success: CallBackFunction, fail: CallBackFunction,
                                    complete: CallBackFunction, cancel: CallBackFunction, trigger: CallBackFunction) {
                fail.onCallBack("not support method")
            }
        })
        // WikiJSApi wraps the same WebView and routes parsed calls to this activity's js* methods
        // through listener.
        jsApi = WikiJSApi(contentWV)
        jsApi.listener = this
    }

    /**
     * Decides in ktGetContent whether to ask the page for its content or leave immediately. While
     * false, back just finishes.
     */
    var jsInited = false

    /**
     * Closes the screen 1000 ms after content was requested, whether or not the page has answered
     * by then. Errors are only logged, and the subscription is cleared in onDestroy.
     */
    private fun ensureOnBackPressed() {
        val disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    LogUtil.i(TAG, "ensureOnBackPressed -> timer ${1000} ms, finish")
                    finish()
                }, Consumer { t: Throwable ->
                    LogUtil.w(TAG, "ensureOnBackPressed -> timer to finish throwable: $t")
                })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Resolves the sound URL to something the system player can open, then plays it on the UI
     * thread.
     */
    private fun playSoundBySystemApp(url: String) {
        var path = url
        LogUtil.i(TAG, "playSoundBySystemApp -> url = $path")
        doAsync {
            // Paths recognised as iOS-local cannot be played here, so the user gets a failure
            // toast and nothing is launched.
            if (path.isIOSLocalPath()) {
                LogUtil.w(TAG, "playSoundBySystemApp -> is iOS local path, toast failed")
                uiThread {
                    this.toast(R.string.wk_play_failed)
                }
                return@doAsync
            } else if (!path.isLocalPath()) {
                val file = Injection.provideFileDao().queryByFsPath(path)
                if (file?.local_path != null && FileUtils.isFileExists(file.local_path)) {
                    path = file.local_path
                    LogUtil.i(TAG, "playSoundBySystemApp -> query local path = $path")
                }
            }
            uiThread {
                // In this block, it refers to the activity captured by doAsync.
                IntentUtil.playAudio(it, path)
            }
        }
    }

    private lateinit var jsApi: WikiJSApi

    /**
     * Thin delegate. It needs jsApi, so it only works after initWebView.
     */
    private fun fireEvent(eventName: String, data: String?) {
        jsApi.fireEvent(eventName, data)
    }

    /**
     * The note callbacks are stored rather than answered here, leaving the reply to whatever later
     * reads these fields.
     */
    var jsOnUpdateNoteCallback: CallBackFunction? = null

    override fun jsOnUpdateNote(note: INoteWithId, function: CallBackFunction?) {
        jsOnUpdateNoteCallback = function
    }

    var jsOnCreateNoteCallback: CallBackFunction? = null

    override fun jsOnCreateNote(note: INote, function: CallBackFunction?) {
        jsOnCreateNoteCallback = function
    }

    override fun jsOnGetContent(note: INoteWithDirty?, function: CallBackFunction?) {

    }

    override fun jsOnUpdateTask(task: ITaskWithId, function: CallBackFunction?) {
        // Every task call (update, create, delete) resets this timestamp to 0 before starting.
        lastUpdateNoteInvokeTime = 0L
        doAsync {
            val result = SyncProxy.updateTask(task)
            if (result.isOK()) {
                // A successful result is expected to carry a TaskWithIdFromWikiBean. Its executors
                // are turned into IUser entries for the page.
                val taskWithId = result.data as TaskWithIdFromWikiBean
                val executors: List<TaskExecutorBean> = taskWithId.taskFromWikiBean.executors
                val users = mutableListOf<IUser>()
                executors.forEach {
                    // The Long executor id is narrowed with toInt for the contact lookup. Both a
                    // missing router and an unknown contact fall back to the original Long id with
                    // empty name and avatar.
                    val contact: Contacter? = Injection.provideHostRouter()?.getContacter(it.executorId.toInt())
                    val user = if (contact == null) {
                        IUser(id = it.executorId, name = "", avatar = "")
                    } else {
                        IUser(contact.id.toLong(), contact.name, contact.avatarUrl)
                    }
                    users.add(user)
                }
                // Rebuilt from the server result rather than the request, so the page receives the
                // stored id and encodeId.
                val taskData = ITaskWithId(
                        taskWithId.id,
                        taskWithId.encodeId,
                        taskWithId.taskFromWikiBean.wikiId,
                        users,
                        taskWithId.taskFromWikiBean.name,
                        taskWithId.taskFromWikiBean.deadline
                )
                uiThread {
                    LogUtil.i(TAG, "jsOnUpdateTask -> onSuccess: onCallBack = ${taskData.toJSResp()}")
                    function?.onCallBack(taskData.toJSResp())
                }
            } else {
                uiThread {
                    LogUtil.w(TAG, "jsOnUpdateTask -> onFail: onCallBack = ${result.code.toErrorJSResp()}")
                    // The sync result code is passed through unchanged as the error payload.
                    function?.onCallBack(result.code.toErrorJSResp())
                }
            }
        }
    }

    /**
     * Same flow as jsOnUpdateTask, but calls SyncProxy.createTask. The page receives the newly
     * assigned ids on success.
     */
    override fun jsOnCreateTask(task: ITask, function: CallBackFunction?) {
        lastUpdateNoteInvokeTime = 0L
        doAsync {
            val result = SyncProxy.createTask(task)
            if (result.isOK()) {
                val taskWithId = result.data as TaskWithIdFromWikiBean
                val executors: List<TaskExecutorBean> = taskWithId.taskFromWikiBean.executors
                val users = mutableListOf<IUser>()
                executors.forEach {
                    val contact: Contacter? = Injection.provideHostRouter()?.getContacter(it.executorId.toInt())
                    val user = if (contact == null) {
                        IUser(id = it.executorId, name = "", avatar = "")
                    } else {
                        IUser(contact.id.toLong(), contact.name, contact.avatarUrl)
                    }
                    users.add(user)
                }
                val taskData = ITaskWithId(
                        taskWithId.id,
                        taskWithId.encodeId,
                        taskWithId.taskFromWikiBean.wikiId,
                        users,
                        taskWithId.taskFromWikiBean.name,
                        taskWithId.taskFromWikiBean.deadline
                )
                uiThread {
                    LogUtil.w(TAG, "jsOnCreateTask -> onSuccess: onCallBack = ${taskData.toJSResp()}")
                    function?.onCallBack(taskData.toJSResp())
                }
            } else {
                uiThread {
                    LogUtil.w(TAG, "jsOnCreateTask -> onFail: onCallBack = ${result.code.toErrorJSResp()}")
                    function?.onCallBack(result.code.toErrorJSResp())
                }
            }
        }
    }

    override fun jsOnDeleteTask(task: ITaskWithId, function: CallBackFunction?) {
        lastUpdateNoteInvokeTime = 0L
        doAsync {
            val result = SyncProxy.deleteTask(task)
            uiThread {
                // Success requires data to be exactly true. Null, false or any other value is
                // reported as error code -1. On success the page receives a null payload.
                if (result.data == true) {
                    LogUtil.w(TAG, "jsOnDeleteTask -> onSuccess: onCallBack = ${result.toJSResp()}")
                    function?.onCallBack(null.toJSResp())
                } else {
                    LogUtil.w(TAG, "jsOnDeleteTask -> onFail: onCallBack = ${(-1).toErrorJSResp()}")
                    function?.onCallBack((-1).toErrorJSResp())
                }
            }
        }
    }

    /**
     * Only stores the callback. The page's initialisation is answered later by whatever reads
     * jsOnInitCallback.
     */
    override fun jsOnInit(data: String?, function: CallBackFunction?) {
        LogUtil.i(TAG, "jsOnInit -> data = $data")
        jsOnInitCallback = function
    }

    var jsOnInitCallback: CallBackFunction? = null

    /**
     * Back navigation path: with the page ready, it requests the content and starts the 1000 ms
     * forced finish. Otherwise it falls through to the normal back behaviour.
     */
    override fun ktGetContent() {
        if (jsInited) {
            LogUtil.i(TAG, "ktGetContent -> jsInited, wait for js call 'onGetContent'")
            fireEvent("getContent", "")
            ensureOnBackPressed()
        } else {
            LogUtil.i(TAG, "ktGetContent -> js not inited, just finish activity")
            super.onBackPressed()
        }
    }

    /**
     * The kt* methods push native state into the page as named events. Callers pass an
     * already-serialised payload string or "".
     */
    override fun ktFireNoteUpdateTime(data: String?) {
        LogUtil.d(TAG, "ktFireNoteUpdateTime -> data = $data")
        fireEvent("fireNoteUpdateTime", data)
    }

    override fun ktFireNoteSaveSuccess(data: String?) {
        LogUtil.d(TAG, "ktFireNoteSaveSuccess -> data = $data")
        fireEvent("fireNoteSaveSuccess", data)
    }

    override fun ktInsertSoundRecord(data: String?) {
        LogUtil.i(TAG, "ktInsertSoundRecord -> data = $data")
        fireEvent("insertSoundRecord", data)
    }

    override fun ktChangeStage(data: String?) {
        LogUtil.i(TAG, "ktChangeStage -> data = $data")
        fireEvent("changeStage", data)
    }

    override fun ktHideAllCaret() {
        fireEvent("hideAllCaret", "")
    }

    override fun ktSetPublishedToMeetingFlag() {
        LogUtil.i(TAG, "ktSetPublishedToMeetingFlag")
        fireEvent("setPublishedToMeetingFlag", "")
    }

    override fun jsOnAttachmentClick(attach: IAttachment, function: CallBackFunction?) {
        // Missing name or url becomes "". The size string is parsed as a Long, and a null or
        // non-numeric value such as "12a" becomes 0. The page's callback is not answered.
        Injection.provideHostRouter()?.jsPreviewFile(this, attach.name ?: "", attach.size?.toLongOrNull()
                ?: 0, attach.url ?: "")
    }

    override fun jsOnSoundRecordClick(url: String, function: CallBackFunction?) {
        playSoundBySystemApp(url)
    }

    override fun jsOnImageClick(url: String, function: CallBackFunction?) {
        IntentUtil.showViewImageUI(this, url)
    }

    /**
     * Only written in this class, always reset to 0 by the task handlers.
     */
    var lastUpdateNoteInvokeTime = 0L

    fun scrollToTop() {
        contentWV.scrollTo(0, 0)
    }

    fun reload() {
        contentWV.reload()
    }

    var jsOnSelectUsersCallback: CallBackFunction? = null

    /**
     * The callback is kept in a field rather than answered here, except on the offline path. There
     * it is answered at once with -1.
     */
    override fun jsOnSelectUsers(currentUsers: List<IUser>, function: CallBackFunction?) {
        jsOnSelectUsersCallback = function
        val eventId = getEventId()
        // Selection is refused only when offline and no event id is set. An event id other than 0
        // allows selection even offline.
        if (isOffline() && eventId == 0L) {
            this.toast(R.string.wk_task_at_offline_tip)
            LogUtil.w(TAG, "jsOnSelectUser -> toast offline cannot at people, return")
            jsOnSelectUsersCallback?.onCallBack((-1).toErrorJSResp())
            return
        }

        LogUtil.i(TAG, "jsOnSelectUser -> prepare select user, eventId = $eventId")
        // Ids are narrowed to Int and copied into an ArrayList for the host router call.
        val idFromUsers = currentUsers.map { it.id.toInt() }.toMutableList()
        Injection.provideHostRouter()?.jsSelectUserForWiki(this, eventId, ArrayList(idFromUsers))
    }

    override fun jsOnGetTasksState(taskIds: List<Long>, function: CallBackFunction?) {
        // Without a router the method returns without calling function, so the page gets no reply.
        val router = Injection.provideTudouRouter() ?: return
        router.getTaskStateFromWiki(taskIds, object : ResultCallback<List<TaskWithIdFromWikiBean>> {

            override fun onSuccess(data: List<TaskWithIdFromWikiBean>) {
                // The parameter is declared non-null, but this guards against a null passed from
                // Java code. In that case too, no reply is sent.
                if (data == null) {
                    LogUtil.w(TAG, "getTaskStateFromWiki -> onSuccess -> data = null")
                    return
                }
                doAsync {
                    val states = mutableListOf<ITaskWithState>()
                    data.forEach {
                        val taskFromWiki = it.taskFromWikiBean
                        val users = taskFromWiki.executors.map {
                            // Unknown executors still yield an IUser, built from a Contacter
                            // holding only the narrowed id.
                            val contact: Contacter = Injection.provideHostRouter()?.getContacter(it.executorId.toInt())
                                    ?: Contacter(it.executorId.toInt())
                            IUser(contact.id.toLong(), contact.name, contact.avatarUrl)
                        }
                        // Only executors with isCompleted exactly true are listed. Null counts as
                        // not completed.
                        val executorIds = taskFromWiki.executors.filter { it.isCompleted == true }
                                .map { it.executorId }
                        val task = ITask(
                                taskFromWiki.wikiId,
                                users,
                                taskFromWiki.name,
                                "",
                                taskFromWiki.deadline
                        )
                        val taskState = ITaskWithState(
                                it.id,
                                executorIds,
                                task
                        )
                        states.add(taskState)
                    }
                    val response = states.toJSResp()
                    LogUtil.i(TAG, "jsOnGetTasksState -> callback: $response")
                    uiThread {
                        function?.onCallBack(response)
                    }
                }
            }

            // Router failures reach the page as the router's own error code.
            override fun onFail(code: Int) {
                function?.onCallBack(code.toErrorJSResp())
            }
        })
    }

    override fun jsOnGetUserInfo(userId: Long, function: CallBackFunction?) {
        doAsync {
            // The contact lookup runs off the UI thread. A null contact or missing router is
            // answered as error -1.
            val contact: Contacter? = Injection.provideHostRouter()?.getContacter(userId.toInt())
            uiThread {
                if (contact == null) {
                    function?.onCallBack((-1).toErrorJSResp())
                } else {
                    val data = IUser(contact.id.toLong(), contact.name, contact.avatarUrl).toJSResp()
                    LogUtil.i(TAG, "jsOnGetUserInfo -> callback data: $data")
                    function?.onCallBack(data)
                }
            }
        }
    }

    override fun jsOnGetLang(data: String?, function: CallBackFunction?) {
        // Any locale that LanguageUtil does not report as English is answered as "zh".
        val lang = if (LanguageUtil.isEn(this)) "en" else "zh"
        LogUtil.i(TAG, "jsOnGetLang -> lang = $lang")
        function?.onCallBack(lang.toJSResp())
    }

    override fun jsOnShowAddLimitTaskToast(data: String?, function: CallBackFunction?) {
        LogUtil.i(TAG, "jsOnShowAddLimitTaskToast -> data = $data")
        this.toast(R.string.wk_task_max_num_alert)
    }

    override fun jsOnShowDeleteLastTaskModel(data: String?, callback: CallBackFunction?) {
        LogUtil.i(TAG, "jsOnShowDeleteLastTaskModel -> data = $data")
        // Cancel answers false and confirm answers true, so the page decides whether to remove the
        // task.
        DialogHelper.alert(fragmentManager, null, getString(R.string.wk_task_delete_alert), false,
                DialogHelper.Styles(getString(R.string.wk_cancel), R.color.bl_clear_blue),
                DialogHelper.Styles(getString(R.string.wk_del), R.color.bl_strawberry),
                object : DialogHelper.OnDialogCancelListener {
                    override fun onCancel() {
                        LogUtil.i(TAG, "jsOnShowDeleteLastTaskModel -> cancel")
                        callback?.onCallBack(false.toJSResp())
                    }
                },
                object : DialogHelper.OnDialogConfirmListener {
                    override fun onConfirm() {
                        LogUtil.i(TAG, "jsOnShowDeleteLastTaskModel -> del")
                        callback?.onCallBack(true.toJSResp())
                    }
                })
    }

    override fun jsOnShowInsertTaskContentModel(data: String?, callback: CallBackFunction?) {
        LogUtil.i(TAG, "jsOnShowInsertTaskContentModel -> data = $data")
        // Same confirm pattern, with the confirm button labelled with wk_delete_task. Confirm
        // still answers true.
        DialogHelper.alert(fragmentManager, null, getString(R.string.wk_task_input_title_alert), false,
                DialogHelper.Styles(getString(R.string.wk_cancel), R.color.bl_clear_blue),
                DialogHelper.Styles(getString(R.string.wk_delete_task), R.color.bl_strawberry),
                object : DialogHelper.OnDialogCancelListener {
                    override fun onCancel() {
                        LogUtil.i(TAG, "jsOnShowInsertTaskContentModel -> cancel")
                        callback?.onCallBack(false.toJSResp())
                    }
                },
                object : DialogHelper.OnDialogConfirmListener {
                    override fun onConfirm() {
                        LogUtil.i(TAG, "jsOnShowInsertTaskContentModel -> del")
                        callback?.onCallBack(true.toJSResp())
                    }
                })
    }

    override fun jsOnSelectDate(deadline: Long, callback: CallBackFunction?) {
        // Passes the current deadline to the date picker and returns the chosen Long. Without a
        // router, no reply is sent.
        Injection.provideTudouRouter()?.selectDate(this, deadline, object : ResultCallback<Long> {
            override fun onFail(code: Int) {
                callback?.onCallBack(code.toErrorJSResp())
            }

            override fun onSuccess(result: Long) {
                callback?.onCallBack(result.toJSResp())
            }
        })
    }

    private fun registerNetReceiver() {
        // Listens for the connectivity broadcast, which drives onNetworkDisconnected.
        registerReceiver(netReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerNetReceiver()
    }

    override fun onDestroy() {
        // Clears the pending finish timer first, then destroys the WebView, then unregisters the
        // receiver registered in onCreate, before the base teardown.
        compositeDisposable.clear()
        contentWV.destroy()
        unregisterReceiver(netReceiver)
        super.onDestroy()
    }
}
