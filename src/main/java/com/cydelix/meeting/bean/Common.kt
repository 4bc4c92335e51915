/*
 * Groups six general settings, each held as a nullable Status value.
 */
package com.cydelix.meeting.bean

data class Common(
        var clientLanguage: Status?,
        var emailLanguage: Status?,
        var filePath: Status?,
        var modifiable: Status?,
        var noticeWay: Status?,
        var theme: Status?
)
