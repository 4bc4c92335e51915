package com.cydelix.service

import com.cydelix.data.RenameAttendeeReq

/**
 * @description 修改会议中与会人的名称
 */
suspend fun UserService.Companion.updateAttendeeName(attendeeId: Long, newUserName: String)=
    ServiceManager.apiService().renameUser(
            RenameAttendeeReq(attendeeId.toString(), ConfigService.cmdline?.confId?:"", newUserName))
