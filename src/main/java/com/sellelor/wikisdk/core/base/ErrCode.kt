package com.sellelor.wikisdk.core.base

/**
 * 自定义本地错误码
 */
object ErrCode {
    /**
     * 成功
     */
    const val SUCCESS = 0x00000000

    /**
     * 失败
     */
    const val FAILURE = 0xFFFFFFFF.toInt()

    /**
     * 会议已取消，笔记不可分享
     */
    const val CONF_CANCELLED_CANNOT_SHARE_NOTE = 15114

    /**
     * 笔记已锁定(或被删除)，不可编辑
     */
    const val NOTE_CANNOT_EDIT = 15101

    /**
     * 笔记不存在
     */
    const val NOTE_IS_NOT_FOUND = 15106

    /**
     * 笔记已经被分享到当前日程，无需再分享
     */
    const val NOTE_HAS_SHARED_TO_CUR_EVENT = 15113

    /**
     * 文件夹中存在笔记不能删除
     */
    const val FOLDER_HAS_NOTES_CANNOT_DEL = 15120
}
