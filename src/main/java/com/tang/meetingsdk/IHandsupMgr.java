/*
 * Java front for a native hand-raise manager that invites or allows members to speak, cancels
 * raised hands, raises a hand with text content, and lists current hand-raise members. Results of
 * the requests are delivered to an IHandsupMgrEvent set through SetEvent. Count and GetAt let
 * callers walk the member list; each member returned is a non-owning view of the manager's native
 * data.
 */
package com.tang.meetingsdk;

public class IHandsupMgr {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IHandsupMgr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IHandsupMgr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IHandsupMgr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IHandsupMgr_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IHandsupMgr_change_ownership(this, swigCPtr, true);
  }

  public IHandsupMgr() {
    this(meetingsdkJNI.new_IHandsupMgr(), true);
    // Creates the native manager and then connects it to this Java object.
    meetingsdkJNI.IHandsupMgr_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Each request method returns the native boolean result directly, with no extra checks on the
   * Java side.
   */
  public boolean InviteMemberToSpeak(long userID) {
    return meetingsdkJNI.IHandsupMgr_InviteMemberToSpeak(swigCPtr, this, userID);
  }

  public boolean AllowClientMemberSpeak(long userID) {
    return meetingsdkJNI.IHandsupMgr_AllowClientMemberSpeak(swigCPtr, this, userID);
  }

  public boolean AllowLiveMemberSpeak(String liveID) {
    return meetingsdkJNI.IHandsupMgr_AllowLiveMemberSpeak(swigCPtr, this, liveID);
  }

  public boolean AllowPhoneMemberSpeak(String phoneNum) {
    return meetingsdkJNI.IHandsupMgr_AllowPhoneMemberSpeak(swigCPtr, this, phoneNum);
  }

  /**
   * Takes three native vector handles, for client user IDs, live IDs and phone numbers; a null
   * handle becomes address 0 through getCPtr.
   */
  public boolean CancelHandsup(SWIGTYPE_p_std__vectorT_unsigned_int_t clientUserIDs, SWIGTYPE_p_std__vectorT_std__string_t liveIDs, SWIGTYPE_p_std__vectorT_std__string_t phoneNums) {
    return meetingsdkJNI.IHandsupMgr_CancelHandsup(swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(clientUserIDs), SWIGTYPE_p_std__vectorT_std__string_t.getCPtr(liveIDs), SWIGTYPE_p_std__vectorT_std__string_t.getCPtr(phoneNums));
  }

  public boolean RequestHandsup(String content) {
    return meetingsdkJNI.IHandsupMgr_RequestHandsup(swigCPtr, this, content);
  }

  /**
   * Passes the event's native address and the event object itself; a null event is sent as address
   * 0.
   */
  public void SetEvent(IHandsupMgrEvent event) {
    meetingsdkJNI.IHandsupMgr_SetEvent(swigCPtr, this, IHandsupMgrEvent.getCPtr(event), event);
  }

  public long Count() {
    return meetingsdkJNI.IHandsupMgr_Count(swigCPtr, this);
  }

  /**
   * Pair with Count: loop index from 0 to Count minus 1; a 0 native result gives null, and members
   * returned here never free native memory.
   */
  public IHandsupMember GetAt(long index) {
    long cPtr = meetingsdkJNI.IHandsupMgr_GetAt(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IHandsupMember(cPtr, false);
  }

}
