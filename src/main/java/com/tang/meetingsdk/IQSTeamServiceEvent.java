/*
 * Callback surface for team events: joining and leaving teams, invites, starting and stopping
 * teams, chat and team state changes. A subclass overrides the On methods it needs and is
 * registered with IQSTeamService.AddEvent. The public constructor connects the Java object to a
 * new native listener so that native calls can reach those overrides. The methods defined here
 * call the native base implementation through meetingsdkJNI. Like the other handles, it frees its
 * native object on delete or finalize only while swigCMemOwn is true.
 */
package com.tang.meetingsdk;

/** * the wrapper class of com.tang.meetingsdk.IQSTeamServiceEvent */
public class IQSTeamServiceEvent {
    protected transient boolean swigCMemOwn;

    /**
     * Native address of the listener; IQSTeamService.AddEvent reads it through getCPtr.
     */
    private transient long swigCPtr;

    protected IQSTeamServiceEvent(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Null becomes address 0, which is what AddEvent and RemoveEvent pass on for a null listener.
     */
    protected static long getCPtr(IQSTeamServiceEvent obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void OnAcceptUserInviteReceived(long from) {
        meetingsdkJNI.IQSTeamServiceEvent_OnAcceptUserInviteReceived(this.swigCPtr, this, from);
    }

    public void OnAssignUserToTeamReceived(long userId, String teamId) {
        meetingsdkJNI.IQSTeamServiceEvent_OnAssignUserToTeamReceived(this.swigCPtr, this, userId, teamId);
    }

    public void OnIgnoreUserInviteReceived(long from) {
        meetingsdkJNI.IQSTeamServiceEvent_OnIgnoreUserInviteReceived(this.swigCPtr, this, from);
    }

    public void OnInviteUserToTeamReceived(long from, String teamId) {
        meetingsdkJNI.IQSTeamServiceEvent_OnInviteUserToTeamReceived(this.swigCPtr, this, from, teamId);
    }

    /**
     * nRetCode carries the native unsigned failure code as a Java long.
     */
    public void OnJoinTeamFailed(long nRetCode) {
        meetingsdkJNI.IQSTeamServiceEvent_OnJoinTeamFailed(this.swigCPtr, this, nRetCode);
    }

    public void OnJoinTeamSucceed() {
        meetingsdkJNI.IQSTeamServiceEvent_OnJoinTeamSucceed(this.swigCPtr, this);
    }

    public void OnLeaveTeamFailed(long nRetCode) {
        meetingsdkJNI.IQSTeamServiceEvent_OnLeaveTeamFailed(this.swigCPtr, this, nRetCode);
    }

    public void OnLeaveTeamSucceed() {
        meetingsdkJNI.IQSTeamServiceEvent_OnLeaveTeamSucceed(this.swigCPtr, this);
    }

    /**
     * The event's native address and its Java reference are both forwarded, so the wrapper stays
     * reachable during the call. A null event passes address 0.
     */
    public void OnMainUserPropertiesChanged(long userID, IUserPropertiesEvent uesrPropEvent) {
        meetingsdkJNI.IQSTeamServiceEvent_OnMainUserPropertiesChanged(this.swigCPtr, this, userID, IUserPropertiesEvent.getCPtr(uesrPropEvent), uesrPropEvent);
    }

    public void OnRemoveUserFromTeamReceived(long userId, String teamId) {
        meetingsdkJNI.IQSTeamServiceEvent_OnRemoveUserFromTeamReceived(this.swigCPtr, this, userId, teamId);
    }

    /**
     * error.swigValue() is read first, so a null error throws NullPointerException before any
     * native call.
     */
    public void OnStartTeamsFailed(TeamMgrError error) {
        meetingsdkJNI.IQSTeamServiceEvent_OnStartTeamsFailed(this.swigCPtr, this, error.swigValue());
    }

    public void OnStartTeamsSucceed() {
        meetingsdkJNI.IQSTeamServiceEvent_OnStartTeamsSucceed(this.swigCPtr, this);
    }

    public void OnStopTeamsFailed() {
        meetingsdkJNI.IQSTeamServiceEvent_OnStopTeamsFailed(this.swigCPtr, this);
    }

    public void OnStopTeamsSucceed() {
        meetingsdkJNI.IQSTeamServiceEvent_OnStopTeamsSucceed(this.swigCPtr, this);
    }

    public void OnSwitchAssignedUserToTeamReceived(long userId, String teamIdOld, String teamIdNew) {
        meetingsdkJNI.IQSTeamServiceEvent_OnSwitchAssignedUserToTeamReceived(this.swigCPtr, this, userId, teamIdOld, teamIdNew);
    }

    public void OnTeamChatMessageReceived(long senderId, String msg) {
        meetingsdkJNI.IQSTeamServiceEvent_OnTeamChatMessageReceived(this.swigCPtr, this, senderId, msg);
    }

    public void OnTeamsInfoChanged(TeamsInfo teamsInfo) {
        meetingsdkJNI.IQSTeamServiceEvent_OnTeamsInfoChanged(this.swigCPtr, this, TeamsInfo.getCPtr(teamsInfo), teamsInfo);
    }

    /**
     * The state enum crosses to native code as its swigValue integer, so a null teamsState throws
     * NullPointerException here.
     */
    public void OnTeamsStatusChanged(TeamsState teamsState) {
        meetingsdkJNI.IQSTeamServiceEvent_OnTeamsStatusChanged(this.swigCPtr, this, teamsState.swigValue());
    }

    /**
     * user is passed both by native address and by reference. A null user gives address 0 rather
     * than an exception.
     */
    public void OnUserJoinedTeam(IUser user, String teamId) {
        meetingsdkJNI.IQSTeamServiceEvent_OnUserJoinedTeam(this.swigCPtr, this, IUser.getCPtr(user), user, teamId);
    }

    public void OnUserLeaveMeeting(long userId) {
        meetingsdkJNI.IQSTeamServiceEvent_OnUserLeaveMeeting(this.swigCPtr, this, userId);
    }

    public void OnUserLeftTeam(long userId, String teamId) {
        meetingsdkJNI.IQSTeamServiceEvent_OnUserLeftTeam(this.swigCPtr, this, userId, teamId);
    }

    /**
     * Clearing ownership before the native free and zeroing the address after means repeated
     * calls, explicit or from finalize, free the listener at most once.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                meetingsdkJNI.delete_IQSTeamServiceEvent(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Drops ownership before delete, so only the Java side lets go and the native listener is not
     * freed here.
     */
    protected void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        meetingsdkJNI.IQSTeamServiceEvent_change_ownership(this, this.swigCPtr, false);
    }

    /**
     * Sets the Java flag and informs the native side, so this wrapper's delete or finalize will
     * free the listener afterwards.
     */
    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        meetingsdkJNI.IQSTeamServiceEvent_change_ownership(this, this.swigCPtr, true);
    }

    public IQSTeamServiceEvent() {
        this(meetingsdkJNI.new_IQSTeamServiceEvent(), true);
        // Connects this Java object to the new native listener, passing the ownership flag, so
        // events raised natively reach overridden On methods.
        meetingsdkJNI.IQSTeamServiceEvent_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }
}
