/*
 * Builds note and task-tracker notices from three sources: a raw server message whose content
 * ExtManager parses, a Note, or a TaskTrackNotify. Each factory copies the identifying fields and
 * then picks a localized content string by protocol_id, with desc set to the note or tracker
 * title. Equality and hashing use only seq, so notices with the same sequence number count as one
 * in sets and map keys.
 */
package com.sellelor.wikisdk.core.entity

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.tudouservice.bean.TaskTrackNotify
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.ExtManager
import com.sellelor.wikisdk.core.base.toNote
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.util.appContext
import com.sellelor.wikisdk.util.Injection
import java.io.Serializable

/**
 * @desc 笔记通知(notification)
 */
class Notice : Serializable {
    var seq: Long = 0   // 协议序号
    var note_id: Long = 0
    var from_user_id: Int = 0        //来源用户id(share_user_id)
    var is_read: Int = 0
    var protocol_id: Int = 0
    var protocol_type: Int = 0
    var desc: String = ""
    var content = ""
    /**
     * Set only by the raw-message factory, and only when protocol_id is none of 583, 608, 609, 707
     * or 708.
     */
    var isUnknownType = false
    /**
     * Filled only for protocol ids 707 and 708; note_id stays 0 for these.
     */
    var trackId = 0L //task tracker ID
    var isTimeTrack = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Notice) {
            return false
        }

        // Two notices with equal seq are equal even when their content, desc or ids differ.
        return seq == other.seq
    }

    override fun hashCode() = seq.hashCode()

    companion object {
        private const val TAG = "Notice"

        fun getInstance(rawMsg: RawMsg): Notice {
            val msg = Notice()
            msg.seq = rawMsg.seq
            msg.protocol_id = rawMsg.protocol_id
            msg.protocol_type = rawMsg.protocol_type
            msg.from_user_id = rawMsg.from_user_id
            msg.is_read = rawMsg.is_read

            // If parsing yields null, the notice keeps only the copied header fields. Its content
            // and desc stay empty, and isUnknownType stays false even for an unrecognised id.
            val content = ExtManager.parseMsgContent(rawMsg) ?: return msg

            // 583, 609 and 608 read a note from content, and 707 and 708 read a task-track notify.
            // Within each group the cases differ only in the string resource used.
            when (msg.protocol_id) {
                583 -> {
                    val note = content.toNote()
                    msg.note_id = note.note_id
                    msg.content = appContext.getString(R.string.wk_notice_title_share_note)
                    msg.desc = note.title
                }
                609 -> {
                    val note = content.toNote()
                    msg.note_id = note.note_id
                    msg.content = appContext.getString(R.string.wk_notice_title_note_del)
                    msg.desc = note.title
                }
                608 -> {
                    val note = content.toNote()
                    msg.note_id = note.note_id
                    msg.content = appContext.getString(R.string.wk_notice_title_note_update)
                    msg.desc = note.title
                }
                708 -> {
                    // A null router or a null parsed notify leaves content and desc empty and
                    // trackId at 0.
                    val notify = Injection.provideTudouRouter()?.getTaskTrackNotify(content)
                    notify?.run {
                        // Inside run, the implicit receiver is the notify, so trackId, isTimeTrack
                        // and title are read from it.
                        msg.trackId = trackId
                        msg.isTimeTrack = isTimeTrack
                        msg.content =
                            appContext.getString(R.string.wk_task_tracker_share_deleted_tip)
                        msg.desc = title
                    }
                }

                707 -> {
                    val notify = Injection.provideTudouRouter()?.getTaskTrackNotify(content)
                    notify?.run {
                        msg.trackId = trackId
                        msg.isTimeTrack = isTimeTrack
                        msg.content = appContext.getString(R.string.wk_task_tracker_share_tip)
                        msg.desc = title
                    }
                }

                else -> {
                    // The unrecognised id still produces a notice whose text asks the user to
                    // upgrade the app.
                    LogUtil.w(TAG, "getInstance -> unexpected msg: $rawMsg")
                    msg.content = appContext.getString(R.string.wk_upgrade_app)
                    msg.desc = appContext.getString(R.string.wk_unsupported_notifications)
                    msg.isUnknownType = true
                }
            }

            return msg
        }

        // 笔记分享
        fun getInstance(seq: Long, protocolId: Int, note: Note): Notice {
            val msg = Notice()
            msg.protocol_id = protocolId
            msg.seq = seq
            msg.note_id = note.note_id
            msg.desc = note.title
            msg.from_user_id = note.share_user_id

            // A share_user_id of 0 falls back to the last modifier. For example, share_user_id 0
            // with last_modified_user_id 42 gives from_user_id 42. toInt keeps only the low 32
            // bits of the Long.
            if (msg.from_user_id == 0) {
                msg.from_user_id = note.last_modified_user_id.toInt()
            }

            // Other ids leave content empty. protocol_type and is_read stay 0 here, unlike the
            // raw-message path.
            when (protocolId) {
                583 -> {
                    msg.content = appContext.getString(R.string.wk_notice_title_share_note)
                }
                609 -> {
                    msg.content = appContext.getString(R.string.wk_notice_title_note_del)
                }
                608 -> {
                    msg.content = appContext.getString(R.string.wk_notice_title_note_update)
                }
            }

            return msg
        }

        // task tracker分享
        fun getInstance(seq: Long, protocolId: Int, notify: TaskTrackNotify): Notice {
            val msg = Notice()
            msg.protocol_id = protocolId
            msg.seq = seq
            msg.trackId = notify.trackId
            msg.isTimeTrack = notify.isTimeTrack
            msg.desc = notify.title
            // toInt keeps only the low 32 bits of the Long userId.
            msg.from_user_id = notify.userId.toInt()

            // Ids other than 707 and 708 leave content empty without marking the notice as
            // unknown.
            when (protocolId) {
                708 -> {
                    msg.content =
                        appContext.getString(R.string.wk_task_tracker_share_deleted_tip)
                }

                707 -> {
                    msg.content = appContext.getString(R.string.wk_task_tracker_share_tip)
                }
            }

            return msg
        }
    }
}
