/*
 * Shows a list of notices in a RecyclerView. Notices come from local storage (read type 1) or from
 * the server (type 2). onCreate builds the adapter, registers a broadcast receiver and then loads
 * the first local page. Each fetch calls NoticeManager.getNoticeList on a background thread and
 * applies the result on the UI thread. After every successful fetch, all notices are marked read.
 * Local pages that come back empty or short lead to online fetches, either automatically or
 * through a footer. Broadcasts put new notices at the top, and taps open note or tracker details
 * after a background lookup.
 */
package com.sellelor.wikisdk.ui.notice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.NoticeManager
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.entity.Notice
import com.sellelor.wikisdk.ui.base.BaseActivity
import com.sellelor.wikisdk.ui.base.RecyclerViewScrollListener
import com.sellelor.wikisdk.util.BroadcastUtil
import com.sellelor.wikisdk.util.DialogUtil
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.IntentUtil
import com.sellelor.wikisdk.util.ViewUtil

import kotlinx.android.synthetic.main.wk_activity_notice.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**@brief： 文档通知界面
 */
class NoticeActivity : BaseActivity() {
    /**
     * Set in initView, which onCreate calls before registering the receiver, because onReceive
     * uses the adapter.
     */
    internal lateinit var adapter: NoticeAdapter

    // 拉取类型：1 初始化拉取，2 在线拉取
    @Volatile
    var curReadType: Int = 2

