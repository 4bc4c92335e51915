/*
 * Java handle for a native microphone-event listener covering device status, device add and
 * remove, error codes, volume reports and system default changes. Each callback passes its
 * arguments, the native address and this wrapper to meetingsdkJNI. The public constructor
 * allocates and owns the native object and then registers this instance with it. The ownership
 * switches decide whether delete frees the native object or just zeroes the pointer.
 */
package com.tang.meetingsdk;

public class IMicrophoneDeviceMgrEvent {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IMicrophoneDeviceMgrEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMicrophoneDeviceMgrEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The status value is passed through as an int without any checking on the Java side.
   */
  public void OnAudioDeviceStatusChanged(int deviceStatus) {
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_OnAudioDeviceStatusChanged(swigCPtr, this, deviceStatus);
  }

  public void OnDeviceAdded(String deviceId) {
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_OnDeviceAdded(swigCPtr, this, deviceId);
  }

  public void OnDeviceRemoved(String deviceId) {
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_OnDeviceRemoved(swigCPtr, this, deviceId);
  }

  public void OnErrorCodeReport(long errCode) {
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_OnErrorCodeReport(swigCPtr, this, errCode);
  }

  public void OnRealtimeVolumeReport(long volume) {
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_OnRealtimeVolumeReport(swigCPtr, this, volume);
  }

  /**
   * The old ID is passed before the new one, matching the parameter order.
   */
  public void OnSysCurrentMicrophoneChanged(String deviceIdOld, String deviceIdNew) {
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_OnSysCurrentMicrophoneChanged(swigCPtr, this, deviceIdOld, deviceIdNew);
  }

  public void OnVolumeReport(long value) {
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_OnVolumeReport(swigCPtr, this, value);
  }

  /**
   * The native object is freed only while owned. The pointer becomes 0 either way, so repeated
   * calls do nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IMicrophoneDeviceMgrEvent(swigCPtr);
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

  /**
   * Once released, the native side is told this wrapper no longer owns the object, and delete will
   * not free it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_change_ownership(this, swigCPtr, true);
  }

  /**
   * Registration must follow the allocation because it uses the freshly set swigCPtr.
   */
  public IMicrophoneDeviceMgrEvent() {
    this(meetingsdkJNI.new_IMicrophoneDeviceMgrEvent(), true);
    meetingsdkJNI.IMicrophoneDeviceMgrEvent_director_connect(this, swigCPtr, true, true);
  }

}
