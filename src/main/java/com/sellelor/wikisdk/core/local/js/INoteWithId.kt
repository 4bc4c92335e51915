/*
 * Converts a database note entity into an INoteWithId whose content HTML is base64-encoded.
 * Editable notes take content from their saved draft; the rest decode their stored base64 JSON,
 * and a failed decode leaves content null. The creator is first set to the entity's creator id
 * with a blank name and avatar. It is then replaced with contact details when the host router
 * finds that contact.
 */
package com.sellelor.wikisdk.core.local.js

import com.blankj.utilcode.util.EncodeUtils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.util.Injection
import com.google.gson.Gson
import org.json.JSONObject

class INoteWithId(
        var id: Long,
        var create_time: Long,
        var type: Int,
        note: Note,
        externals: List<External>? = null,
) : INote(note, externals) {
    override fun toString(): String {
        return "INoteWithId(id=$id, note=$note, externals=$externals)"
    }

    companion object {
        fun getInstance(note: com.sellelor.wikisdk.core.local.db.entity.Note): INoteWithId {
            // The comparison with true treats a null isEditable as not editable.
            var content = if (note.isEditable == true) {
                // editable notes use their saved draft
                NoteManager.loadTaskDraft(note)
            } else {
                // stored content is base64-encoded JSON
                try {
                    val json = JSONObject(String(EncodeUtils.base64Decode(note.content), Charsets.UTF_8))
                    Gson().fromJson(json.toString(), Content::class.java)
                } catch (e: Throwable) {
                    LogUtil.w("Extensions", "toJSContent -> return null,  e: $e")
                    null
                }
            }

            // Encoding runs after loading, so draft and stored content both leave with base64
            // HTML; null content stays null.
            if (content != null) {
                content.html = EncodeUtils.base64Encode2String(content.html.toByteArray())
            }

            // Share-typed notes map to SHARE (2) and all others to ORIGINAL (1); the entity's
            // keywords fill the Note's text field.
            val bean = INoteWithId(note.note_id,
                    note.updateTime,
                    if(note.isTypeShare()) SHARE else ORIGINAL,
                    Note(note.title, content, note.keywords))
            bean.creator = IUser(note.created_user_id, "", "")
            // The contact lookup takes an Int, so the Long creator id is narrowed with toInt.
            Injection.provideHostRouter()?.getContacter(note.created_user_id.toInt())?.let {
                bean.creator = IUser(it.id.toLong(), it.name ?: "", it.avatarUrl)
            }
            return bean
        }
    }
}
