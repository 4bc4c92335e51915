/*
 * Wraps one native device handle. Id, name, type, availability and default-status queries go
 * straight through meetingsdkJNI, and the type is mapped back from the native integer into
 * QSDeviceType. This class is the root of its hierarchy, so it holds swigCMemOwn itself.
 */
package com.tang.meetingsdk;

public class IQSDevice {
  /**
   * True when delete must free the native device. Wrappers handed out by IQSDeviceService and
   * IQSDeviceVector start with it false.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSDevice(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSDevice obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A native call separate from delete; it leaves swigCPtr and swigCMemOwn untouched.
   */
  public void Destroy() {
    meetingsdkJNI.IQSDevice_Destroy(swigCPtr, this);
  }

  public String GetDeviceId() {
    return meetingsdkJNI.IQSDevice_GetDeviceId(swigCPtr, this);
  }

  public QSDeviceType GetDeviceType() {
    return QSDeviceType.swigToEnum(meetingsdkJNI.IQSDevice_GetDeviceType(swigCPtr, this));
  }

  public String GetName() {
    return meetingsdkJNI.IQSDevice_GetName(swigCPtr, this);
  }

  public boolean IsAvailable() {
    return meetingsdkJNI.IQSDevice_IsAvailable(swigCPtr, this);
  }

  public boolean IsDefault() {
    return meetingsdkJNI.IQSDevice_IsDefault(swigCPtr, this);
  }

  public boolean SetDefault() {
    return meetingsdkJNI.IQSDevice_SetDefault(swigCPtr, this);
  }

  /**
   * Frees only when owned, clearing the flag first so a repeat call cannot free again, then zeroes
   * the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSDevice(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared first, so delete only drops the address.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    meetingsdkJNI.IQSDevice_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    meetingsdkJNI.IQSDevice_change_ownership(this, swigCPtr, true);
  }

  /**
   * Owns a fresh native device and then connects this instance for native virtual calls; the
   * connect needs swigCPtr set.
   */
  public IQSDevice() {
    this(meetingsdkJNI.new_IQSDevice(), true);
    meetingsdkJNI.IQSDevice_director_connect(this, swigCPtr, true, true);
  }

}
