/*
 * Holds one note as stored locally and exchanged with the server, plus the derived values used for
 * sorting, limits and sync. A note made offline comes from getLocalInstance with a negative
 * note_id, and isLocal tests that sign. Server changes are applied in place by mergeDiff, which
 * reads a JSON diff and writes only the keys it contains. modifiedAt picks a timestamp based on
 * sync_state, and compareTo uses it to sort newest first. equals and hashCode depend on note_id
 * alone, so a note keeps its identity while its content changes.
 */
package com.sellelor.wikisdk.core.local.db.entity

import androidx.annotation.Keep

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.base.toEventId
import com.sellelor.wikisdk.core.base.toEventStartTime
import com.sellelor.wikisdk.core.base.SyncState
import com.sellelor.wikisdk.core.remote.NoteCreate
import com.sellelor.wikisdk.util.Injection
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONObject

/**
 * Desc 笔记实体类，对应数据库表
 * 数据标识，如果本地创建，note_id 必须为负数。
 *
 */
@Keep
class Note : Item(), Serializable, Comparable<Note> {

    /**
     * A negative value marks a note created locally that has no server id yet. Identity, hashing
     * and isLocal depend on this field alone.
     */
    var note_id: Long = 0
    var folder_id: Long = 0
    var title = ""
    var keywords: String? = null
    var template_id: Long = 0
    var content = ""
    var modified_comment = ""
    var from_type: Int = 0
    /**
     * eventId and eventStartTime are parsed from this string, so its format matters when from_type
     * is 1.
     */
    var from_id: String? = ""
    /**
     * 版本号，乐观锁服务端逻辑
     */
    var version: Long = 0
    var sort_num: Long = 0
    /**
     * Only 1 means personal; isTypeShare treats every other value as shared.
     */
    var type = 1//默认是个人笔记
    /**
     * 是否可编辑
     */
    @SerializedName("is_edit")
    var edit = 1//默认可编辑
    /**
     * 是否删除
     */
    @SerializedName("is_deleted")
    var deleted: Int = 0
    /**
     * 转发成新的Wiki后的时间戳
     */
    var share_at: Long = 0
    /**
     * 转发人id
     */
    var share_user_id: Int = 0
    var created_at: Long = 0
    var created_user_id: Long = 0
    var modified_at: Long = 0
    var modified_user_id: Int = 0
    //服务器为新笔记生成的顺序标号
    var serial_num: Long = 0

    companion object {
        private const val TAG = "Note"

        /**
         * Builds an unsynced note from a create request and marks it for creation with
         * setActionCreate. The server fills in version, serial_num and the other server fields
         * later.
         */
        fun getLocalInstance(noteCreate: NoteCreate): Note {
            val note = Note()
            note.setActionCreate()
            // A negated millisecond clock, so the id is always negative and isLocal returns true.
            note.note_id = -System.currentTimeMillis()  //本地笔记ID为负数
            note.folder_id = noteCreate.folder_id
            note.title = noteCreate.title
            note.content = noteCreate.content
            note.keywords = noteCreate.keywords
            note.template_id = noteCreate.template_id
            note.from_type = noteCreate.from_type
            note.from_id = noteCreate.from_id
            note.modified_comment = noteCreate.modified_comment
            val time = System.currentTimeMillis()
            note.created_at = time
            // The creator is the user of the current session, read at build time.
            note.created_user_id = Injection.provideSession().userId
            return note
        }
    }

    /**
     * Two instances with the same note_id are equal even if every other field differs, which
     * matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Note) return false

        if (note_id != other.note_id) return false

        return true
    }

    override fun hashCode(): Int {
        return note_id.hashCode()
    }

    /**
     * True only for from_type 1 when from_id parses to a positive event id.
     */
    fun fromConf(): Boolean {
        return from_type == 1 && eventId > 0
    }

    val eventId: Long
        get() = from_id.toEventId()

    val eventStartTime: Long
        get() = from_id.toEventStartTime()

    /**
     * An unsynced note returns local_last_modified_at. A synced note returns modified_at, or
     * last_modified_at when modified_at is 0.
     */
    val modifiedAt: Long
        get() = (if (sync_state != SyncState.OK.value) local_last_modified_at else if (modified_at > 0) modified_at else last_modified_at)

