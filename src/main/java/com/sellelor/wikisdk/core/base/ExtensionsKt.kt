/*
 * Provides extension helpers: reading error codes from throwables, checking connectivity, sending
 * broadcasts and toasts, building JS responses, and converting between JSON strings and entity or
 * bean types. Each JSON parser here catches any Throwable and returns a fallback object filled
 * with zero or empty values, so malformed input looks like a default object rather than an error.
 * JS responses go through IResponse: toJSResp uses code 0 with the receiver as data, while
 * toErrorJSResp uses the receiver as the code with null data. A new Gson is created on every call.
 */
@file:JvmName("ExtensionsKt")

package com.sellelor.wikisdk.core.base

import android.content.Intent

import com.blankj.utilcode.util.NetworkUtils
import com.sellelor.tudouservice.bean.TaskExecutorBean
import com.sellelor.tudouservice.bean.TaskFromWikiBean
import com.sellelor.tudouservice.bean.TaskWithIdFromWikiBean
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.db.entity.Task
import com.sellelor.wikisdk.core.local.js.IResponse
import com.sellelor.wikisdk.core.local.js.ITaskWithId
import com.sellelor.wikisdk.core.remote.FolderNoteDeleteResp
import com.sellelor.wikisdk.core.remote.LockInfo
import com.sellelor.wikisdk.core.remote.UnlockInfo
import com.sellelor.wikisdk.util.BroadcastUtil
import com.sellelor.wikisdk.util.ViewUtil
import com.google.gson.Gson

import java.io.Serializable

/**
 * Only an ApiException yields its own code; any other Throwable gives -1, which is also
 * ApiException's default code.
 */
fun <T : Throwable> T.code(): Int = (this as? ApiException)?.code ?: -1

fun String.isIOSLocalPath() = this.contains(Constant.AUDIO_IOS_LOCAL_PATH_PREFIX)

fun String.isLocalPath() = this.contains(Constant.AUDIO_LOCAL_DIR_NAME)

/**
 * The receiver is ignored, so any value can call this; the result reflects
 * NetworkUtils.isConnected at call time.
 */
fun <T> T.isOffline() = !NetworkUtils.isConnected()

fun <T> T.isOnline() = NetworkUtils.isConnected()

/**
 * 包装为ReturnData
 */
fun <T> T.rd() = ReturnData(data = this)

/**
 * 发送广播事件
 */
fun <T> T.sendEvent(action: String, data: Serializable) {
    // The receiver is not passed on; only the action and data reach BroadcastUtil.
    BroadcastUtil.sendEvent(action, data)
}

fun sendUcasReconnectedEvent() {
    // Sends an intent with only the reconnect action set and no extras, unlike sendEvent.
    BroadcastUtil.sendBroadcast(Intent().apply {
        action = Constant.ActionUcasReconnectEvent
    })
}

/**
 * JS响应时错误消息转json
 */
fun Int.toErrorJSResp(): String {
    // For example, 15106.toErrorJSResp() serializes IResponse(15106, null).
    return IResponse(this, null).toJson()
}

/**
 * 从"id|startTime"形式的字符串中解析日程事件的id
 */
fun String?.toEventId(): Long {
    // Anything unparsable gives 0 instead of throwing: "123|456" gives 123, "123" gives 123,
    // "abc|1" gives 0, and null gives 0.
    return try {
        if (this != null && this.contains("|")) {
            this.substring(0, this.indexOf("|")).toLongOrNull() ?: 0
        } else {
            this?.toLongOrNull() ?: 0
        }
    } catch (e: Throwable) {
        0
    }
}

/**
 * 从"id|startTime"形式的字符串中解析日程事件的startTime
 */
fun String?.toEventStartTime(): Long {
    // Reads after the first separator: "123|456" gives 456, "123|" gives 0, and "1|2|3" gives 0
    // because "2|3" is not a number. Without a separator the whole string is read, so "123" gives
    // 123.
    return try {
        if (this != null && this.contains("|")) {
            this.substring(this.indexOf("|") + 1).toLongOrNull() ?: 0
        } else {
            this?.toLongOrNull() ?: 0
        }
    } catch (e: Throwable) {
        0
    }
}

/**
 * JsonString转对象 val folder = folderJsonString.toFolder()
 */
fun <T: String> T.toFolder(): Folder {
    return try {
        // On any parse failure a default Folder() is returned, so callers cannot tell malformed
        // JSON apart from an empty folder.
        Gson().fromJson(this@toFolder, Folder::class.java)
    } catch (e: Throwable) {
        Folder()
    }
}

/**
 * JsonString转对象
 */
fun <T: String> T.toFolderNoteDeleteResp(): FolderNoteDeleteResp {
    return try {
        Gson().fromJson(this@toFolderNoteDeleteResp, FolderNoteDeleteResp::class.java)
    } catch (e: Throwable) {
        // The fallback uses 0L, 0 and new empty lists, so both list fields are non-null even when
        // parsing fails.
        FolderNoteDeleteResp(0L, 0, ArrayList(), ArrayList())
    }
}

fun <T> T.toJSResp(): String {
    // Code 0 marks success, the same value as ErrCode.SUCCESS.
    return IResponse(0, this@toJSResp).toJson()
}

fun <T> T.toJson(): String {
    try {
        // Returns an empty string rather than throwing when serialization fails.
        return Gson().toJson(this)
    } catch (e: Throwable) {
        return ""
    }
}

fun <T: String> T.toLockInfo(): LockInfo {
    return try {
        Gson().fromJson(this@toLockInfo, LockInfo::class.java)
    } catch (e: Throwable) {
        // All four fields fall back to 0L, and toUnlockInfo below falls back the same way with two
        // fields.
        LockInfo(0L, 0L, 0L, 0L)
    }
}

fun <T: String> T.toNote(): Note {
    return try {
        Gson().fromJson(this@toNote, Note::class.java)
    } catch (e: Throwable) {
        Note()
    }
}

/**
 * A null task name becomes an empty string; wikiId, executors and deadline are passed through
 * unchanged.
 */
fun Task.toTaskFromWikiBean() = TaskFromWikiBean(this.wikiId, this.executors, this.name?: "", this.deadline)

/**
 * Nests the result of toTaskFromWikiBean; a null encodeId becomes an empty string.
 */
fun Task.toTaskWithIdFromWikiBean() = TaskWithIdFromWikiBean(this.id, this.encodeId?: "", this.toTaskFromWikiBean())

fun <T: String> T.toUnlockInfo(): UnlockInfo {
    return try {
        Gson().fromJson(this@toUnlockInfo, UnlockInfo::class.java)
    } catch (e: Throwable) {
        UnlockInfo(0L, 0L)
    }
}

fun <T> T.toast(id: Int) {
    // The receiver is ignored; only the resource id reaches ViewUtil.toast.
    ViewUtil.toast(id)
}

fun <T> T.toast(value: String) {
    ViewUtil.toast(value)
}

/**
 * Builds the same bean shape from a JS task. Each user keeps only its id, with null as the second
 * argument, and a null users list gives an empty executor list. content and deathline fill the
 * name and deadline positions.
 */
fun ITaskWithId.toTaskWithIdFromWikiBean() =
    TaskWithIdFromWikiBean(this.id, this.encodeId?: "", TaskFromWikiBean(this.wikiId, this.users?.map{ TaskExecutorBean(it.id, null) }?: listOf(), this.content, this.deathline))
