/*
 * Holds the serializable settings for creating a new note and derives its default title, which is
 * the conference name after setConf marks the note as coming from a conference, and otherwise a
 * yyyyMMdd date plus a localized postfix and an optional "_name" suffix.
 */
package com.sellelor.wikisdk.ui.note

import com.blankj.utilcode.util.TimeUtils
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.toEventId
import com.sellelor.wikisdk.util.appContext
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 新建云文档的相关参数配置类
 *
 */
class NoteConfig : Serializable {
    var templateId: Long = 0 //模板ID
    var folderId: Long = 0 //　文档所在的文件夹
    var fromType = 0 //从哪里发起新建的操作
    var fromId = "" //发起者ID，会议时为会议ID
    var confName: String? = null //会议名称
    var createMode = false

    //是否来自会议
    fun fromConf(): Boolean {
        return fromType == 1 && fromId != null
    }

    /**
     * Recomputed from fromId on every read, so it follows later setConf calls.
     */
    val eventId: Long
        //会议号
        get() = fromId.toEventId()

    //新建文档的默认标题
    val newNoteTitle: String
        get() {
            if (fromConf()) {
                return if (confName.isNullOrEmpty()) "" else confName.toString()
            }
            val date: String = TimeUtils.millis2String(System.currentTimeMillis(), DATE_FORMAT)
            // Outside a conference a set name still appears, giving date + postfix + "_name".
            val appendConfName = if (confName.isNullOrEmpty()) "" else "_$confName"
            return date + appContext.getString(R.string.wk_note_title_postfix) + appendConfName
        }

    /**
     * Null arguments become empty strings, so a conference without a name yields an empty default
     * title.
     */
    fun setConf(confId: String?, name: String?) {
        fromType = 1
        fromId = confId ?: ""
        confName = name ?: ""
    }

    override fun toString(): String {
        return "NoteConfig{" +
                "templateId=" + templateId +
                ", folderId=" + folderId +
                ", fromType=" + fromType +
                ", fromId=" + fromId +
                ", confName='" + confName + '\'' +
                '}'
    }

    companion object {
        /**
         * Held in the companion, so it is shared and not written out when an instance is
         * serialized.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    }
}
