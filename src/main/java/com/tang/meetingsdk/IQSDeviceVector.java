/*
 * Read-only view over a native list of devices, returned by IQSDeviceService.GetDeviceList. Count
 * and GetAt read from that list, and each element comes back as a non-owning IQSDevice. The class
 * has no public constructor and no director hooks.
 */
package com.tang.meetingsdk;

public class IQSDeviceVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSDeviceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IQSDeviceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long Count() {
    return meetingsdkJNI.IQSDeviceVector_Count(swigCPtr, this);
  }

  public void Destroy() {
    meetingsdkJNI.IQSDeviceVector_Destroy(swigCPtr, this);
  }

  /**
   * Returns null when the native side returns 0 for nIndex.
   */
  public IQSDevice GetAt(long nIndex) {
    long cPtr = meetingsdkJNI.IQSDeviceVector_GetAt(swigCPtr, this, nIndex);
    return (cPtr == 0) ? null : new IQSDevice(cPtr, false);
  }

  /**
   * Wrappers from GetDeviceList are non-owning, so for them this only zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSDeviceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
