/*
 * Wraps a native team-manager event listener: each public On... method forwards its arguments,
 * together with the native pointer and this object, to the matching meetingsdkJNI entry point.
 * Object parameters cross as the raw address from their own getCPtr plus the Java object, and enum
 * parameters cross as their integer swigValue(). Instances come only from the protected
 * constructor, which wraps an existing native pointer. delete() releases that pointer once, and
 * finalize() runs the same cleanup when the wrapper is collected.
 */
package com.tang.meetingsdk;

public class ITeamMgrEvent {
  /**
   * True when this wrapper must free the native object in delete(); it is set from the constructor
   * argument.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the listener; it becomes 0 once delete() has run, and every forwarding call
   * passes it as is.
   */
  private transient long swigCPtr;

  protected ITeamMgrEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITeamMgrEvent obj) {
    // A null wrapper yields address 0 instead of throwing.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnAcceptUserInviteReceived(long userID) {
    meetingsdkJNI.ITeamMgrEvent_OnAcceptUserInviteReceived(swigCPtr, this, userID);
  }

  public void OnAssignUserToTeamReceived(long userID, String teamName) {
    meetingsdkJNI.ITeamMgrEvent_OnAssignUserToTeamReceived(swigCPtr, this, userID, teamName);
  }

  public void OnIgnoreUserInviteReceived(long userID) {
    meetingsdkJNI.ITeamMgrEvent_OnIgnoreUserInviteReceived(swigCPtr, this, userID);
  }

  public void OnInviteUserToTeamReceived(long userID, String teamName) {
    meetingsdkJNI.ITeamMgrEvent_OnInviteUserToTeamReceived(swigCPtr, this, userID, teamName);
  }

  public void OnJoinTeamFailed(long teamID) {
    meetingsdkJNI.ITeamMgrEvent_OnJoinTeamFailed(swigCPtr, this, teamID);
  }

  public void OnJoinTeamSucceed() {
    meetingsdkJNI.ITeamMgrEvent_OnJoinTeamSucceed(swigCPtr, this);
  }

  public void OnLeaveTeamFailed(long teamID) {
    meetingsdkJNI.ITeamMgrEvent_OnLeaveTeamFailed(swigCPtr, this, teamID);
  }

  public void OnLeaveTeamSucceed() {
    meetingsdkJNI.ITeamMgrEvent_OnLeaveTeamSucceed(swigCPtr, this);
  }

  public void OnMainUserPropertiesChanged(long userID, IUserPropertiesEvent changes) {
    // Both the address and the Java object are passed, so changes stays reachable for the length
    // of the native call.
    meetingsdkJNI.ITeamMgrEvent_OnMainUserPropertiesChanged(swigCPtr, this, userID, IUserPropertiesEvent.getCPtr(changes), changes);
  }

  public void OnRemoveUserFromTeamReceived(long userID, String teamName) {
    meetingsdkJNI.ITeamMgrEvent_OnRemoveUserFromTeamReceived(swigCPtr, this, userID, teamName);
  }

  public void OnStartTeamsFailed(TeamMgrError errorCode) {
    // swigValue() is called on errorCode, so a null enum throws NullPointerException before any
    // native code runs.
    meetingsdkJNI.ITeamMgrEvent_OnStartTeamsFailed(swigCPtr, this, errorCode.swigValue());
  }

  public void OnStartTeamsSucceed() {
    meetingsdkJNI.ITeamMgrEvent_OnStartTeamsSucceed(swigCPtr, this);
  }

  public void OnStopTeamsFailed() {
    meetingsdkJNI.ITeamMgrEvent_OnStopTeamsFailed(swigCPtr, this);
  }

  public void OnStopTeamsSucceed() {
    meetingsdkJNI.ITeamMgrEvent_OnStopTeamsSucceed(swigCPtr, this);
  }

  public void OnSwitchAssignedUserToTeamReceived(long userID, String fromTeamName, String toTeamName) {
    meetingsdkJNI.ITeamMgrEvent_OnSwitchAssignedUserToTeamReceived(swigCPtr, this, userID, fromTeamName, toTeamName);
  }

  public void OnTeamChatMessageReceived(long userID, String message) {
    meetingsdkJNI.ITeamMgrEvent_OnTeamChatMessageReceived(swigCPtr, this, userID, message);
  }

  public void OnTeamsInfoChanged(TeamsInfo info) {
    meetingsdkJNI.ITeamMgrEvent_OnTeamsInfoChanged(swigCPtr, this, TeamsInfo.getCPtr(info), info);
  }

  public void OnTeamsStatusChanged(TeamsState status) {
    meetingsdkJNI.ITeamMgrEvent_OnTeamsStatusChanged(swigCPtr, this, status.swigValue());
  }

  public void OnUserJoinedTeam(IUser user, String teamName) {
    meetingsdkJNI.ITeamMgrEvent_OnUserJoinedTeam(swigCPtr, this, IUser.getCPtr(user), user, teamName);
  }

  public void OnUserLeaveMeeting(long userID) {
    meetingsdkJNI.ITeamMgrEvent_OnUserLeaveMeeting(swigCPtr, this, userID);
  }

  public void OnUserLeftTeam(long userID, String teamName) {
    meetingsdkJNI.ITeamMgrEvent_OnUserLeftTeam(swigCPtr, this, userID, teamName);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag first and zeroing the pointer afterwards make delete() idempotent: a
        // later call or finalize() finds 0 and does nothing.
        swigCMemOwn = false;
        meetingsdkJNI.delete_ITeamMgrEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

}
