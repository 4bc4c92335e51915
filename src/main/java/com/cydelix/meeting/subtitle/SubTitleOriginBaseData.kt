package com.cydelix.meeting.subtitle

/**
 * code is a String, so a success check compares it with "0", not 0.
 */
internal data class SubTitleOriginBaseData(
    val action: String, // result
    val code: String, // 0:成功
    val data: String, //该字段为JSON字符串，需要另行解析
    val desc: String, // success
    val sid: String // 本次会话唯一标识符
)
