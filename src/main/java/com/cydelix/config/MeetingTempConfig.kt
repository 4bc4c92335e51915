package com.cydelix.config

/**
 * 缓存会中的状态，页面需要
 */
class MeetingTempConfig(
    var hasShowVideoTip: Boolean = false,
    var hasShowVoiceTip: Boolean = false,
    var hasShowShareTip: Boolean = false,
    var hasShowAllMuteTip: Boolean = false,
    var hasShowUserListTip: Boolean = false,
    var hasWhiteBoardUnLoad: Boolean = false
)