    /**
     * Checks in a fixed order rather than taking a maximum. With local 0, modified 500, created
     * 300 it returns 500. With local 200, modified 100, created 300 it returns 200.
     */
    val updateTime: Long
        get() = when {
            local_last_modified_at > modified_at -> local_last_modified_at
            modified_at > created_at -> modified_at
            else -> created_at
        }

    //不为 0 時為已刪除
    val isDeleted: Boolean
        get() = deleted != 0

    //是否可被編輯，预定义 0 不可編輯，1 可編輯，其他待定
    val isEditable: Boolean
        get() = edit == 1

    fun isLocal(): Boolean {
        return note_id < 0
    }

    fun isTypeShare(): Boolean {
        return type != 1
    }

    //超出筆記數則返回真
    fun isOverLimit(): Boolean {
        // Personal notes never count. For example, with noteMaxCount 10 and ultralimitTime 50, a
        // shared note with serial_num 50 returns true and one with 49 returns false. If either
        // limit is 0 or below, the result is false.
        return isTypeShare() && NoteManager.noteMaxCount > 0 && NoteManager.ultralimitTime > 0 && serial_num >= NoteManager.ultralimitTime
    }

    /**
     * A null diff returns the note unchanged. Keys use the server JSON names, for example is_edit
     * maps to edit and is_deleted to deleted. On a parse or type error the error is logged. Fields
     * assigned before the failure keep their new values, and the same instance is returned.
     */
    fun mergeDiff(diff: String?): Note {
        if (diff == null)
            return this
        try {
            val json = JSONObject(diff)
            if (json.has("folder_id"))
                folder_id = json.getLong("folder_id")
            if (json.has("title"))
                title = json.getString("title")
            if (json.has("content"))
                content = json.getString("content")
            if (json.has("keywords"))
                keywords = json.getString("keywords")
            if (json.has("template_id"))
                template_id = json.getLong("template_id")
            if (json.has("modified_comment"))
                modified_comment = json.getString("modified_comment")
            if (json.has("from_type"))
                from_type = json.getInt("from_type")
            if (json.has("from_id"))
                from_id = json.getString("from_id")
            if (json.has("version"))
                version = json.getLong("version")
            if (json.has("sort_num"))
                sort_num = json.getLong("sort_num")
            if (json.has("type"))
                type = json.getInt("type")
            if (json.has("is_edit"))
                edit = json.getInt("is_edit")
            if (json.has("is_deleted"))
                deleted = json.getInt("is_deleted")
            if (json.has("share_at"))
                share_at = json.getLong("share_at")
            if (json.has("share_user_id"))
                share_user_id = json.getInt("share_user_id")
            // last_modified_user_id and last_modified_at are inherited from Item.
            if (json.has("last_modified_user_id"))
                last_modified_user_id = json.getLong("last_modified_user_id")
            if (json.has("last_modified_at"))
                last_modified_at = json.getLong("last_modified_at")
            if (json.has("modified_at"))
                modified_at = json.getLong("modified_at")
            if (json.has("modified_user_id"))
                modified_user_id = json.getInt("modified_user_id")
            if (json.has("serial_num"))
                serial_num = json.getLong("serial_num")
        } catch (e: Exception) {
            LogUtil.w(TAG, "mergeNote -> e: $e")
        }
        return this
    }

    override fun toString(): String {
        // The full title and content are included, so the string can be long.
        return "Note(note_id=$note_id, folder_id=$folder_id, title='$title', content='$content', keywords=$keywords, template_id=$template_id, modified_comment='$modified_comment', from_type=$from_type, from_id=$from_id, version=$version, sort_num=$sort_num, type=$type, edit=$edit, deleted=$deleted, share_at=$share_at, share_user_id=$share_user_id, sync_state=$sync_state, local_last_modified_at=$local_last_modified_at)"
    }

    //降序排序
    override fun compareTo(other: Note): Int {
        // Sorts newest first by modifiedAt. Equal timestamps return 0 even when note_id differs,
        // so sorted sets or maps treat such notes as the same key.
        return when {
            modifiedAt > other.modifiedAt -> -1
            modifiedAt < other.modifiedAt -> 1
            else -> 0
        }

    }
}
