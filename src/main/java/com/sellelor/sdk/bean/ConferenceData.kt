package com.sellelor.sdk.bean

/**
 * 会议信息
 * @param conferenceid 会议号
 * @param pcode1  会议主持密码
 * @param pcode2 会议参加密码
 * @param attendeeJoinUrl 会议分发链接
 * @param hostJoinUrl 成员分发链接
 * @param meetAttendeeJoinUrl 会议分发链接 (新 - GMeet)
 * @param meetHostJoinUrl 成员分发链接 (新 - GMeet)
 */
class ConferenceData(
    val conferenceid: String,
    val pcode1: String,
    val pcode2: String,
    val attendeeJoinUrl: String,
    val hostJoinUrl: String,
    val meetAttendeeJoinUrl: String,
    val meetHostJoinUrl: String,
    val largeGroup: Int,
    val updateflag: Int,
    val wcallurl: String?,
)
