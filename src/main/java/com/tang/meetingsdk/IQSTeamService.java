/*
 * Java handle to a native team service that starts and stops teams, creates, renames and removes
 * teams, and moves users between them. It also sends team chat and reads team, host and main
 * meeting state. Every method forwards swigCPtr and its arguments to meetingsdkJNI and returns the
 * native result. Results that Java cannot return directly, such as strings, vectors and message
 * ids, are written into native objects whose addresses the caller passes in. Listeners registered
 * with AddEvent receive IQSTeamServiceEvent callbacks until removed with RemoveEvent. The handle
 * frees the native service on delete or finalize only while it owns it.
 */
package com.tang.meetingsdk;

/** * the wrapper class of com.tang.meetingsdk.IQSTeamService */
public class IQSTeamService {
    protected transient boolean swigCMemOwn;

    /**
     * Native address of the service; 0 after delete, and every method passes it to native code
     * without checking.
     */
    private transient long swigCPtr;

    protected IQSTeamService(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IQSTeamService obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * userId arrives as a Java long because the native side takes an unsigned value; the boolean
     * is the native result with no Java-side check.
     */
    public boolean AcceptUserInvite(long userId) {
        return meetingsdkJNI.IQSTeamService_AcceptUserInvite(this.swigCPtr, this, userId);
    }

    /**
     * Both the listener's native address and the Java reference are passed, so the listener stays
     * reachable during the call. A null listener gives address 0.
     */
    public void AddEvent(IQSTeamServiceEvent event) {
        meetingsdkJNI.IQSTeamService_AddEvent(this.swigCPtr, this, IQSTeamServiceEvent.getCPtr(event), event);
    }

    public boolean AddTeam(String teamId, String teamName) {
        return meetingsdkJNI.IQSTeamService_AddTeam(this.swigCPtr, this, teamId, teamName);
    }

    public boolean AssignUserToTeam(long userId, String teamId) {
        return meetingsdkJNI.IQSTeamService_AssignUserToTeam(this.swigCPtr, this, userId, teamId);
    }

    /**
     * teamInfo must be a live wrapper; the native call fills the native object behind it rather
     * than returning a new Java object.
     */
    public boolean GetCurrentTeamInfo(TeamInfo teamInfo) {
        return meetingsdkJNI.IQSTeamService_GetCurrentTeamInfo(this.swigCPtr, this, TeamInfo.getCPtr(teamInfo), teamInfo);
    }

    /**
     * Only the native address of teamId is passed, so the answer lands in that native string and
     * not in a Java String. The caller must keep that object alive.
     */
    public boolean GetHostCurrentTeamId(SWIGTYPE_p_std__string teamId) {
        return meetingsdkJNI.IQSTeamService_GetHostCurrentTeamId(this.swigCPtr, this, SWIGTYPE_p_std__string.getCPtr(teamId));
    }

    public long GetHostUserID() {
        return meetingsdkJNI.IQSTeamService_GetHostUserID(this.swigCPtr, this);
    }

    public IUser GetMainMeetingHost() {
        long cPtr = meetingsdkJNI.IQSTeamService_GetMainMeetingHost(this.swigCPtr, this);
        // Returns null when the native side has no host. Otherwise it returns a non-owning IUser,
        // so dropping it never frees the native user.
        return (cPtr == 0) ? null : new IUser(cPtr, false);
    }

    public IUser GetMainMeetingSelf() {
        long cPtr = meetingsdkJNI.IQSTeamService_GetMainMeetingSelf(this.swigCPtr, this);
        return (cPtr == 0) ? null : new IUser(cPtr, false);
    }

    public String GetMainMeetingSetting() {
        return meetingsdkJNI.IQSTeamService_GetMainMeetingSetting(this.swigCPtr, this);
    }

    public boolean GetSelfPresetTeamId(SWIGTYPE_p_std__string teamId) {
        return meetingsdkJNI.IQSTeamService_GetSelfPresetTeamId(this.swigCPtr, this, SWIGTYPE_p_std__string.getCPtr(teamId));
    }

    /**
     * members is a native vector passed by address, so the call fills it in place and the Java
     * reference alone does not carry the data.
     */
    public boolean GetTeamMembers(SWIGTYPE_p_std__vectorT_IUser_p_t members) {
        return meetingsdkJNI.IQSTeamService_GetTeamMembers(this.swigCPtr, this, SWIGTYPE_p_std__vectorT_IUser_p_t.getCPtr(members));
    }

    public boolean GetTeamName(String teamId, SWIGTYPE_p_std__string teamName) {
        return meetingsdkJNI.IQSTeamService_GetTeamName(this.swigCPtr, this, teamId, SWIGTYPE_p_std__string.getCPtr(teamName));
    }

    public boolean GetTeamsInfo(SWIGTYPE_p_std__vectorT_TeamInfo_t teamsInfo) {
        return meetingsdkJNI.IQSTeamService_GetTeamsInfo(this.swigCPtr, this, SWIGTYPE_p_std__vectorT_TeamInfo_t.getCPtr(teamsInfo));
    }

    public boolean GetTeamsProperty(TeamsProperty prop) {
        return meetingsdkJNI.IQSTeamService_GetTeamsProperty(this.swigCPtr, this, TeamsProperty.getCPtr(prop), prop);
    }

    public boolean GetTeamsStatus(TeamsStatus status) {
        return meetingsdkJNI.IQSTeamService_GetTeamsStatus(this.swigCPtr, this, TeamsStatus.getCPtr(status), status);
    }

    public boolean IgnoreUserInvite(long userId) {
        return meetingsdkJNI.IQSTeamService_IgnoreUserInvite(this.swigCPtr, this, userId);
    }

    public boolean InviteUserToTeam(long userId, String teamId) {
        return meetingsdkJNI.IQSTeamService_InviteUserToTeam(this.swigCPtr, this, userId, teamId);
    }

    public boolean IsTeamsStart() {
        return meetingsdkJNI.IQSTeamService_IsTeamsStart(this.swigCPtr, this);
    }

    public boolean JoinTeam(String teamId) {
        return meetingsdkJNI.IQSTeamService_JoinTeam(this.swigCPtr, this, teamId);
    }

    public boolean LeaveTeam() {
        return meetingsdkJNI.IQSTeamService_LeaveTeam(this.swigCPtr, this);
    }

    /**
     * Both vectors are passed as raw native addresses: userList supplies the users and teamIds
     * receives the nested result lists. teamCount is forwarded unchanged with no Java-side range
     * check.
     */
    public boolean RandomGenerateTeam(SWIGTYPE_p_std__vectorT_unsigned_int_t userList, long teamCount, SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t teamIds) {
        return meetingsdkJNI.IQSTeamService_RandomGenerateTeam(this.swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(userList), teamCount, SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t.getCPtr(teamIds));
    }

    /**
     * The listener should be the same wrapper passed to AddEvent, since native code receives its
     * address.
     */
    public void RemoveEvent(IQSTeamServiceEvent event) {
        meetingsdkJNI.IQSTeamService_RemoveEvent(this.swigCPtr, this, IQSTeamServiceEvent.getCPtr(event), event);
    }

    public boolean RemoveTeam(String teamId) {
        return meetingsdkJNI.IQSTeamService_RemoveTeam(this.swigCPtr, this, teamId);
    }

    public boolean RemoveUserFromTeam(long userId, String teamId) {
        return meetingsdkJNI.IQSTeamService_RemoveUserFromTeam(this.swigCPtr, this, userId, teamId);
    }

    public boolean SetMainMeetingConfigDataItem(long key, String data) {
        return meetingsdkJNI.IQSTeamService_SetMainMeetingConfigDataItem(this.swigCPtr, this, key, data);
    }

    public void SetServerInfo(String major, long port, long uid) {
        meetingsdkJNI.IQSTeamService_SetServerInfo(this.swigCPtr, this, major, port, uid);
    }

    public boolean SetTeamsWaittingStop() {
        return meetingsdkJNI.IQSTeamService_SetTeamsWaittingStop(this.swigCPtr, this);
    }

    /**
     * teamsType.swigValue() is read before the native call, so a null teamsType throws
     * NullPointerException here. A null settings passes address 0 instead.
     */
    public boolean StartTeams(TeamsType teamsType, TeamsSettings settings, SWIGTYPE_p_std__vectorT_TeamInfo_t teams) {
        return meetingsdkJNI.IQSTeamService_StartTeams(this.swigCPtr, this, teamsType.swigValue(), TeamsSettings.getCPtr(settings), settings, SWIGTYPE_p_std__vectorT_TeamInfo_t.getCPtr(teams));
    }

    public boolean StopTeams() {
        return meetingsdkJNI.IQSTeamService_StopTeams(this.swigCPtr, this);
    }

    public boolean SwitchAssignedUserToTeam(long userId, long userIdOld, String teamIdOld, String teamIdNew) {
        return meetingsdkJNI.IQSTeamService_SwitchAssignedUserToTeam(this.swigCPtr, this, userId, userIdOld, teamIdOld, teamIdNew);
    }

    /**
     * qsMessageId is a native unsigned int passed by address so the call can write the new message
     * id into it.
     */
    public boolean TeamChatMessage(SWIGTYPE_p_unsigned_int qsMessageId, long destId, String content) {
        return meetingsdkJNI.IQSTeamService_TeamChatMessage(this.swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(qsMessageId), destId, content);
    }

    public boolean TeamSendCustomMessage(SWIGTYPE_p_unsigned_int qsMessageId, long destId, String content) {
        return meetingsdkJNI.IQSTeamService_TeamSendCustomMessage(this.swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(qsMessageId), destId, content);
    }

    public boolean UpdateMainMeetingSetting(String oldSetting, String newSetting) {
        return meetingsdkJNI.IQSTeamService_UpdateMainMeetingSetting(this.swigCPtr, this, oldSetting, newSetting);
    }

    public boolean UpdateTeamName(String teamId, String newTeamName) {
        return meetingsdkJNI.IQSTeamService_UpdateTeamName(this.swigCPtr, this, teamId, newTeamName);
    }

    public boolean UpdateTeamsInfo(SWIGTYPE_p_std__vectorT_TeamInfo_t teams) {
        return meetingsdkJNI.IQSTeamService_UpdateTeamsInfo(this.swigCPtr, this, SWIGTYPE_p_std__vectorT_TeamInfo_t.getCPtr(teams));
    }

    public boolean UpdateUserRawData(long userID, String rawData) {
        return meetingsdkJNI.IQSTeamService_UpdateUserRawData(this.swigCPtr, this, userID, rawData);
    }

    /**
     * Ownership is cleared before the native free and the address is zeroed after it. A repeated
     * call, for example finalize after delete, finds 0 and does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                meetingsdkJNI.delete_IQSTeamService(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Ownership is dropped first, so the following delete only forgets the address and leaves the
     * native service in place.
     */
    protected void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        meetingsdkJNI.IQSTeamService_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        meetingsdkJNI.IQSTeamService_change_ownership(this, this.swigCPtr, true);
    }

    public IQSTeamService() {
        this(meetingsdkJNI.new_IQSTeamService(), true);
        // Connects this Java object to the new native service with the current ownership flag, so
        // native calls can reach methods a subclass overrides.
        meetingsdkJNI.IQSTeamService_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }
}
