/*
 * Listener for team events within a meeting: teams starting and stopping, joining and leaving a
 * team with success and failure variants, and users being invited, assigned, switched between
 * teams or removed. It also reports invite answers, host-invite results, team chat, team info and
 * state changes, and main user property events. Team ids are strings and users are long ids,
 * except in onUserJoinedTeam, which passes the IUser.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IUser;
import com.tang.meetingsdk.IUserPropertiesEvent;
import com.tang.meetingsdk.InviteHostResult;
import com.tang.meetingsdk.TeamMgrError;
import com.tang.meetingsdk.TeamsInfo;
import com.tang.meetingsdk.TeamsState;

public interface TeamCallBack {
    void onAcceptUserInviteReceived(long userId);

    void onAssignUserToTeamReceived(long userId, String teamId);

    void onIgnoreUserInviteReceived(long userId);

    void onInviteResultReceived(long userId, InviteHostResult result);

    void onInviteUserToTeamReceived(long userId, String teamId);

    void onJoinTeamFailed(long errorCode);

    void onJoinTeamSucceed();

    void onLeaveTeamFailed(long errorCode);

    void onLeaveTeamSucceed();

    void onMainUserPropertiesChanged(long userId, IUserPropertiesEvent event);

    void onRemoveUserFromTeamReceived(long userId, String teamId);

    void onStartTeamsFailed(TeamMgrError error);

    void onStartTeamsSucceed();

    void onStopTeamsFailed();

    void onStopTeamsSucceed();

    void onSwitchAssignedUserToTeamReceived(long userId, String fromTeamId, String toTeamId);

    void onTeamChatMessageReceived(long userId, String message);

    void onTeamsInfoChanged(TeamsInfo teamsInfo);

    void onTeamsStatusChanged(TeamsState teamsState);

    void onUserJoinedTeam(IUser user, String teamId);

    void onUserLeaveMeeting(long userId);

    void onUserLeftTeam(long userId, String teamId);
}
