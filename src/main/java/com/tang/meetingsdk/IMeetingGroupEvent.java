/*
 * Java handle for a native meeting-group event object. Each callback forwards its arguments, the
 * native address and this wrapper to meetingsdkJNI. The public constructor allocates the native
 * object, takes ownership and then registers this Java instance with it. delete frees the native
 * object only while ownership is held, and finalize and swigDirectorDisconnect both end in delete.
 */
package com.tang.meetingsdk;

public class IMeetingGroupEvent {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IMeetingGroupEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeetingGroupEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnJoinMeetingFailed(long groupId, long errorCode, String errorMessage) {
    meetingsdkJNI.IMeetingGroupEvent_OnJoinMeetingFailed(swigCPtr, this, groupId, errorCode, errorMessage);
  }

  public void OnJoinMeetingSucceed(IMeeting meetingInfo, boolean isInviting) {
    // The meeting is passed both as a native address and as a Java object. A null meetingInfo
    // becomes address 0 through getCPtr.
    meetingsdkJNI.IMeetingGroupEvent_OnJoinMeetingSucceed(swigCPtr, this, IMeeting.getCPtr(meetingInfo), meetingInfo, isInviting);
  }

  /**
   * Ownership is cleared before the native delete, so a second call or a later finalize never
   * frees the object again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMeetingGroupEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

    @Override
    protected void finalize() {
        delete();
    }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IMeetingGroupEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IMeetingGroupEvent_change_ownership(this, swigCPtr, true);
  }

  public IMeetingGroupEvent() {
    this(meetingsdkJNI.new_IMeetingGroupEvent(), true);
    meetingsdkJNI.IMeetingGroupEvent_director_connect(this, swigCPtr, true, true);
  }

}
