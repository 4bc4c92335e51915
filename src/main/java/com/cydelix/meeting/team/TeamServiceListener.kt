/*
 * Listener for team events from the meeting SDK: start and stop results, join and leave results,
 * membership changes, invites, host assignments and team chat. Every method has an empty default
 * body, so an implementer overrides only the events it needs.
 */
package com.cydelix.meeting.team

import com.tang.meetingsdk.InviteHostResult
import com.tang.meetingsdk.TeamMgrError
import com.tang.meetingsdk.TeamsState

interface TeamServiceListener {

    fun onTeamStatusChanged(status: TeamsState) {}

    fun onStartTeamSucceed() {}

    /**
     * errorCode is nullable, so a failure may arrive without a TeamMgrError.
     */
    fun  onStartTeamFailed(errorCode: TeamMgrError?) {}

    fun  onStopTeamSucceed() {}

    fun  onStopTeamFailed() {}

    fun  onJoinTeamSucceed() {}

    /**
     * The join and leave failures carry the team id as a Long, while the membership and assignment
     * callbacks below pass it as a nullable String.
     */
    fun  onJoinTeamFailed(teamId: Long) {}

    fun  onLeaveTeamSucceed() {}

    fun  onLeaveTeamFailed(teamId: Long) {}

    // 某个用户入组
    fun onUserJoinedTeam(userId: Long,teamId:String?) {}
    // 某个用户出组
    fun onUserLeftTeam(userId: Long, teamId:String?) {}

    // 某个用户接受与会人邀请
    fun onAcceptUserInviteReceived(userId: Long) {}
    // 某个用户忽略与会人邀请
    fun onIgnoreUserInviteReceived(userId: Long) {}
    // 邀请结果接收
    fun onInviteResultReceived(userId: Long, result: InviteHostResult?) {}
    // 被分配到组
    fun onAssignUserToTeamReceived(hostId: Long, fileType: String?) {}
    // 从组移除
    fun onRemoveUserFromTeamReceived(hostId: Long, fileType: String?) {}
    // 被分配到组(带teamId)
    fun onSwitchAssignedUserToTeamReceived(hostId: Long, fileType: String?, teamId: String?) {}
    // 被邀请到组
    fun onInviteUserToTeamReceived(hostId: Long, fileType: String?) {}
    // 刷新分组信息
    fun onTeamsInfoChanged() {}
    // 组内信息
    fun onTeamChatMessageReceived(userId:Long,content: String?) {}


}
