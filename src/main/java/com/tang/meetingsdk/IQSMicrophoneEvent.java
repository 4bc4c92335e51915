/*
 * Wraps the native microphone event interface, whose On methods report device status, error codes,
 * volume readings and changes of the system's current microphone. The constructor connects the
 * object to native code, so a subclass can override the On methods to receive these reports.
 * Calling an On method on this class forwards it to the native implementation. Memory handling
 * follows IQSDeviceEvent: this class keeps its own address, and delete clears it before the base
 * class clears its own.
 */
package com.tang.meetingsdk;

public class IQSMicrophoneEvent extends IQSDeviceEvent {
  /**
   * Native address of the microphone event object; it becomes zero after delete.
   */
  private transient long swigCPtr;

  protected IQSMicrophoneEvent(long cPtr, boolean cMemoryOwn) {
    super(meetingsdkJNI.IQSMicrophoneEvent_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSMicrophoneEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Without an override, this only passes the status value to the native implementation.
   */
  public void OnAudioDeviceStatusChanged(long lStatus) {
    meetingsdkJNI.IQSMicrophoneEvent_OnAudioDeviceStatusChanged(swigCPtr, this, lStatus);
  }

  public void OnMicrophoneErrorCodeReport(long lErrCode) {
    meetingsdkJNI.IQSMicrophoneEvent_OnMicrophoneErrorCodeReport(swigCPtr, this, lErrCode);
  }

  public void OnMicrophoneRealtimeVolumeReport(long lVolume) {
    meetingsdkJNI.IQSMicrophoneEvent_OnMicrophoneRealtimeVolumeReport(swigCPtr, this, lVolume);
  }

  public void OnMicrophoneVolumeReport(long lVolume) {
    meetingsdkJNI.IQSMicrophoneEvent_OnMicrophoneVolumeReport(swigCPtr, this, lVolume);
  }

  /**
   * The first string is the device that is current now and the second is the one before it; the
   * native call receives them in the same order.
   */
  public void OnSysCurrentMicrophoneChanged(String cRtSysCurrentMic, String cPreSysCurrentMic) {
    meetingsdkJNI.IQSMicrophoneEvent_OnSysCurrentMicrophoneChanged(swigCPtr, this, cRtSysCurrentMic, cPreSysCurrentMic);
  }

  /**
   * The native object is freed only when this wrapper owns it; the flag is cleared first, so
   * repeated calls are harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSMicrophoneEvent(swigCPtr);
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
    meetingsdkJNI.IQSMicrophoneEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSMicrophoneEvent_change_ownership(this, swigCPtr, true);
  }

  public IQSMicrophoneEvent() {
    this(meetingsdkJNI.new_IQSMicrophoneEvent(), true);
    meetingsdkJNI.IQSMicrophoneEvent_director_connect(this, swigCPtr, true, true);
  }

}
