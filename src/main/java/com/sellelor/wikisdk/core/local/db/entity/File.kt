package com.sellelor.wikisdk.core.local.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @description Note中引用的录音表
 */
@Entity(tableName = "file")
@Keep
class File(localPath: String, fsPath: String?) {
    @PrimaryKey (autoGenerate = true)
    /**
     * Left at 0, the key counts as unset on insert, so Room assigns the next id.
     */
    var local_id = 0L              // 本地id(primary key)，自增
    var local_path = localPath     // 本地录音地址
    var fs_path = fsPath ?: ""     // 服务器录音地址
    var type = "audio"             // 录音文件类型, 默认值"audio"(录音类型)
    var data: String ?= null       // 附加数据
}
