package com.cydelix.user.bean

import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.service.bean.GNetUser

/**
 * @title 会议用户管理服务 => 解析参会用户的通信记录请求数据
 */

data class MeetingInviteResult(
    var unJoined: List<MeetingInviteeInfoResp.MeetingInvitee>? = null,
    var phoneUsers: List<GNetUser>? = null
)
