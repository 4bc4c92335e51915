/*
 * Wraps a native event object for user-service notifications: adding and removing users and
 * waiting-room users, property changes, and role switches or recoveries that fail. Each On method
 * forwards its arguments with swigCPtr to the matching meetingsdkJNI function. Lists of ids or
 * permissions travel as a native unsigned-int pointer plus a separate count. The ownership rules
 * and delete() behave as in IQSUserService.
 */
package com.tang.meetingsdk;

public class IQSUserServiceEvent {
  /**
   * Set when this wrapper must free its native event object.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Zero after delete() or when no native object is held.
   */
  private transient long swigCPtr;

  protected IQSUserServiceEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSUserServiceEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * permissions and count form an array: count tells how many unsigned ints the pointer addresses.
   */
  public void OnRecoverRoleFailed(long uid, long roleid, SWIGTYPE_p_unsigned_int permissions, long count) {
    meetingsdkJNI.IQSUserServiceEvent_OnRecoverRoleFailed(swigCPtr, this, uid, roleid, SWIGTYPE_p_unsigned_int.getCPtr(permissions), count);
  }

  public void OnRoleLost(long uid, SWIGTYPE_p_unsigned_int permissions, long count) {
    meetingsdkJNI.IQSUserServiceEvent_OnRoleLost(swigCPtr, this, uid, SWIGTYPE_p_unsigned_int.getCPtr(permissions), count);
  }

  public void OnSwitchRoleFailed(long old_uid, long new_uid, long roleid, SWIGTYPE_p_unsigned_int permissions, long count) {
    meetingsdkJNI.IQSUserServiceEvent_OnSwitchRoleFailed(swigCPtr, this, old_uid, new_uid, roleid, SWIGTYPE_p_unsigned_int.getCPtr(permissions), count);
  }

  public void OnUserPropertiesChanged(long userid, IUserPropertiesEvent ev) {
    // ev is passed both as an address and as a Java object, so the native side gets the wrapper
    // itself as well as its pointer.
    meetingsdkJNI.IQSUserServiceEvent_OnUserPropertiesChanged(swigCPtr, this, userid, IUserPropertiesEvent.getCPtr(ev), ev);
  }

  /**
   * The array is passed as an address plus a count; a null wrapper gives address 0.
   */
  public void OnUsersAdded(SWIGTYPE_p_unsigned_int userids, long count) {
    meetingsdkJNI.IQSUserServiceEvent_OnUsersAdded(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(userids), count);
  }

  public void OnUsersRemoved(SWIGTYPE_p_unsigned_int userids, long count) {
    meetingsdkJNI.IQSUserServiceEvent_OnUsersRemoved(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(userids), count);
  }

  public void OnWaitingRoomUsersAdded(SWIGTYPE_p_unsigned_int userids, long count) {
    meetingsdkJNI.IQSUserServiceEvent_OnWaitingRoomUsersAdded(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(userids), count);
  }

  public void OnWaitingRoomUsersRemoved(SWIGTYPE_p_unsigned_int userids, long count) {
    meetingsdkJNI.IQSUserServiceEvent_OnWaitingRoomUsersRemoved(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(userids), count);
  }

  /**
   * A second call finds swigCPtr at 0 and returns without freeing anything again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSUserServiceEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before delete(), so only the Java reference is dropped.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSUserServiceEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSUserServiceEvent_change_ownership(this, swigCPtr, true);
  }

  /**
   * The connect call needs the swigCPtr set by this(...), so the order of these two lines matters.
   */
  public IQSUserServiceEvent() {
    this(meetingsdkJNI.new_IQSUserServiceEvent(), true);
    meetingsdkJNI.IQSUserServiceEvent_director_connect(this, swigCPtr, true, true);
  }

}
