/*
 * Routes messages from the editor page in a BridgeWebView to a native JSListener. initHandler
 * registers one BeeBridgeHandler per message name. Each handler logs the raw string, turns it into
 * a typed value and hands that value, with the bridge's reply callback, to the listener. Most
 * payloads are parsed with Gson; the date uses org.json and the user id is parsed as a plain
 * number. The listener field is the only state the handlers share, and it is read when each
 * message arrives. Messages that come while it is null are still logged and parsed, then dropped.
 */
package com.sellelor.wikisdk.core.local.js

import com.sellelor.common.baselib_tmp.ui.jsbridge.BeeBridgeHandler
import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView
import com.sellelor.common.baselib_tmp.ui.jsbridge.CallBackFunction
import com.sellelor.common.baselib_tmp.ui.jsbridge.WebViewJSApiAbstract
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The web view and the "wiki" prefix go to the base class constructor. Every handler below
 * receives five callbacks, but only the first, function, is ever passed on; cbfun1 to cbfun4 are
 * ignored throughout.
 */
class WikiJSApi(webView: BridgeWebView) : WebViewJSApiAbstract(API_PREFIX, webView) {

    companion object {
        /**
         * Tag for the info logs. Most parse-failure warnings below log under "Extensions" instead,
         * so filter on both tags when tracing one message end to end.
         */
        const val TAG = "WikiJSApi"

        const val API_PREFIX = "wiki"
    }

    interface NativeListener {
        fun ktGetContent()
        fun ktHideAllCaret()
        fun ktFireNoteSaveSuccess(data: String?)
        fun ktFireNoteUpdateTime(data: String?)
        fun ktChangeStage(stage: String?)
        fun ktInsertSoundRecord(data: String?)
        fun ktSetPublishedToMeetingFlag()
    }

    /**
     * Receives each page request after it has been parsed. Implementations answer the page by
     * invoking the supplied CallBackFunction, which may be null. Nothing in this class replies on
     * their behalf, so a request that reaches the listener is answered only if the implementation
     * calls it.
     */
    interface JSListener {
        fun jsOnInit(data: String?, function: CallBackFunction?)
        fun jsOnEditorReady(data: String?, function: CallBackFunction?)
        fun jsOnGetUserInfo(userId: Long, function: CallBackFunction?)
        fun jsOnCreateNote(note: INote, function: CallBackFunction?)
        fun jsOnUpdateNote(id: INoteWithId, function: CallBackFunction?)
        fun jsOnCreateTask(task: ITask, function: CallBackFunction?)
        fun jsOnUpdateTask(id: ITaskWithId, function: CallBackFunction?)
        fun jsOnDeleteTask(id: ITaskWithId, function: CallBackFunction?)
        fun jsOnGetTasksState(taskIds: List<Long>, function: CallBackFunction?)
        fun jsOnSelectUsers(users: List<IUser>, function: CallBackFunction?)
        fun jsOnSelectDate(time: Long, function: CallBackFunction?)
        fun jsOnGetContent(dirty: INoteWithDirty?, function: CallBackFunction?)
        fun jsOnImageClick(url: String, function: CallBackFunction?)
        fun jsOnSoundRecordClick(url: String, function: CallBackFunction?)
        fun jsOnAttachmentClick(attachment: IAttachment, function: CallBackFunction?)
        fun jsOnShowDeleteLastTaskModel(data: String?, function: CallBackFunction?)
        fun jsOnShowInsertTaskContentModel(data: String?, function: CallBackFunction?)
        fun jsOnShowAddLimitTaskToast(data: String?, function: CallBackFunction?)
        fun jsOnGetLang(data: String?, function: CallBackFunction?)
    }

    /**
     * Read afresh inside every handler, so it can be set or swapped after initHandler has run.
     * While it is null, every message except onLog is discarded after logging and parsing.
     */
    var listener: JSListener? = null

