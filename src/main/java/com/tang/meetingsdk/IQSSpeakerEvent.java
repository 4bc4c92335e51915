/*
 * Wraps the native speaker event interface, whose On methods carry error codes, realtime and
 * ordinary volume readings, and changes of the system's current speaker. A subclass overrides
 * these methods to receive the reports, because the constructor connects the object to native
 * code. The base implementations forward each call to native code. Delete frees the native object
 * only when this wrapper owns it, then defers to IQSDeviceEvent.
 */
package com.tang.meetingsdk;

public class IQSSpeakerEvent extends IQSDeviceEvent {
  private transient long swigCPtr;

  protected IQSSpeakerEvent(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IQSSpeakerEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSSpeakerEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Without an override, the error code only goes on to the native implementation.
   */
  public void OnSpeakerErrorCodeReport(long lErrCode) {
    meetingsdkJNI.IQSSpeakerEvent_OnSpeakerErrorCodeReport(swigCPtr, this, lErrCode);
  }

  public void OnSpeakerRealtimeVolumeReport(long lVolume) {
    meetingsdkJNI.IQSSpeakerEvent_OnSpeakerRealtimeVolumeReport(swigCPtr, this, lVolume);
  }

  public void OnSpeakerVolumeReport(long lVolume) {
    meetingsdkJNI.IQSSpeakerEvent_OnSpeakerVolumeReport(swigCPtr, this, lVolume);
  }

  /**
   * Argument order is current speaker, then previous speaker.
   */
  public void OnSysCurrentSpeakerChanged(String cRtSysCurrentSpk, String cPreSysCurrentSpk) {
    meetingsdkJNI.IQSSpeakerEvent_OnSysCurrentSpeakerChanged(swigCPtr, this, cRtSysCurrentSpk, cPreSysCurrentSpk);
  }

  /**
   * The ownership flag is cleared before the free, so finalize after an explicit delete does
   * nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSSpeakerEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSSpeakerEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSSpeakerEvent_change_ownership(this, swigCPtr, true);
  }

  public IQSSpeakerEvent() {
    this(meetingsdkJNI.new_IQSSpeakerEvent(), true);
    meetingsdkJNI.IQSSpeakerEvent_director_connect(this, swigCPtr, true, true);
  }

}
