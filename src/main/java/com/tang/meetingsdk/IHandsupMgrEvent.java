/*
 * Callback interface for the hand-raise manager, covering list load results, hand-raise and cancel
 * notices and errors, and invite and allow-to-speak outcomes. Instances are linked to a native
 * event object on construction and are registered with IHandsupMgr.SetEvent. Each callback method
 * here forwards its arguments, converted to native addresses where they are wrappers, to the
 * matching native function.
 */
package com.tang.meetingsdk;

public class IHandsupMgrEvent {
  /**
   * Native address of the event object, which IHandsupMgr.SetEvent reads through getCPtr.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IHandsupMgrEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IHandsupMgrEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IHandsupMgrEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops the Java side without freeing the native object, because ownership is cleared before
   * delete() runs.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IHandsupMgrEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IHandsupMgrEvent_change_ownership(this, swigCPtr, true);
  }

  public IHandsupMgrEvent() {
    this(meetingsdkJNI.new_IHandsupMgrEvent(), true);
    // Connects the new native object to this Java instance so the native side holds a reference
    // back to it.
    meetingsdkJNI.IHandsupMgrEvent_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void OnHandsupUserListSucceed() {
    meetingsdkJNI.IHandsupMgrEvent_OnHandsupUserListSucceed(swigCPtr, this);
  }

  public void OnHandsupUserListFailed(long errorCode) {
    meetingsdkJNI.IHandsupMgrEvent_OnHandsupUserListFailed(swigCPtr, this, errorCode);
  }

  /**
   * Member wrappers are passed as both native address and Java object; a null member becomes
   * address 0.
   */
  public void OnRequestHandsupNotify(IHandsupMember member, boolean isHand) {
    meetingsdkJNI.IHandsupMgrEvent_OnRequestHandsupNotify(swigCPtr, this, IHandsupMember.getCPtr(member), member, isHand);
  }

  public void OnRequestHandsupErr(IHandsupMember member, long errorCode) {
    meetingsdkJNI.IHandsupMgrEvent_OnRequestHandsupErr(swigCPtr, this, IHandsupMember.getCPtr(member), member, errorCode);
  }

  /**
   * The vector handle is passed by address only, so its elements are read through
   * IHandsupMemberVector.
   */
  public void OnCancelHandsup(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t members) {
    meetingsdkJNI.IHandsupMgrEvent_OnCancelHandsup(swigCPtr, this, SWIGTYPE_p_std__vectorT_IHandsupMember_p_t.getCPtr(members));
  }

  public void OnCancelHandsupErr(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t members, long errorCode) {
    meetingsdkJNI.IHandsupMgrEvent_OnCancelHandsupErr(swigCPtr, this, SWIGTYPE_p_std__vectorT_IHandsupMember_p_t.getCPtr(members), errorCode);
  }

  /**
   * Both userID and type arrive as long values and are passed to native code unchanged.
   */
  public void OnInviteToSpeakNotify(long userID, long type) {
    meetingsdkJNI.IHandsupMgrEvent_OnInviteToSpeakNotify(swigCPtr, this, userID, type);
  }

  public void OnInviteToSpeakErr(long userID, long errorCode) {
    meetingsdkJNI.IHandsupMgrEvent_OnInviteToSpeakErr(swigCPtr, this, userID, errorCode);
  }

  public void OnAllowToSpeakNotify(IHandsupMember member) {
    meetingsdkJNI.IHandsupMgrEvent_OnAllowToSpeakNotify(swigCPtr, this, IHandsupMember.getCPtr(member), member);
  }

  public void OnAllowToSpeakErr(IHandsupMember member, long errorCode) {
    meetingsdkJNI.IHandsupMgrEvent_OnAllowToSpeakErr(swigCPtr, this, IHandsupMember.getCPtr(member), member, errorCode);
  }

}
