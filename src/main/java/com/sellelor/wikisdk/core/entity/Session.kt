package com.sellelor.wikisdk.core.entity

/**
 * @desc 用户会话信息
 */
data class Session(val sessionId: String,
                   val userId: Long,
                   val userResId: Long,
                   val serverIp: String,
                   var avatar: String = "",
                   var displayName: String = "")
