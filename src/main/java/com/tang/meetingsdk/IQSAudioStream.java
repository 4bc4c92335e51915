/*
 * Wraps a native audio-stream object: each public method passes this wrapper's native pointer,
 * plus this, to a matching static native in meetingsdkJNI and returns that native's boolean
 * unchanged. The same native object is held twice, with this class's own pointer here and a
 * base-class view in IQSStream, and delete clears the pointer here before running the base
 * cleanup. The inherited swigCMemOwn flag decides whether delete frees the native object. The
 * no-argument constructor creates a new native object and connects it back to this instance.
 */
package com.tang.meetingsdk;

public class IQSAudioStream extends IQSStream {
  /**
   * Native address as this class sees it; it becomes 0 after delete, and later method calls then
   * pass 0 to the native layer.
   */
  private transient long swigCPtr;

  protected IQSAudioStream(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted by IQSAudioStream_SWIGUpcast, while this class
    // keeps the unconverted one, so the two need not be equal and neither can stand in for the
    // other.
    super(meetingsdkJNI.IQSAudioStream_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSAudioStream obj) {
    // A null wrapper maps to 0, so native code receives a null pointer for it.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean BindPhoneToDataUser(long iPhoneUserId, long iDataUserId) {
    return meetingsdkJNI.IQSAudioStream_BindPhoneToDataUser(swigCPtr, this, iPhoneUserId, iDataUserId);
  }

  public boolean Call(IPhoneInfoList iListPhoneInfo) {
    // The list is sent as both its raw pointer and its wrapper, which keeps the wrapper reachable
    // for the length of the call so its finalizer cannot free the list mid-call.
    return meetingsdkJNI.IQSAudioStream_Call(swigCPtr, this, IPhoneInfoList.getCPtr(iListPhoneInfo), iListPhoneInfo);
  }

  public boolean EnableBroadcastTone(boolean bEnabled) {
    return meetingsdkJNI.IQSAudioStream_EnableBroadcastTone(swigCPtr, this, bEnabled);
  }

  public boolean EnableHearInMute(boolean bEnabled) {
    return meetingsdkJNI.IQSAudioStream_EnableHearInMute(swigCPtr, this, bEnabled);
  }

  public boolean EnablePhoneUserHandUpSupport(boolean bEnabled) {
    return meetingsdkJNI.IQSAudioStream_EnablePhoneUserHandUpSupport(swigCPtr, this, bEnabled);
  }

  public boolean GetVoiceInfo(String pUserName, VariantValue pVariantValue) {
    return meetingsdkJNI.IQSAudioStream_GetVoiceInfo(swigCPtr, this, pUserName, VariantValue.getCPtr(pVariantValue), pVariantValue);
  }

  public boolean Hangup(IPhoneInfoList iListPhoneInfo, boolean bHangupAll) {
    return meetingsdkJNI.IQSAudioStream_Hangup(swigCPtr, this, IPhoneInfoList.getCPtr(iListPhoneInfo), iListPhoneInfo, bHangupAll);
  }

  public boolean IncomingPhoneCallStatusChanged(long iStatus) {
    return meetingsdkJNI.IQSAudioStream_IncomingPhoneCallStatusChanged(swigCPtr, this, iStatus);
  }

  public boolean KeepAlive(boolean bAlive) {
    return meetingsdkJNI.IQSAudioStream_KeepAlive(swigCPtr, this, bAlive);
  }

  public boolean MuteAll() {
    return meetingsdkJNI.IQSAudioStream_MuteAll(swigCPtr, this);
  }

  /**
   * Only the raw address behind iUserIdList is passed, with iListSize giving the count to read, so
   * the caller must keep that array alive and at least iListSize long.
   */
  public boolean MuteUser(SWIGTYPE_p_unsigned_int iUserIdList, long iListSize) {
    return meetingsdkJNI.IQSAudioStream_MuteUser(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(iUserIdList), iListSize);
  }

  public boolean StartShareSystemSound() {
    return meetingsdkJNI.IQSAudioStream_StartShareSystemSound(swigCPtr, this);
  }

  public boolean StartVoip() {
    return meetingsdkJNI.IQSAudioStream_StartVoip(swigCPtr, this);
  }

  public boolean StopShareSystemSound() {
    return meetingsdkJNI.IQSAudioStream_StopShareSystemSound(swigCPtr, this);
  }

  public boolean StopVoip() {
    // This no-argument form maps to the __SWIG_0 native, and StopVoip(callBack) further down maps
    // to __SWIG_1.
    return meetingsdkJNI.IQSAudioStream_StopVoip__SWIG_0(swigCPtr, this);
  }

  public boolean TransferPstnToMeeting(long iPSTNUserId, SWIGTYPE_p_unsigned_int iUserIdList, long iUserIdListSize) {
    return meetingsdkJNI.IQSAudioStream_TransferPstnToMeeting(swigCPtr, this, iPSTNUserId, SWIGTYPE_p_unsigned_int.getCPtr(iUserIdList), iUserIdListSize);
  }

  public boolean UnmuteAll() {
    return meetingsdkJNI.IQSAudioStream_UnmuteAll(swigCPtr, this);
  }

  public boolean UnmuteUser(SWIGTYPE_p_unsigned_int iUserIdList, long iListSize) {
    return meetingsdkJNI.IQSAudioStream_UnmuteUser(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(iUserIdList), iListSize);
  }

  public boolean UpdateAudioDeviceInfo() {
    return meetingsdkJNI.IQSAudioStream_UpdateAudioDeviceInfo(swigCPtr, this);
  }

  public boolean UpdatePhoneUserName(long iUserId, String pName) {
    return meetingsdkJNI.IQSAudioStream_UpdatePhoneUserName(swigCPtr, this, iUserId, pName);
  }

  public synchronized void delete() {
    // A zero pointer means the object is already deleted, so repeated calls, including the
    // finalizer's, skip native cleanup but still reach super.delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so this wrapper frees the native object at
        // most once.
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSAudioStream(swigCPtr);
      }
      // The pointer is cleared whether or not it was owned, so a non-owning wrapper also stops
      // referring to the native object.
      swigCPtr = 0;
    }
    // Runs IQSStream's cleanup for the upcast pointer it holds.
    super.delete();
  }

  protected void finalize() {
    // Garbage collection therefore frees an owned native object if delete was never called.
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Disowning first makes delete drop the pointer without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Java will no longer free the native object, and change_ownership informs the native side of
    // the switch.
    meetingsdkJNI.IQSAudioStream_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSAudioStream_change_ownership(this, swigCPtr, true);
  }

  public boolean StopVoip(SWIGTYPE_p_std__functionT_void_fF_t callBack) {
    // Only the raw pointer of callBack goes down, not its wrapper, so the caller keeps it alive.
    return meetingsdkJNI.IQSAudioStream_StopVoip__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fF_t.getCPtr(callBack));
  }

  public IQSAudioStream() {
    // Creates a new native object owned by this wrapper, then connects it back to this instance so
    // that native calls to overridable methods can reach a Java subclass.
    this(meetingsdkJNI.new_IQSAudioStream(), true);
    meetingsdkJNI.IQSAudioStream_director_connect(this, swigCPtr, true, true);
  }

}