    // 消息广播，通知列表添加新消息
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Returns without doing anything when the extra is missing, even if the action matches.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                val obj = intent.getSerializableExtra("extra_data") ?: return
                when (intent.action) {
                    "com.sellelor.wiki.noticeAddEvent" -> {
                        // Runs before the type check, so notices are marked read even when the
                        // extra is not a Notice.
                        ackRead()
                        (obj as? Notice)?.run {
                            adapter.addToFirst(this)
                            LogUtil.i(TAG, "onEvent -> noticeAddEvent -> add new notice: $seq")
                        }
                    }
                    else -> {}
                }

            }
        }
    }


    /**
     * initView comes first so the adapter exists before broadcasts or fetch results arrive; the
     * data load comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wk_activity_notice)

        initView()
        registerReceiver()
        initData()
    }


    /**
     * The receiver is unregistered before the adapter is destroyed, so no new notice reaches a
     * destroyed adapter.
     */
    override fun onDestroy() {
        unregisterReceiver()
        adapter.destroy()
        super.onDestroy()
    }

    private fun initView() {
        title_bar.setTitle(R.string.wk_notice).showLoading()
        adapter = NoticeAdapter()
        rv.layoutManager = LinearLayoutManager(this)
        // Scrolling continues with the last used read type, so after one online fetch, later pages
        // also come from the server.
        rv.addOnScrollListener(RecyclerViewScrollListener {
            adapter.removeFooter()
            getNoticeList(curReadType, adapter.getLastNoticeSeq())
        })
        rv.adapter = adapter
        adapter.itemClick = {
            if (it is NoticeAdapter.Footer) {
                // 点击加载更多，走在线拉取
                showLoadingUI()
                // The footer always switches to the online type, starting after the last shown
                // sequence number.
                getNoticeList(2, adapter.getLastNoticeSeq())
            } else if (it is Notice) {
                // Unknown types are sent to the host app's upgrade flow; nothing happens if no
                // router is provided.
                if (it.isUnknownType) {
                    Injection.provideHostRouter()?.upgradeApp(this)
                } else {
                    when (it.protocol_id) {
                        // Protocol 707 opens a task tracker; any other protocol is treated as a
                        // note.
                        707 -> {
                            // 任务追踪通知
                            goTrackerDetail(it.trackId, it.isTimeTrack)
                        }
                        else -> {
                            // 文档通知
                            goNoteDetail(it.note_id)
                        }
                    }
                }

            }
        }
    }

    private fun initData() {
        // Only this call passes first_pull as true, so the automatic online retry for an empty
        // first local page happens once.
        getNoticeList(1, 0L, first_pull = true)
    }


    // 标记notice已读
    private fun ackRead() {
        NoticeManager.ackReadNotice()
    }


    /**@brief 拉通知列表信息
     * @param first_pull 是否是初始化拉取
     * @param ack_read_type 拉取类型：1 初始化拉取，2 在线拉取
     * @param last_notice_seq 从哪个位置之后拉取
     */
    private fun getNoticeList(ack_read_type: Int, last_notice_seq: Long, first_pull: Boolean = false) {
        doAsync {
            // Set on the background thread before the request; it is volatile because the scroll
            // listener reads it on the main thread.
            curReadType = ack_read_type
            val rd: ReturnData<List<Notice>> = NoticeManager.getNoticeList(ack_read_type, last_notice_seq)
            uiThread {
                LogUtil.i(TAG, "getNoticeList -> rd = $rd")
                // 关闭loading框
                hideLoadingUI()

                // On error, the list stays unchanged and nothing is marked read.
                if (rd.isErr()) {
                    handleErr(rd.code)
                    return@uiThread
                }

                // 拉取成功，标记所有的notice已读
                ackRead()

                when (ack_read_type) {
                    // 初始化拉取
                    1 -> {
                        // A sequence number of 0 means the first page, so the data set is replaced
                        // rather than appended.
                        if (last_notice_seq == 0L) {
                            // 初始化拉取
                            adapter.setDataSet(rd.data)
                            // Example: a first pull returning 0 items starts an online fetch from
                            // 0. Returning 8 items (below 15) adds a footer. Returning 15 or more
                            // relies on scrolling instead.
                            if (rd.data.isEmpty() && first_pull) {
                                // 本地为空，尝试从服务器拉取
                                showLoadingUI()
                                getNoticeList(2, 0)
                            } else if (rd.data.size < 15) {
                                // 添加footer，允许用户从服务器获取更多的通知
                                adapter.addFooter()
                            }
                        } else {
                            // 加载更多。。。
                            adapter.addAll(rd.data)
                            // An empty local page is retried online from the same sequence number.
                            if (rd.data.isEmpty()) {
                                // 加载本地数据为空，去服务器拉去
                                showLoadingUI()
                                getNoticeList(2, last_notice_seq)
                            }
                        }
                    }

                    // 在线拉取
                    2 -> {
                        // Online results are appended with no footer.
                        adapter.addAll(rd.data)
                    }
                }
            }
        }
    }

    private fun goNoteDetail(noteId: Long) {
        doAsync {
            val rd = NoteManager.getNoteDetailByShare(noteId)
            uiThread {
                LogUtil.i(TAG, "goNoteDetail -> rd = $rd")
                // On success, an over-limit note shows a dialog instead of opening the detail
                // screen.
                if (rd.isOK()) {
                    val note = rd.data
                    if (note.isOverLimit()) {
                        LogUtil.w(TAG, "goNoteDetail -> note ${note.note_id} is overlimit")
                        DialogUtil.showNoteLimitAlertDialog(fragmentManager)
                    } else {
                        // Here it is the activity, passed by uiThread.
                        IntentUtil.showNoteDetailUI(it, note)
                    }
                } else {
                    handleErr(rd.code)
                }
            }
        }
    }

    private fun goTrackerDetail(trackId: Long, isTimeTrack: Boolean) {
        doAsync {
            // A null router, null data or a false status all lead to the not-found toast.
            val rd = Injection.provideTudouRouter()?.getTaskTrackStatus(trackId)?.data
            uiThread {
                if (rd != true) {
                    ViewUtil.toast(R.string.wk_task_tracker_error_not_found)
                } else {
                    Injection.provideTudouRouter()?.showTaskTrackDetail(it, trackId, isTimeTrack)
                }
            }
        }
    }

    internal fun showLoadingUI() {
        title_bar.showLoading()
    }

    internal fun hideLoadingUI() {
        title_bar.hideLoading()
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.sellelor.wiki.noticeAddEvent")
        // Only the new-notice action is registered, which matches the one case handled in
        // onReceive.
        BroadcastUtil.registerReceiver(receiver, filter)
    }

    private fun unregisterReceiver() {
        BroadcastUtil.unregisterReceiver(receiver)
    }
}
