package com.cydelix.data

/// 关闭会议的请求
class StopMeetingRequest(var userId: Long, var tempConferenceId: String, var pcode: String)
