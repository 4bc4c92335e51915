/*
 * Wraps a native audio-stream event object whose On... methods each forward their arguments, with
 * the native pointer and this, to the matching native in meetingsdkJNI and return nothing. The
 * no-argument constructor connects the new native object back to this instance, so a subclass can
 * override these methods to receive audio events. Pointer handling follows the stream wrapper:
 * this class keeps its own pointer, while IQSStreamEvent keeps an upcast one.
 */
package com.tang.meetingsdk;

public class IQSAudioStreamEvent extends IQSStreamEvent {
  private transient long swigCPtr;

  protected IQSAudioStreamEvent(long cPtr, boolean cMemoryOwn) {
    // The base class keeps the pointer converted by IQSAudioStreamEvent_SWIGUpcast, and this class
    // keeps the unconverted one.
    super(meetingsdkJNI.IQSAudioStreamEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSAudioStreamEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnCallFailed(String errorDetail, long iPhoneNum) {
    meetingsdkJNI.IQSAudioStreamEvent_OnCallFailed(swigCPtr, this, errorDetail, iPhoneNum);
  }

  public void OnCallSuccess(String logId) {
    meetingsdkJNI.IQSAudioStreamEvent_OnCallSuccess(swigCPtr, this, logId);
  }

  public void OnEnableBroadcastToneResult(long iEnableUserType, boolean bEnabled) {
    meetingsdkJNI.IQSAudioStreamEvent_OnEnableBroadcastToneResult(swigCPtr, this, iEnableUserType, bEnabled);
  }

  public void OnEnableHearInMuteResult(long iEnableUserType, boolean bEnabled) {
    meetingsdkJNI.IQSAudioStreamEvent_OnEnableHearInMuteResult(swigCPtr, this, iEnableUserType, bEnabled);
  }

  public void OnMicrophoneAccess(int mode) {
    meetingsdkJNI.IQSAudioStreamEvent_OnMicrophoneAccess(swigCPtr, this, mode);
  }

  public void OnMuteResError(int error) {
    meetingsdkJNI.IQSAudioStreamEvent_OnMuteResError(swigCPtr, this, error);
  }

  public void OnSetPhoneUserHandUpStatus(long iPhoneHandUpStatus) {
    meetingsdkJNI.IQSAudioStreamEvent_OnSetPhoneUserHandUpStatus(swigCPtr, this, iPhoneHandUpStatus);
  }

  public void OnShareSystemSound(int mode) {
    meetingsdkJNI.IQSAudioStreamEvent_OnShareSystemSound(swigCPtr, this, mode);
  }

  public void OnSpeakingStatus(long mode) {
    meetingsdkJNI.IQSAudioStreamEvent_OnSpeakingStatus(swigCPtr, this, mode);
  }

  public synchronized void delete() {
    // The pointer is nonzero only until the first delete, so later calls go straight to
    // super.delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSAudioStreamEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Because ownership is cleared first, delete drops the pointer without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSAudioStreamEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSAudioStreamEvent_change_ownership(this, swigCPtr, true);
  }

  public IQSAudioStreamEvent() {
    // Connecting after construction lets native event dispatch reach Java overrides of the On...
    // methods.
    this(meetingsdkJNI.new_IQSAudioStreamEvent(), true);
    meetingsdkJNI.IQSAudioStreamEvent_director_connect(this, swigCPtr, true, true);
  }

}
