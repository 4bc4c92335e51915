/*
 * Controls one native meeting through JNI. Each operation passes the stored native address and
 * this wrapper to meetingsdkJNI and returns the native result unchanged. Sub-objects such as chat,
 * hands-up and the stream, speech-to-text and user services come back as new non-owning wrappers.
 * The ownership flag decides whether delete() frees the native meeting. The public constructor
 * creates an owned native object and connects the director, so native code can call overriding
 * Java methods.
 */
package com.tang.meetingsdk;

public class IMeeting {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Wrappers built from an existing address with cMemoryOwn false never free it. Those built with
   * true free it in delete().
   */
  protected IMeeting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, which lets callers pass optional objects without a separate
   * null check.
   */
  protected static long getCPtr(IMeeting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean CallMCU(String strMCUIp) {
    return meetingsdkJNI.IMeeting_CallMCU(swigCPtr, this, strMCUIp);
  }

  public void CancelSpeechToText() {
    meetingsdkJNI.IMeeting_CancelSpeechToText(swigCPtr, this);
  }

  public boolean ChangeLiveLayout(String strLayOut) {
    return meetingsdkJNI.IMeeting_ChangeLiveLayout(swigCPtr, this, strLayOut);
  }

  public boolean ChangeLiveUser() {
    return meetingsdkJNI.IMeeting_ChangeLiveUser(swigCPtr, this);
  }

  public void CreateSpeechToText() {
    meetingsdkJNI.IMeeting_CreateSpeechToText(swigCPtr, this);
  }

  public IChatMgr GetChatMgr() {
    long cPtr = meetingsdkJNI.IMeeting_GetChatMgr(swigCPtr, this);
    // Returns null when the native side has no chat manager. Otherwise each call builds a fresh
    // wrapper that does not own the object, so deleting it leaves the meeting's manager alive, and
    // two calls give objects that differ under ==.
    return (cPtr == 0) ? null : new IChatMgr(cPtr, false);
  }

  public String GetConfigDataItem(long type) {
    return meetingsdkJNI.IMeeting_GetConfigDataItem(swigCPtr, this, type);
  }

  public IMeetingEvent GetEventListener() {
    long cPtr = meetingsdkJNI.IMeeting_GetEventListener(swigCPtr, this);
    // This is a new non-owning wrapper over the native listener address, not the Java object given
    // to SetEventListener.
    return (cPtr == 0) ? null : new IMeetingEvent(cPtr, false);
  }

  public IHandsupMgr GetHandsupMgr() {
    long cPtr = meetingsdkJNI.IMeeting_GetHandsupMgr(swigCPtr, this);
    return (cPtr == 0) ? null : new IHandsupMgr(cPtr, false);
  }

  public boolean GetIsCommentConfigOpen() {
    return meetingsdkJNI.IMeeting_GetIsCommentConfigOpen(swigCPtr, this);
  }

  public boolean GetLiveStatus() {
    return meetingsdkJNI.IMeeting_GetLiveStatus(swigCPtr, this);
  }

  public boolean GetPropertyValue(String strName, VariantValue value) {
    // value is passed both as its native address and as the Java object, which keeps the wrapper
    // reachable while native code uses it.
    return meetingsdkJNI.IMeeting_GetPropertyValue(swigCPtr, this, strName, VariantValue.getCPtr(value), value);
  }

  public String GetSetting() {
    return meetingsdkJNI.IMeeting_GetSetting(swigCPtr, this);
  }

  public IQSStreamService GetStreamService() {
    long cPtr = meetingsdkJNI.IMeeting_GetStreamService(swigCPtr, this);
    return (cPtr == 0) ? null : new IQSStreamService(cPtr, false);
  }

  public IQSSttService GetSttService() {
    long cPtr = meetingsdkJNI.IMeeting_GetSttService(swigCPtr, this);
    return (cPtr == 0) ? null : new IQSSttService(cPtr, false);
  }

  public IQSUserService GetUserService() {
    long cPtr = meetingsdkJNI.IMeeting_GetUserService(swigCPtr, this);
    return (cPtr == 0) ? null : new IQSUserService(cPtr, false);
  }

  public boolean HungupMCU(String strMCUIp) {
    return meetingsdkJNI.IMeeting_HungupMCU(swigCPtr, this, strMCUIp);
  }

  public long ID() {
    return meetingsdkJNI.IMeeting_ID(swigCPtr, this);
  }

  public boolean InteractiveDataToBMS(String strData) {
    return meetingsdkJNI.IMeeting_InteractiveDataToBMS(swigCPtr, this, strData);
  }

  public boolean Lock() {
    return meetingsdkJNI.IMeeting_Lock(swigCPtr, this);
  }

  public void LockResource(String strUrl, long extData) {
    meetingsdkJNI.IMeeting_LockResource(swigCPtr, this, strUrl, extData);
  }

  public boolean PauseLive() {
    return meetingsdkJNI.IMeeting_PauseLive(swigCPtr, this);
  }

  public boolean QueryRecordTime() {
    return meetingsdkJNI.IMeeting_QueryRecordTime(swigCPtr, this);
  }

  public boolean QuerySTTStatusMessage() {
    return meetingsdkJNI.IMeeting_QuerySTTStatusMessage(swigCPtr, this);
  }

  public boolean QueryWaitingRoomUserList() {
    return meetingsdkJNI.IMeeting_QueryWaitingRoomUserList(swigCPtr, this);
  }

  public boolean Quit() {
    return meetingsdkJNI.IMeeting_Quit(swigCPtr, this);
  }

  public boolean Reconnect() {
    return meetingsdkJNI.IMeeting_Reconnect(swigCPtr, this);
  }

  /**
   * Only forwards to native code. It leaves swigCPtr and swigCMemOwn untouched, so delete() on an
   * owning wrapper still calls delete_IMeeting afterwards.
   */
  public boolean Release() {
    return meetingsdkJNI.IMeeting_Release(swigCPtr, this);
  }

  public boolean ResumeLive() {
    return meetingsdkJNI.IMeeting_ResumeLive(swigCPtr, this);
  }

  public boolean SendCustomMessage(SWIGTYPE_p_unsigned_int nativePtr, long nLength, String strMessage) {
    // nativePtr goes down as a raw native address beside nLength. Nothing on the Java side checks
    // nLength against what that address holds.
    return meetingsdkJNI.IMeeting_SendCustomMessage(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(nativePtr), nLength, strMessage);
  }

  public boolean SetConferenceContinued(boolean bContinued) {
    return meetingsdkJNI.IMeeting_SetConferenceContinued(swigCPtr, this, bContinued);
  }

  public boolean SetConfigDataItem(long type, String data) {
    return meetingsdkJNI.IMeeting_SetConfigDataItem(swigCPtr, this, type, data);
  }

  public void SetEventListener(IMeetingEvent pListener) {
    // This wrapper keeps no Java reference to pListener, so the caller has to keep the listener
    // referenced for as long as the meeting may call it. A null listener passes address 0.
    meetingsdkJNI.IMeeting_SetEventListener(swigCPtr, this, IMeetingEvent.getCPtr(pListener), pListener);
  }

  public boolean SetFollowMuteForMcu(boolean bFollow) {
    return meetingsdkJNI.IMeeting_SetFollowMuteForMcu(swigCPtr, this, bFollow);
  }

  public void SetIsCommentConfigOpen(boolean flag) {
    meetingsdkJNI.IMeeting_SetIsCommentConfigOpen(swigCPtr, this, flag);
  }

  public boolean SetRecordPassword(String strPassword) {
    return meetingsdkJNI.IMeeting_SetRecordPassword(swigCPtr, this, strPassword);
  }

  public boolean SetWaitingRoomStatus(boolean value) {
    return meetingsdkJNI.IMeeting_SetWaitingRoomStatus(swigCPtr, this, value);
  }

  public boolean StartLive(String strUrl, String strKey) {
    return meetingsdkJNI.IMeeting_StartLive(swigCPtr, this, strUrl, strKey);
  }

  public boolean StartRecord(long extData) {
    return meetingsdkJNI.IMeeting_StartRecord(swigCPtr, this, extData);
  }

  public boolean StopLive() {
    return meetingsdkJNI.IMeeting_StopLive(swigCPtr, this);
  }

  public boolean StopRecord(long extData) {
    return meetingsdkJNI.IMeeting_StopRecord(swigCPtr, this, extData);
  }

  public boolean Terminate() {
    return meetingsdkJNI.IMeeting_Terminate(swigCPtr, this);
  }

  public boolean Unlock() {
    return meetingsdkJNI.IMeeting_Unlock(swigCPtr, this);
  }

  public boolean UpdateMCULayout(String strMCUIp, String strLayOutJson) {
    return meetingsdkJNI.IMeeting_UpdateMCULayout(swigCPtr, this, strMCUIp, strLayOutJson);
  }

  public boolean UpdateSetting(String strJson, String strName) {
    return meetingsdkJNI.IMeeting_UpdateSetting(swigCPtr, this, strJson, strName);
  }

  public boolean UpdateWaitingUsersStatus(SWIGTYPE_p_unsigned_int nativePtr, long nLength, boolean status) {
    // Same raw-address-plus-length convention as SendCustomMessage. The caller must make nLength
    // match the data behind nativePtr.
    return meetingsdkJNI.IMeeting_UpdateWaitingUsersStatus(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(nativePtr), nLength, status);
  }

  /**
   * synchronized, so that an explicit delete() and the finalizer cannot both pass the checks and
   * free the native meeting twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMeeting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }


  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so the delete() that follows only clears the address and never
    // frees the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Updates both the Java flag and the native side's record of ownership, so the two cannot
    // drift apart.
    swigCMemOwn = false;
    meetingsdkJNI.IMeeting_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IMeeting_change_ownership(this, swigCPtr, true);
  }


  public IMeeting() {
    this(meetingsdkJNI.new_IMeeting(), true);
    // Connecting must follow the this(...) call, because it needs swigCPtr already set.
    meetingsdkJNI.IMeeting_director_connect(this, swigCPtr, true, true);
  }

}
