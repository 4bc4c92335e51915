/*
 * Converts between JSON strings exchanged with the editor and the models in this package.
 * toJSContent Base64-decodes its receiver, reads it as UTF-8 JSON and maps it to Content, and
 * toNoteContent reverses this by serializing a Content and Base64-encoding the bytes. Each of the
 * other to… functions parses plain JSON straight into one model with a new Gson instance. Every
 * function catches any Throwable, logs a warning and returns null, or an empty string for
 * toNoteContent, so callers must handle those results instead of exceptions.
 */
package com.sellelor.wikisdk.core.local.js

import com.blankj.utilcode.util.EncodeUtils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.base.toJson
import com.google.gson.Gson
import org.json.JSONObject

// Base64 编码的 JSON 内容 -> Content
inline fun <reified T : String> T.toJSContent(): Content? = try {
    // The bytes are decoded explicitly as UTF-8, which matches toNoteContent, because Kotlin's
    // toByteArray also defaults to UTF-8.
    val json = String(EncodeUtils.base64Decode(this), Charsets.UTF_8)
    // Going through JSONObject makes a payload that is not a JSON object, such as an array or a
    // bare string, throw here and fall into the catch; the re-serialized text is then handed to
    // Gson.
    Gson().fromJson(JSONObject(json).toString(), Content::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toJSContent -> return null,  e: $e")
    null
}

/**
 * Gson returns null for a null or empty receiver rather than throwing, so that input gives null
 * without a log line.
 */
inline fun <reified T : String> T?.toINoteWithId(): INoteWithId? = try {
    Gson().fromJson(this, INoteWithId::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toINoteWithId -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toINoteWithDirty(): INoteWithDirty? = try {
    Gson().fromJson(this, INoteWithDirty::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toINoteWithDirty -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toINote(): INote? = try {
    Gson().fromJson(this, INote::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toINote -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toITaskWithId(): ITaskWithId? = try {
    Gson().fromJson(this, ITaskWithId::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toITaskWithId -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toITask(): ITask? = try {
    Gson().fromJson(this, ITask::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toITask -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toIAttachment(): IAttachment? = try {
    Gson().fromJson(this, IAttachment::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toIAttachment -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toISoundRecord(): ISoundRecord? = try {
    Gson().fromJson(this, ISoundRecord::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toISoundRecord -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toIImage(): IImage? = try {
    Gson().fromJson(this, IImage::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toIImage -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toSelectUsersParam(): SelectUsersParam? = try {
    Gson().fromJson(this, SelectUsersParam::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toSelectUsersParam -> return null,  e: $e")
    null
}

inline fun <reified T : String> T?.toTasksStateParam(): TasksStateParam? = try {
    Gson().fromJson(this, TasksStateParam::class.java)
} catch (e: Throwable) {
    LogUtil.w("Extensions", "toTasksStateParam -> return null,  e: $e")
    null
}

// Content -> Base64 编码的 JSON 字符串
inline fun <reified T : Content> T.toNoteContent(): String =
    try {
        EncodeUtils.base64Encode2String(this.toJson().toByteArray())
    } catch (e: Throwable) {
        LogUtil.w("Extensions", "toNoteContent -> return empty str, e: $e")
        ""
    }
