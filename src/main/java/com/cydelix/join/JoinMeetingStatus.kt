/*
 * Maps join-meeting outcomes to numeric codes, with zero as success and failures from 10001 to
 * 10006, each paired with a short description.
 */
package com.cydelix.join

/**
 * JoinMeetingViewModel matches incoming error codes against code to pick the message it reports.
 */
enum class JoinMeetingStatus(var code: Long, val exception: String) {
     STATUS_SUCCEEDED(0, "succeeded"),                //成功
     STATUS_NETWORK_CONNECT_FAILED(10001, "network connect failed"),
     STATUS_NETWORK_RECONNECT_FAILED(10002, "network reconnect failed"),
     STATUS_NETWORK_AUTH_FAILED(10003, "network auth failed"),
     STATUS_GET_MEETING_INFO_FAILED(10004, "get meeting info failed"),
     STATUS_GET_USER_INFO_FAILED(10005, "get user info failed"),
     STATUS_CANCEL_MEETING(10006, "status cancel meeting")
}