    override fun initHandler() {
        registerHandler("onInit", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                // onInit and onEditorReady forward the raw string untouched, including null. Any
                // parsing of these payloads is left to the listener.
                listener?.run { jsOnInit(data, function) }

            }
        })

        registerHandler("onEditorReady", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                listener?.run { jsOnEditorReady(data, function) }

            }
        })

        registerHandler("onGetUserInfo", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onGetUserInfo -> data = $data")
                // The payload must be the bare number, not JSON: "42" is forwarded as 42, while
                // "abc", "{\"id\":42}" or null yield null. In that case the listener is not called
                // and the reply callback is never used.
                val userId = data?.toLongOrNull()
                userId?.let {
                    listener?.run { jsOnGetUserInfo(it, function) }

                }
            }
        })

        registerHandler("onCreateNote", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onCreateNote -> data = $data")

                // Shared pattern for the Gson handlers: a new Gson is built per message, and
                // fromJson returns null for null or empty input. Any Throwable, such as malformed
                // JSON or a type mismatch, is logged and turned into null, so the listener is
                // skipped and the page gets no reply from here.
                val note: INote? = try {
                    Gson().fromJson(data, INote::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toINote -> return null,  e: $e")
                    null
                }
                note?.let { listener?.run { jsOnCreateNote(it, function) } }
            }
        })

        registerHandler("onUpdateNote", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onUpdateNote -> data = $data")

                val id: INoteWithId? = try {
                    Gson().fromJson(data, INoteWithId::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toINoteWithId -> return null,  e: $e")
                    null
                }
                id?.let { listener?.run { jsOnUpdateNote(it, function) } }
            }
        })

        // Creating a task and updating a note follow the same parse-or-skip pattern as
        // onCreateNote, each with its own target type.
        registerHandler("onCreateTask", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onCreateTask -> data = $data")

                val task: ITask? = try {
                    Gson().fromJson(data, ITask::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toITask -> return null,  e: $e")
                    null
                }
                task?.let { listener?.run { jsOnCreateTask(it, function) } }
            }
        })

        registerHandler("onUpdateTask", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onUpdateTask -> data = $data")

                val id: ITaskWithId? = try {
                    Gson().fromJson(data, ITaskWithId::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toITaskWithId -> return null,  e: $e")
                    null
                }
                id?.let { listener?.run { jsOnUpdateTask(it, function) } }
            }
        })

        // Deletion reuses the ITaskWithId shape from onUpdateTask, so the page sends the same kind
        // of object for both.
        registerHandler("onDeleteTask", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onDeleteTask -> data = $data")

                val id: ITaskWithId? = try {
                    Gson().fromJson(data, ITaskWithId::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toITaskWithId -> return null,  e: $e")
                    null
                }
                id?.let { listener?.run { jsOnDeleteTask(it, function) } }
            }
        })

        registerHandler("onGetTasksState", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onGetTasksState -> data = $data")

                val param: TasksStateParam? = try {
                    Gson().fromJson(data, TasksStateParam::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toTasksStateParam -> return null,  e: $e")
                    null
                }
                // The listener runs only when the taskIds field is present. {"taskIds":[]}
                // forwards an empty list, while {} or a parse failure forwards nothing.
                param?.taskIds?.let { listener?.run { jsOnGetTasksState(it, function) } }
            }
        })

        registerHandler("onSelectUsers", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onSelectUsers -> data = $data")

                val param: SelectUsersParam? = try {
                    Gson().fromJson(data, SelectUsersParam::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toSelectUsersParam -> return null,  e: $e")
                    null
                }
                // Unlike most handlers, this one always reaches the listener. A parse failure,
                // null data or a missing currentUsers field all become an empty list, so the
                // picker opens with no preselected users rather than staying silent.
                val users = param?.currentUsers.orEmpty()

                listener?.run { jsOnSelectUsers(users, function) }
            }
        })

        registerHandler("onSelectDate", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onSelectDate -> data = $data")

                val time = try {
                    // optLong returns 0 when the key is absent: {"currentTimer":5} gives 5, and {}
                    // gives 0. Null or malformed data makes the JSONObject constructor throw,
                    // which is caught below.
                    JSONObject(data).optLong("currentTimer")
                } catch (e: Exception) {
                    LogUtil.w(TAG, "onSelectDate -> $e")

                    // A failed parse therefore reaches the listener as 0, the same value as an
                    // explicit {"currentTimer":0}, and the listener is always called.
                    0L
                }

                listener?.run { jsOnSelectDate(time, function) }
            }
        })

        registerHandler("onGetContent", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onGetContent -> data = $data")

                val dirty: INoteWithDirty? = try {
                    Gson().fromJson(data, INoteWithDirty::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toINoteWithDirty -> return null,  e: $e")
                    null
                }
                // Always forwarded, even when dirty is null after a parse failure or null data.
                // The listener must handle the null case itself.
                listener?.run { jsOnGetContent(dirty, function) }
            }
        })

        registerHandler("onImageClick", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onImageClick -> data = $data")
                // Null data skips the handler entirely. Gson would also have returned null for it,
                // so either way the listener is not called.
                if (data != null) {
                    val image: IImage? = try {
                        Gson().fromJson(data, IImage::class.java)
                    } catch (e: Throwable) {
                        LogUtil.w("Extensions", "toIImage -> return null,  e: $e")
                        null
                    }
                    // Only the url reaches the listener. An image object without a url is dropped,
                    // and so is its reply callback.
                    image?.url?.let { listener?.run { jsOnImageClick(it, function) } }
                }

            }
        })

        registerHandler("onSoundRecordClick", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onSoundRecordClick -> data = $data")

                val record: ISoundRecord? = try {
                    Gson().fromJson(data, ISoundRecord::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toISoundRecord -> return null,  e: $e")
                    null
                }
                // Same rule as for images: only a non-null url is forwarded, and the rest of the
                // record is discarded.
                record?.url?.let { listener?.run { jsOnSoundRecordClick(it, function) } }
            }
        })

        registerHandler("onAttachmentClick", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onAttachmentClick -> data = $data")

                val attachment: IAttachment? = try {
                    Gson().fromJson(data, IAttachment::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toIAttachment -> return null,  e: $e")
                    null
                }
                attachment?.apply {
                    // The size string is normalised before forwarding. "2048" stays "2048", while
                    // null, "abc", " 12" or "12.5" all fail toLongOrNull and become "0". The
                    // listener therefore always sees a whole-number string.
                    var sizeL = 0L
                    try {
                        sizeL = size?.toLongOrNull() ?: 0L
                    } catch (e: Exception) {
                        LogUtil.w(TAG, "onAttachmentClick -> size to long e = $e")
                    }
                    // This overwrites the field on the parsed object itself, so the listener
                    // receives the normalised size and not the page's original text.
                    size = sizeL.toString()
                    // this@apply is the parsed attachment, the receiver of apply; a plain this
                    // inside run would mean the listener.
                    listener?.run { jsOnAttachmentClick(this@apply, function) }
                }
            }
        })

        registerHandler("onShowDeleteLastTaskModel", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onShowDeleteLastTaskModel -> data = $data")

                // The three modal and toast requests pass the raw string, null included, with no
                // parsing, so their payload format is decided entirely by the listener.
                listener?.run { jsOnShowDeleteLastTaskModel(data, function) }

            }
        })

        registerHandler("onShowInsertTaskContentModel", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onShowInsertTaskContentModel -> data = $data")

                listener?.run { jsOnShowInsertTaskContentModel(data, function) }
            }
        })

        registerHandler("onShowAddLimitTaskToast", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onShowAddLimitTaskToast -> data = $data")

                listener?.run { jsOnShowAddLimitTaskToast(data, function) }
            }

        })

        registerHandler("onLog", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                // Log sink for the page only. It never touches the listener or the reply callback,
                // so a page waiting on a reply from onLog gets none.
                LogUtil.d("WikiJSApi","\n <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n onLog -> data = $data \n >>>>>>>>>>>>>>>>>>>>>>>>>\n")
            }
        })

        registerHandler("onGetLang", object : BeeBridgeHandler() {
            override fun beeHandler(data: String?, function: CallBackFunction?, cbfun1: CallBackFunction?, cbfun2: CallBackFunction?, cbfun3: CallBackFunction?, cbfun4: CallBackFunction?) {
                LogUtil.i(TAG, "onGetLang -> data = $data")

                // Forwarded raw like the modal requests. The language is expected to come back
                // through function, which this class never calls itself.
                listener?.run { jsOnGetLang(data, function) }
            }
        })
    }
}
