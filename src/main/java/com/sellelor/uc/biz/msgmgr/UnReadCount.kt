package com.sellelor.uc.biz.msgmgr

/**
 * 未读消息条数统计
 * newMsgNum 通知消息
 * newSysNum 系统
 */
data class UnReadCount(
    val newMsgNum: Int,
    val newSysNum: Int
)
