/*
 * Front for the native device manager. GetDeviceList and GetDevice hand out non-owning wrappers,
 * and AddDeviceEvent and RemoveDeviceEvent attach and detach IQSDeviceEvent handlers per device
 * type. SetMeetingId and ResetDefaultDevice pass settings through. Each device-type argument is
 * converted with swigValue(), so a null type throws before any native code runs.
 */
package com.tang.meetingsdk;

public class IQSDeviceService {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSDeviceService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSDeviceService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The Java event object is passed alongside its address, which keeps it reachable for the
   * duration of this call.
   */
  public void AddDeviceEvent(QSDeviceType devType, IQSDeviceEvent pEvent) {
    meetingsdkJNI.IQSDeviceService_AddDeviceEvent(swigCPtr, this, devType.swigValue(), IQSDeviceEvent.getCPtr(pEvent), pEvent);
  }

  /**
   * Returns a non-owning wrapper, or null when the native lookup returns 0.
   */
  public IQSDevice GetDevice(QSDeviceType devType, String guid) {
    long cPtr = meetingsdkJNI.IQSDeviceService_GetDevice(swigCPtr, this, devType.swigValue(), guid);
    return (cPtr == 0) ? null : new IQSDevice(cPtr, false);
  }

  /**
   * The list wrapper is also non-owning, so dropping it never frees the native list.
   */
  public IQSDeviceVector GetDeviceList(QSDeviceType devType) {
    long cPtr = meetingsdkJNI.IQSDeviceService_GetDeviceList(swigCPtr, this, devType.swigValue());
    return (cPtr == 0) ? null : new IQSDeviceVector(cPtr, false);
  }

  /**
   * Takes the same argument shape as AddDeviceEvent.
   */
  public void RemoveDeviceEvent(QSDeviceType devType, IQSDeviceEvent pEvent) {
    meetingsdkJNI.IQSDeviceService_RemoveDeviceEvent(swigCPtr, this, devType.swigValue(), IQSDeviceEvent.getCPtr(pEvent), pEvent);
  }

  public boolean ResetDefaultDevice(QSDeviceType devType) {
    return meetingsdkJNI.IQSDeviceService_ResetDefaultDevice(swigCPtr, this, devType.swigValue());
  }

  public void SetMeetingId(long dwMeetingID) {
    meetingsdkJNI.IQSDeviceService_SetMeetingId(swigCPtr, this, dwMeetingID);
  }

  /**
   * Frees only when owned and clears the flag first, then zeroes the address so a repeat call does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSDeviceService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before delete, so the native service survives.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSDeviceService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSDeviceService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Connects this instance after this(...) so swigCPtr is available.
   */
  public IQSDeviceService() {
    this(meetingsdkJNI.new_IQSDeviceService(), true);
    meetingsdkJNI.IQSDeviceService_director_connect(this, swigCPtr, true, true);
  }

}
