/*
 * Listener for speaker device events: a device added or removed by name, error codes, volume
 * reports, and a change of the system's current speaker. Each callback here forwards to
 * meetingsdkJNI. A subclass made with the public constructor is connected to a new native object,
 * so native code can call its overrides.
 */
package com.tang.meetingsdk;

public class ISpeakerDeviceMgrEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ISpeakerDeviceMgrEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISpeakerDeviceMgrEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnDeviceAdded(String deviceName) {
    meetingsdkJNI.ISpeakerDeviceMgrEvent_OnDeviceAdded(swigCPtr, this, deviceName);
  }

  public void OnDeviceRemoved(String deviceName) {
    meetingsdkJNI.ISpeakerDeviceMgrEvent_OnDeviceRemoved(swigCPtr, this, deviceName);
  }

  public void OnErrorCodeReport(long errorCode) {
    meetingsdkJNI.ISpeakerDeviceMgrEvent_OnErrorCodeReport(swigCPtr, this, errorCode);
  }

  public void OnRealtimeVolumeReport(long volume) {
    meetingsdkJNI.ISpeakerDeviceMgrEvent_OnRealtimeVolumeReport(swigCPtr, this, volume);
  }

  /**
   * Receives the device IDs from before and after the change, in that order.
   */
  public void OnSysCurrentSpeakerChanged(String strDeviceIdBefore, String strDeviceIdAfter) {
    meetingsdkJNI.ISpeakerDeviceMgrEvent_OnSysCurrentSpeakerChanged(swigCPtr, this, strDeviceIdBefore, strDeviceIdAfter);
  }

  public void OnVolumeReport(long volume) {
    meetingsdkJNI.ISpeakerDeviceMgrEvent_OnVolumeReport(swigCPtr, this, volume);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_ISpeakerDeviceMgrEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Drops ownership first, so delete() only clears swigCPtr and leaves the native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.ISpeakerDeviceMgrEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.ISpeakerDeviceMgrEvent_change_ownership(this, swigCPtr, true);
  }

  /**
   * Allocates a native event object owned by this wrapper, then connects it to this Java instance.
   * The connect call uses swigCPtr, which the chained constructor has already set.
   */
  public ISpeakerDeviceMgrEvent() {
    this(meetingsdkJNI.new_ISpeakerDeviceMgrEvent(), true);
    meetingsdkJNI.ISpeakerDeviceMgrEvent_director_connect(this, swigCPtr, true, true);
  }

}
