/*
 * Native meeting callbacks reach Java through this class. Each On method called from Java forwards
 * to the native implementation. Subclass instances made with the public constructor are connected
 * as directors, so native events can dispatch to their overrides. Addresses, ownership and
 * delete() follow the same rules as the other wrappers: only an owning instance frees its native
 * object.
 */
package com.tang.meetingsdk;

public class IMeetingEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IMeetingEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeetingEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnBeforeQuit() {
    meetingsdkJNI.IMeetingEvent_OnBeforeQuit(swigCPtr, this);
  }

  public void OnCallMCUResult(long error, String strMCUIP, String strMCUName) {
    meetingsdkJNI.IMeetingEvent_OnCallMCUResult(swigCPtr, this, error, strMCUIP, strMCUName);
  }

  public void OnConfigDataItemChanged(long oldType, String oldKey, String newKey) {
    meetingsdkJNI.IMeetingEvent_OnConfigDataItemChanged(swigCPtr, this, oldType, oldKey, newKey);
  }

  public void OnHungupMCUResult(long error, String strMCUIP, String strMCUName) {
    meetingsdkJNI.IMeetingEvent_OnHungupMCUResult(swigCPtr, this, error, strMCUIP, strMCUName);
  }

  public void OnLiveOperationFailed(LiveMsgType type, long error) {
    // type.swigValue() converts the enum to its native integer. A null type throws
    // NullPointerException before any native call.
    meetingsdkJNI.IMeetingEvent_OnLiveOperationFailed(swigCPtr, this, type.swigValue(), error);
  }

  public void OnLockResource(long nRet, String strUrl, long userid) {
    meetingsdkJNI.IMeetingEvent_OnLockResource(swigCPtr, this, nRet, strUrl, userid);
  }

  public void OnNetWorkWarning() {
    meetingsdkJNI.IMeetingEvent_OnNetWorkWarning(swigCPtr, this);
  }

  public void OnPropertyChanged(String strProperty, VariantValue oldValue, VariantValue newValue) {
    // Both values are passed as address and Java object, so neither wrapper can be collected
    // during the native call.
    meetingsdkJNI.IMeetingEvent_OnPropertyChanged(swigCPtr, this, strProperty, VariantValue.getCPtr(oldValue), oldValue, VariantValue.getCPtr(newValue), newValue);
  }

  public void OnQueryConferenceContinued() {
    meetingsdkJNI.IMeetingEvent_OnQueryConferenceContinued(swigCPtr, this);
  }

  public void OnQueryWaitingStatus(boolean flag) {
    meetingsdkJNI.IMeetingEvent_OnQueryWaitingStatus(swigCPtr, this, flag);
  }

  public void OnQuit(QuitReason eType) {
    // A null eType fails here with NullPointerException, as in OnLiveOperationFailed.
    meetingsdkJNI.IMeetingEvent_OnQuit(swigCPtr, this, eType.swigValue());
  }

  public void OnReciveCustomMessage(long userId, String strMessage) {
    meetingsdkJNI.IMeetingEvent_OnReciveCustomMessage(swigCPtr, this, userId, strMessage);
  }

  public void OnReciveSTTStatusMessage(long nRet) {
    meetingsdkJNI.IMeetingEvent_OnReciveSTTStatusMessage(swigCPtr, this, nRet);
  }

  public void OnSetWaitingRoomStatusChanged(boolean value, long error) {
    meetingsdkJNI.IMeetingEvent_OnSetWaitingRoomStatusChanged(swigCPtr, this, value, error);
  }

  public void OnSettingChanged(long key, String jsonString) {
    meetingsdkJNI.IMeetingEvent_OnSettingChanged(swigCPtr, this, key, jsonString);
  }

  public void OnStartRecordResult(long error) {
    meetingsdkJNI.IMeetingEvent_OnStartRecordResult(swigCPtr, this, error);
  }

  public void OnStopRecordResult(long error) {
    meetingsdkJNI.IMeetingEvent_OnStopRecordResult(swigCPtr, this, error);
  }

  public void OnUnLockResource(long nRet, String strUrl, long userid) {
    meetingsdkJNI.IMeetingEvent_OnUnLockResource(swigCPtr, this, nRet, strUrl, userid);
  }

  public void OnUpdateLayoutMCUResult(long nRet) {
    meetingsdkJNI.IMeetingEvent_OnUpdateLayoutMCUResult(swigCPtr, this, nRet);
  }

  /**
   * The check-then-clear sequence runs under the lock, so concurrent delete() and finalize() free
   * the native listener at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMeetingEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }


  protected void swigDirectorDisconnect() {
    // Used when the native side drops the link. Clearing ownership before delete() leaves the
    // native object alive and only invalidates this wrapper.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The native side is told about the change too, which matters while this object is connected
    // as a director.
    swigCMemOwn = false;
    meetingsdkJNI.IMeetingEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IMeetingEvent_change_ownership(this, swigCPtr, true);
  }


  public IMeetingEvent() {
    this(meetingsdkJNI.new_IMeetingEvent(), true);
    // Creates an owned native listener, then connects it so native callbacks call this Java
    // object's overrides.
    meetingsdkJNI.IMeetingEvent_director_connect(this, swigCPtr, true, true);
  }

}
