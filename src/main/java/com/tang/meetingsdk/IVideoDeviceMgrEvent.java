/*
 * Java proxy for a native handler of video device events. The public constructor creates a native
 * object and connects it as a director, so native code can reach this Java object. Each On method
 * passes a device name and status values to the native implementation through meetingsdkJNI.
 * swigCMemOwn records whether this proxy must free the native object when delete() runs.
 */
package com.tang.meetingsdk;

public class IVideoDeviceMgrEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IVideoDeviceMgrEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IVideoDeviceMgrEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnDeviceAdded(String deviceName) {
    meetingsdkJNI.IVideoDeviceMgrEvent_OnDeviceAdded(swigCPtr, this, deviceName);
  }

  public void OnDeviceRemoved(String deviceName) {
    meetingsdkJNI.IVideoDeviceMgrEvent_OnDeviceRemoved(swigCPtr, this, deviceName);
  }

  public void OnDeviceStatusChanged(String deviceName, long lastStatus, int currentStatus) {
    meetingsdkJNI.IVideoDeviceMgrEvent_OnDeviceStatusChanged(swigCPtr, this, deviceName, lastStatus, currentStatus);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls, and finalize() after an explicit delete(), do nothing because the pointer is
   * zeroed on the first call. The native object is freed only when this proxy owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IVideoDeviceMgrEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IVideoDeviceMgrEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IVideoDeviceMgrEvent_change_ownership(this, swigCPtr, true);
  }

  public IVideoDeviceMgrEvent() {
    this(meetingsdkJNI.new_IVideoDeviceMgrEvent(), true);
    meetingsdkJNI.IVideoDeviceMgrEvent_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
