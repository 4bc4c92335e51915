/*
 * Shows one note in a web editor driven over a JS bridge, and creates a new note from a template
 * when there is none. onCreate reads the intent extras and wires the views. The editor's init call
 * then runs initData, which chooses a request whose response is drawn by handleNoteDetailResp or
 * handleTemplateResp; editor readiness then starts the lock and forward-to-conference checks. Back
 * presses go through ktGetContent, so jsOnGetContent chooses between leaving, unlocking and
 * leaving, or saving in the background and then leaving. The flow shares the fields note, config,
 * isLocked, shouldShowToConfBar and the two JS execution flags.
 */
package com.sellelor.wikisdk.ui.note

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.sellelor.common.baselib_tmp.ui.jsbridge.CallBackFunction
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.LockStatus
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.rd
import com.sellelor.wikisdk.core.base.toErrorJSResp
import com.sellelor.wikisdk.core.base.toJSResp
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.db.entity.Template
import com.sellelor.wikisdk.core.local.js.IInitCreate
import com.sellelor.wikisdk.core.local.js.INote
import com.sellelor.wikisdk.core.local.js.INoteWithDirty
import com.sellelor.wikisdk.core.local.js.INoteWithId
import com.sellelor.wikisdk.core.sync.SyncProxy
import com.sellelor.wikisdk.ui.base.renderTitleBarActionButtons
import com.sellelor.wikisdk.ui.view.AudioBar
import com.sellelor.wikisdk.util.BroadcastUtil
import com.sellelor.wikisdk.util.Injection
import kotlinx.android.synthetic.main.wk_activity_note_detail.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class NoteDetailActivity : EditorActivity() {
    /**
     * Read once and lazily. It is 0 when the extra is absent and null only when the intent is
     * null. initData uses it only when no Note extra was passed.
     */
    val exNoteId: Long? by lazy { intent?.getLongExtra("EXTRA_NOTE_ID", 0) }
    /**
     * When true, initData uses the passed Note as it is and does not fetch it again by id.
     */
    private val fromOutside: Boolean? by lazy { intent?.getBooleanExtra("EXTRA_NOTE_FROM_OUTSIDE", false) }
    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens only while the activity
     * exists.
     */
    private val receiver = NoteDetailReceiver(this)

    /**
     * Set true by handleTemplateResp for a conference-sourced new note. hasPublishedToConf returns
     * its negation, and onKeyboardOpen shows the bar while it is true.
     */
    internal var shouldShowToConfBar = false
    /**
     * Set when back is pressed during recording, so the back press is deferred until recording
     * stops.
     */
    internal var willFinishAfterRec = false
    /**
     * Set by renderLockedUI and cleared by renderUnlockedUI. reqLockStatus and
     * onNetworkDisconnected read it.
     */
    internal var isLocked = false
    /**
     * Null while creating a new note until a detail response assigns it. jsOnGetContent treats
     * null or note_id 0 as not yet saved.
     */
    internal var note: Note? = null
    internal var config: NoteConfig? = null

    // 记录页面JS相关函数的执行情况，用于流程判断
    private var jsOnGetContentExecuted = false
    /**
     * Once set, the exit path saves the note even when the editor reports it as not dirty.
     */
    private var jsCallUpdateNoteExecuted = false

    /**
     * The layout must be set before initView touches the synthetic views. Extras are read before
     * anything that depends on note or config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wk_activity_note_detail)
        initExtras()
        initView()
        registerReceiver()
    }

    override fun onDestroy() {
        unregisterReceiver()
        super.onDestroy()
    }

    /**
     * Falls back from the note's eventId to the config's, then to 0 when neither exists.
     */
    override fun getEventId(): Long = note?.eventId ?: config?.eventId ?: 0

    override fun onBackPressed() {
        if (audio_bar.isRecording) {
            LogUtil.i(TAG, "onBackPressed -> audio is recording, stop rec and ready to finish")
            willFinishAfterRec = true
            // The flag is set before stopping, so the stop handling can see that a finish is
            // pending.
            audio_bar.stopRec()
            return
        }

        // note和config都为null时，用户点击back，直接finish页面
        if (note == null && config == null) {
            LogUtil.i(TAG, "onBackPressed -> just finish")
            super.onBackPressed()
            return
        }

        // 默认行为，hook ktGetContent流程，获取到内容后，再触发 EditorActivity.onBackPressed()
        LogUtil.i(TAG, "onBackPressed -> hooked by ktGetContent...")
        // Does not finish here. The content arrives in jsOnGetContent, which finishes through one
        // of its branches.
        ktGetContent()
    }

    // JSBridge相关方法，实现具体业务逻辑
    override fun jsOnEditorReady(data: String?, function: CallBackFunction?) {
        LogUtil.i(TAG, "jsOnEditorReady ->")

        note?.let {
            if (!it.isEditable) {
                return
            }

            jsInited = true
            // 若笔记已保存到服务器，则获取是否已在编辑状态及是否已转发到会议
            if (it.note_id > 0) {
                reqLockStatus(it.note_id)
                if (it.fromConf()) {
                    reqToConfStatus(it)
                }
            }
        }
    }

    /**
     * Page data is loaded only after the editor's init call, so the JS callback stored by super is
     * available to the response handlers.
     */
    override fun jsOnInit(data: String?, function: CallBackFunction?) {
        super.jsOnInit(data, function)
        // 初始化页面数据
        initData()
    }

    override fun jsOnCreateNote(iNote: INote, function: CallBackFunction?) {
        super.jsOnCreateNote(iNote, function)
        // After content has been requested for exit, jsOnGetContent creates the note itself, so a
        // late create request is dropped.
        if (jsOnGetContentExecuted) {
            LogUtil.w(TAG, "jsOnCreateNote -> js onGetContent executed, ignore")
            return
        }
        doAsync(task = JsOnCreateNoteTask(this, iNote))
    }

    override fun jsOnUpdateNote(iNoteWithId: INoteWithId, function: CallBackFunction?) {
        super.jsOnUpdateNote(iNoteWithId, function)
        jsCallUpdateNoteExecuted = true
        // The timestamp is taken on the UI thread at call time, not when the background task runs.
        val modifiedAt = System.currentTimeMillis()
        doAsync(task = JsOnUpdateNoteTask(this, iNoteWithId, modifiedAt))
    }

    /**
     * Decides how to leave the page. New note, create mode, not dirty: leave. Not editable and not
     * create mode: leave. Not dirty and no update call: unlock and leave. Otherwise save and
     * leave. For example, note_id 5, dirty true: update, then sync.
     */
    override fun jsOnGetContent(dirty: INoteWithDirty?, function: CallBackFunction?) {
        super.jsOnGetContent(dirty, function)
        jsOnGetContentExecuted = true
        if (dirty == null) {
            LogUtil.w(TAG, "jsOnGetContent -> unexpected iNote = null, onBackPressed()")
            super.onBackPressed()
            return
        }

        // -------------------- 新增笔记取消流程 --------------------
        if (note == null && config?.createMode == true && dirty.dirty.not()) {
            LogUtil.w(
                TAG,
                "jsOnGetContent -> create note cancelled, no modify data, onBackPressed()"
            )
            super.onBackPressed()
            return
        }

        // -------------------- 普通取消流程 --------------------
        // 笔记不可编辑且不是新建模式时，直接执行back逻辑
        val cond1 = (note?.isEditable != true) && (config?.createMode != true)
        // A null note outside create mode also takes this branch, since its isEditable is not
        // true.
        if (cond1) {
            LogUtil.i(TAG, "jsOnGetContent -> onBackPressed()")
            super.onBackPressed()
            return
        }

        // -------------------- 保存后退出流程 --------------------
        LogUtil.i(
            TAG,
            "jsOnGetContent -> note?.isEditable = ${note?.isEditable}, config?.createMode = ${config?.createMode}"
        )
        // 条件1，笔记数据未修改
        val cond2 = dirty.dirty.not()
        // 条件2，JS未调用过更新笔记
        val cond3 = jsCallUpdateNoteExecuted.not()
        // The unlock uses id 0 when note is null.
        if (cond2 && cond3) {
            // 通知后端笔记解锁
            reqUnlockNote(note?.note_id ?: 0)
            super.onBackPressed()
            return
        }

        // 有修改且不是新建笔记，调用更新接口后同步
        note?.let {
            // The update and create branches exclude each other: this one needs a non-zero id, and
            // the next needs null or 0.
            if (it.note_id != 0L) {
                val noteId = it.note_id
                val id = INoteWithId(noteId, System.currentTimeMillis(), 1, dirty.note)
                doAsync {
                    val resp = SyncProxy.updateNote(id)
                    if (resp.isOK()) {
                        LogUtil.i(
                            TAG,
                            "jsOnGetContent -> note $noteId update success, SyncProxy.sync"
                        )
                        SyncProxy.sync()
                    } else {
                        LogUtil.w(
                            TAG,
                            "jsOnGetContent -> note $noteId update failed"
                        )
                    }
                }
            }
        }
        // 若笔记为新建，则调用创建接口后同步
        if (note == null || note?.note_id == 0L) {
            // Sync runs only if creation succeeds. A failed create is not logged here, unlike a
            // failed update.
            doAsync {
                val res = SyncProxy.createNote(dirty, config, true)
                if (res.isOK()) {
                    LogUtil.i(TAG, "jsOnGetContent -> SyncProxy.sync")
                    SyncProxy.sync()
                }
            }
        }

        LogUtil.i(TAG, "jsOnGetContent -> onBackPressed()")
        // Finishes right away. The background save and sync above are not awaited.
        super.onBackPressed()
    }

    override fun onNetworkDisconnected() {
        // Changes only the local UI stage to edit. No unlock request is sent to the server.
        if (note?.isEditable == true && isLocked) {
            LogUtil.i(TAG, "onNetworkDisconnected -> change lock status to unlocked")
            renderUnlockedUI()
        }
    }

    fun hasPublishedToConf(): Boolean = !shouldShowToConfBar

    private fun unregisterReceiver() = BroadcastUtil.unregisterReceiver(receiver)

    /**
     * The action list comes from Injection, so this class fixes no broadcast actions itself.
     */
    private fun registerReceiver() {
        BroadcastUtil.registerReceiver(receiver, IntentFilter().apply {
            Injection.provideNoteDetailReceiverActions().forEach { addAction(it) }
        })
    }


    private fun initExtras() {
        // `as?` yields null when the extra is missing or of another type, leaving the field null,
        // not crashing.
        note = intent.getSerializableExtra("EXTRA_NOTE") as? Note
        config = intent.getSerializableExtra("EXTRA_NOTE_CREATE_CONFIG") as? NoteConfig
    }

    private fun initView() {
        initWebView()
        initListener()
    }

    // 点击事件
    private fun initListener() {
        // 录音按钮
        iv_rec_big.setOnClickListener {
            startRecordViewAnim()
        }

        // 底栏recorderListener回调
        audio_bar.setListener(recorderListener())

        // The first lambda handles keyboard open, the second keyboard close.
        ll_root.addOnKeyboardChangeListener({
            onKeyboardOpen()
        }, {
            onKeyboardClose()
        })

        // 点击“转发会议”
        to_conf_bar.setOnClickListener {
            reqShareToConf()
        }
        // “转发会议”文本点击
        title_bar.tvConf.setOnClickListener {
            reqShareToConf()
        }
    }

    /**
     * While the big record button is still showing (new note), it is only moved to the top without
     * starting recording. Otherwise an existing note shows the audio bar. The conference bar
     * appears only when not recording.
     */
    private fun onKeyboardOpen() {
        LogUtil.i(TAG, "onKeyboardOpen")
        if (iv_rec_big.visibility == View.VISIBLE) {
            LogUtil.i(TAG, "initListener -> keyboard open and move rec btn to top")
            startRecordViewAnim(startRecord = false)
        } else {
            note?.let { renderView(it, showAudioBar = true) }
        }

        if (shouldShowToConfBar) {
            if (audio_bar.isRecording) {
                LogUtil.i(TAG, "onKeyboardOpen -> audio_bar is recording, not show to_conf_bar")
            } else {
                showToConfBar()
            }
        }
    }

    /**
     * Create mode and active recording both keep the current UI. Otherwise the conference bar and
     * audio bar are hidden and the title bar is restored.
     */
    private fun onKeyboardClose() {
        LogUtil.i(TAG, "onKeyboardClose")
        ktHideAllCaret()

        if (config?.createMode == true) {
            LogUtil.i(TAG, "onKeyboardClose -> is create mode, not change UI")
            return
        }
        if (audio_bar.isRecording) {
            LogUtil.i(TAG, "onKeyboardClose -> audio_bar is recording, not change UI")
            return
        }

        hideToConfBar()
        audio_bar.visibility = View.GONE
        note?.let { renderView(it, showAudioBar = false) }
    }

    /**
     * Priority: the passed Note (used directly or fetched again by its id), then exNoteId > 0,
     * then config. Config either loads a template in create mode or looks up by source id, using
     * "" when fromId is null.
     */
    private fun initData() {
        note?.let {
            if (fromOutside ?: false) {
                handleNoteDetailResp(it.rd())
            } else {
                reqNoteDetailById(it.note_id)
            }
            return
        }

        if ((exNoteId ?: 0) > 0) {
            reqNoteDetailById(exNoteId ?: 0)
            return
        }

        config?.let {
            if (it.createMode) {
                reqTemplate()
            } else if (it.fromConf()) {
                reqNoteDetailByFrom(it.fromId ?: "")
            }
        }
    }

    /**
     * On success, renders with the fresh detail before replacing note. On failure, the JS init
     * callback gets the error code, and code 15106 also finishes the page.
     */
    fun handleNoteDetailResp(data: ReturnData<Note>) {
        if (data.isOK()) {
            val detail = data.data
            renderView(detail)
            note = detail
            doAsync(task = HandleNoteDetailRespJs(this, detail))
        } else {
            LogUtil.w(TAG, "handleNoteDetailResp -> failed, code = %d", data.code)
            handleErr(data.code)
            jsOnInitCallback?.onCallBack(data.code.toErrorJSResp())
            // 笔记已被删除
            if (data.code == 15106) {
                LogUtil.w(TAG, "handleNoteDetailResp -> note is deleted, finish activity")
                finish()
            }
        }
    }

    /**
     * createMode is forced true after success. Example: a conference config with createMode false
     * whose source lookup returns 15106 reaches here, and back presses then follow the create
     * path.
     */
    fun handleTemplateResp(data: ReturnData<Template>) {
        if (data.isOK()) {
            renderView(null)
            if (config?.fromConf() == true) {
                showToConfBar()
                shouldShowToConfBar = true
                // The bar is visible but disabled for a note that has not been created yet.
                to_conf_bar.isEnabled = false
                LogUtil.i(TAG, "handleTemplateResp -> config from conf, show to conf bar (disabled state)")
            }
            val resp = IInitCreate(config?.newNoteTitle ?: "", "").toJSResp()
            LogUtil.i(TAG, "handleTemplateResp -> jsOnInitCallback: data = $resp")
            jsOnInitCallback?.onCallBack(resp)
            jsInited = true
            config?.createMode = true
        } else {
            LogUtil.w(TAG, "handleTemplateResp -> failed, code = %d", data.code)
            handleErr(data.code)
            jsOnInitCallback?.onCallBack(data.code.toErrorJSResp())
        }
    }

    /**
     * Null note shows the big record prompt. An editable note hides the prompt and shows either
     * the audio bar (clearing title-bar actions) or the title bar. A non-editable note gets only
     * the title bar.
     */
    private fun renderView(note: Note?, showAudioBar: Boolean = false) {
        if (note == null) {
            tv_rec_tip.visibility = View.VISIBLE
            iv_rec_big.visibility = View.VISIBLE
            audio_bar.visibility = View.GONE
            return
        }
        if (note.isEditable) {
            tv_rec_tip.visibility = View.GONE
            iv_rec_big.visibility = View.GONE
            if (showAudioBar) {
                audio_bar.visibility = View.VISIBLE
                title_bar.hideAllRightButtons()
                title_bar.hideTvConf()
            } else {
                renderTitleBar(note)
            }
        } else {
            renderTitleBar(note)
        }
    }

    private fun renderTitleBar(note: Note) {
        renderTitleBarActionButtons(title_bar, note)
    }

    /**
     * Switches the editor to preview, so a note locked by another user cannot be edited here.
     */
    fun renderLockedUI() {
        isLocked = true
        locked_alert_bar.visibility = View.VISIBLE
        ktChangeStage("preview")
    }

    fun renderUnlockedUI() {
        isLocked = false
        locked_alert_bar.visibility = View.GONE
        ktChangeStage("edit")
    }

    fun showToConfBar() {
        to_conf_bar.visibility = View.VISIBLE
        adjustToConfBarMargin()
    }

    fun hideToConfBar() {
        to_conf_bar.visibility = View.GONE
        title_bar.hideTvConf()
    }

    /**
     * The margin depends on whether the audio bar is currently visible.
     */
    fun adjustToConfBarMargin() {
        to_conf_bar.adjustMarginParam(audio_bar.visibility == View.VISIBLE)
    }

    /**
     * The tip hides when the animation starts. The second callback decides whether recording
     * begins.
     */
    private fun startRecordViewAnim(startRecord: Boolean = true) {
        LogUtil.i(TAG, "startRecordViewAnim -> enter, startRecord = $startRecord")
        iv_rec_big.animateToTop({
            tv_rec_tip.visibility = View.GONE
        }, StartRecordViewAnimLambda(this, startRecord))
    }

    private fun reqNoteDetailById(noteId: Long) {
        LogUtil.i(TAG, "reqNoteDetailById -> enter, params: noteId = $noteId")
        doAsync(task = ReqNoteDetailByIdLambda(this, noteId))
    }

    private fun reqNoteDetailByFrom(fromId: String) {
        LogUtil.i(TAG, "reqNoteDetailByFrom -> enter, params:  fromId = $fromId")
    doAsync {
        // Runs off the UI thread. The result is handled on the UI thread, where a missing note
        // falls back to creating one from a template.
        val rd = NoteManager.getNoteDetailByFrom(fromId)
        uiThread {
            LogUtil.i(TAG, "reqNoteDetailByFrom -> rd = $rd")
            // 15106: no note exists for this source yet
            if (rd.code == 15106) {
                LogUtil.i(TAG, "reqNoteDetailByFrom -> note is not found, will create new")
                reqTemplate()
            } else {
                handleNoteDetailResp(rd)
            }
        }
    }
    }

    fun reqTemplate() {
        doAsync(task = ReqTemplateLambda(this))
    }

    private fun reqShareToConf() {
        doAsync(task = ReqShareToConfLambda(this))
    }

    private fun reqToConfStatus(note: Note) {
        doAsync(task = ReqToConfStatusLambda(this, note))
    }

    fun reqLockNote(noteId: Long) {
        doAsync {
            NoteManager.noteLock(noteId)
        }
    }

    private fun reqUnlockNote(noteId: Long) {
        doAsync(task = ReqUnlockNoteLambda(noteId))
    }

    /**
     * With force false: locked by others renders the locked UI; locked by me or unlocked requests
     * the lock. With force true: locked by others or unlocked reloads; locked by me while isLocked
     * is false is ignored. A failed query still attempts the lock, and any other status does
     * nothing.
     */
    fun reqLockStatus(noteId: Long, force: Boolean = false) {
    doAsync {
        val rd = NoteManager.reqLockStatus(noteId)
        uiThread {
            when {
                rd.isOK() -> {
                    when (rd.data) {
                        LockStatus.LOCKED_BY_OTHERS -> {
                            if (force) {
                                LogUtil.i(TAG, "reqLockStatus -> need refresh data, reload")
                                reload()
                            } else renderLockedUI()
                        }
                        LockStatus.LOCKED_BY_ME -> {
                            if (force) {
                                if (!isLocked) {
                                    // 要刷新数据源 & 已经解锁持有锁不再锁
                                    LogUtil.i(
                                        TAG,
                                        "reqLockStatus -> need refresh data, but already locked by me, ignore"
                                    )
                                    return@uiThread
                                }
                            }

                            reqLockNote(noteId)
                        }
                        LockStatus.UNLOCKED -> {
                            if (force) {
                                LogUtil.i(TAG, "reqLockStatus -> need refresh data, reload")
                                reload()
                            } else reqLockNote(noteId)
                        }
                        else -> return@uiThread
                    }
                }
                else -> {
                    // A failed status query is treated as permission to lock.
                    LogUtil.w(TAG, "reqLockStatus -> failed, try to lock note")
                    reqLockNote(noteId)
                }
            }
        }
    }
    }

    /**
     * A new listener wrapping this activity is created on each call; initListener calls it once.
     */
    private fun recorderListener(): AudioBar.RecorderListener = NoteDetailRecorderListener(this)
}
