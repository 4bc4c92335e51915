/*
 * Wraps a native meeting user service behind a Java object that holds the native address in
 * swigCPtr and forwards every call through meetingsdkJNI together with that address. Lookups that
 * return native users are wrapped as IUser objects that do not own their memory, and a zero
 * address becomes null. The event object set through SetEvent receives user notifications. The
 * native object is freed at most once, from delete(), finalize() or swigDirectorDisconnect(), and
 * only while swigCMemOwn is true.
 */
package com.tang.meetingsdk;

public class IQSUserService {
  /**
   * True when this wrapper must free the native object; it is cleared before the native delete so
   * a second delete() cannot free it again.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native object address; 0 means there is no object, either because it was never set or because
   * delete() already ran.
   */
  private transient long swigCPtr;

  protected IQSUserService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so native calls receive a null pointer instead of this method
   * throwing NullPointerException.
   */
  protected static long getCPtr(IQSUserService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean AddPowers(SWIGTYPE_p_std__vectorT_unsigned_int_t userids, SWIGTYPE_p_unsigned_int power, long groupid) {
    return meetingsdkJNI.IQSUserService_AddPowers(swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(userids), SWIGTYPE_p_unsigned_int.getCPtr(power), groupid);
  }

  public long Count() {
    return meetingsdkJNI.IQSUserService_Count(swigCPtr, this);
  }

  public IUser Find(long userid) {
    // A zero result means the user was not found and becomes null; a found user is wrapped with
    // ownership false, so deleting that IUser never frees the service's own user.
    long cPtr = meetingsdkJNI.IQSUserService_Find(swigCPtr, this, userid);
    return (cPtr == 0) ? null : new IUser(cPtr, false);
  }

  public IUser FindWaitingRoomUser(long userid) {
    long cPtr = meetingsdkJNI.IQSUserService_FindWaitingRoomUser(swigCPtr, this, userid);
    return (cPtr == 0) ? null : new IUser(cPtr, false);
  }

  public IUser GetAt(long index) {
    long cPtr = meetingsdkJNI.IQSUserService_GetAt(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IUser(cPtr, false);
  }

  public IQSUserServiceEvent GetEvent() {
    long cPtr = meetingsdkJNI.IQSUserService_GetEvent(swigCPtr, this);
    return (cPtr == 0) ? null : new IQSUserServiceEvent(cPtr, false);
  }

  /**
   * Only the vector's native address is passed, so the native side works on the caller's vector
   * itself, not on a copy.
   */
  public void GetOnlineUsers(SWIGTYPE_p_std__vectorT_IUser_p_t users) {
    meetingsdkJNI.IQSUserService_GetOnlineUsers(swigCPtr, this, SWIGTYPE_p_std__vectorT_IUser_p_t.getCPtr(users));
  }

  public IUser GetWaitingUserAt(long index) {
    long cPtr = meetingsdkJNI.IQSUserService_GetWaitingUserAt(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IUser(cPtr, false);
  }

  public long Host() {
    return meetingsdkJNI.IQSUserService_Host(swigCPtr, this);
  }

  public boolean Kickout(long userid) {
    return meetingsdkJNI.IQSUserService_Kickout(swigCPtr, this, userid);
  }

  public long OnlineUserCount() {
    return meetingsdkJNI.IQSUserService_OnlineUserCount(swigCPtr, this);
  }

  public long PhoneUserCount() {
    return meetingsdkJNI.IQSUserService_PhoneUserCount(swigCPtr, this);
  }

  public boolean RecoverUserPower(long userid, long groupid) {
    return meetingsdkJNI.IQSUserService_RecoverUserPower(swigCPtr, this, userid, groupid);
  }

  public boolean RemovePowers(SWIGTYPE_p_std__vectorT_unsigned_int_t userids, SWIGTYPE_p_unsigned_int power, long groupid) {
    return meetingsdkJNI.IQSUserService_RemovePowers(swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(userids), SWIGTYPE_p_unsigned_int.getCPtr(power), groupid);
  }

  public IUser Self() {
    long cPtr = meetingsdkJNI.IQSUserService_Self(swigCPtr, this);
    return (cPtr == 0) ? null : new IUser(cPtr, false);
  }

  public void SetEvent(IQSUserServiceEvent pEvent) {
    // Both the native address, which is 0 when pEvent is null, and the Java object are passed, so
    // the native side can reach the Java event instance.
    meetingsdkJNI.IQSUserService_SetEvent(swigCPtr, this, IQSUserServiceEvent.getCPtr(pEvent), pEvent);
  }

  public boolean SetPowers(long userid, SWIGTYPE_p_unsigned_int power, long groupid) {
    return meetingsdkJNI.IQSUserService_SetPowers(swigCPtr, this, userid, SWIGTYPE_p_unsigned_int.getCPtr(power), groupid);
  }

  public boolean SwitchUserPower(long currentUid, long targetUid, long chairmanFlag) {
    return meetingsdkJNI.IQSUserService_SwitchUserPower(swigCPtr, this, currentUid, targetUid, chairmanFlag);
  }

  public boolean UpdateUserCustomStr(String customStr, long userid) {
    return meetingsdkJNI.IQSUserService_UpdateUserCustomStr(swigCPtr, this, customStr, userid);
  }

  public boolean UpdateUserRawData(long userid, String jsonstr) {
    return meetingsdkJNI.IQSUserService_UpdateUserRawData(swigCPtr, this, userid, jsonstr);
  }

  public boolean UpdateUserStoreAttribute(long userid, String attributeName, String attributeValue) {
    return meetingsdkJNI.IQSUserService_UpdateUserStoreAttribute(swigCPtr, this, userid, attributeName, attributeValue);
  }

  public boolean UpdateUserStoreAttributes(SWIGTYPE_p_std__setT_unsigned_int_t userids, SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t properties) {
    return meetingsdkJNI.IQSUserService_UpdateUserStoreAttributes(swigCPtr, this, SWIGTYPE_p_std__setT_unsigned_int_t.getCPtr(userids), SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t.getCPtr(properties));
  }

  public long WaitingRoomUserCount() {
    return meetingsdkJNI.IQSUserService_WaitingRoomUserCount(swigCPtr, this);
  }

  /**
   * Synchronized and idempotent: the first call frees the object if it is owned and zeroes the
   * pointer, and later calls find 0 and do nothing; any method called after this passes address 0
   * to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSUserService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped first, so this only forgets the pointer and never frees the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The native side is told of the change too, so both sides agree on who frees the object.
    meetingsdkJNI.IQSUserService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSUserService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates and owns a new native object, then connects it to this Java instance; the connect step
   * must come after this(...), because it needs swigCPtr to be set.
   */
  public IQSUserService() {
    this(meetingsdkJNI.new_IQSUserService(), true);
    meetingsdkJNI.IQSUserService_director_connect(this, swigCPtr, true, true);
  }

}
