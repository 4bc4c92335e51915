/*
 * Callback base for device-added, device-removed and status-change notifications. The public
 * constructor connects a new native handler to this instance so a subclass's overrides can receive
 * them, while the methods here forward to the native defaults. Instances are registered through
 * IQSDeviceService.AddDeviceEvent.
 */
package com.tang.meetingsdk;

public class IQSDeviceEvent {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSDeviceEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSDeviceEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * devType.swigValue() is evaluated before the native call, so a null devType throws
   * NullPointerException in Java.
   */
  public void OnDeviceAdded(QSDeviceType devType, String guidType) {
    meetingsdkJNI.IQSDeviceEvent_OnDeviceAdded(swigCPtr, this, devType.swigValue(), guidType);
  }

  public void OnDeviceRemoved(QSDeviceType devType, String guidType) {
    meetingsdkJNI.IQSDeviceEvent_OnDeviceRemoved(swigCPtr, this, devType.swigValue(), guidType);
  }

  public void OnDeviceStatusChanged(QSDeviceType devType, String guidType, long dStatus, int Reason) {
    meetingsdkJNI.IQSDeviceEvent_OnDeviceStatusChanged(swigCPtr, this, devType.swigValue(), guidType, dStatus, Reason);
  }

  /**
   * Frees the native handler only when owned and clears the flag first; a second call finds a zero
   * address and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSDeviceEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before delete, so only the address is dropped.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSDeviceEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSDeviceEvent_change_ownership(this, swigCPtr, true);
  }

  /**
   * Connects after this(...) so swigCPtr is already set.
   */
  public IQSDeviceEvent() {
    this(meetingsdkJNI.new_IQSDeviceEvent(), true);
    meetingsdkJNI.IQSDeviceEvent_director_connect(this, swigCPtr, true, true);
  }

}
