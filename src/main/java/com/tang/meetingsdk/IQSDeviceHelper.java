/*
 * Static converters turn a generic IQSDevice into a camera, microphone or speaker wrapper by
 * asking the native side for the typed pointer. A null pDevice is passed as a 0 pointer, and a 0
 * result becomes null. This class has no director connect.
 */
package com.tang.meetingsdk;

public class IQSDeviceHelper {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IQSDeviceHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The returned IQSCamera is non-owning, so deleting it frees nothing.
   */
  public static IQSCamera convert2IQSCamera(IQSDevice pDevice) {
    long cPtr = meetingsdkJNI.IQSDeviceHelper_convert2IQSCamera(IQSDevice.getCPtr(pDevice), pDevice);
    return (cPtr == 0) ? null : new IQSCamera(cPtr, false);
  }

  public static IQSMicrophone convert2IQSMicrophone(IQSDevice pDevice) {
    long cPtr = meetingsdkJNI.IQSDeviceHelper_convert2IQSMicrophone(IQSDevice.getCPtr(pDevice), pDevice);
    return (cPtr == 0) ? null : new IQSMicrophone(cPtr, false);
  }

  public static IQSSpeaker convert2IQSSpeaker(IQSDevice pDevice) {
    long cPtr = meetingsdkJNI.IQSDeviceHelper_convert2IQSSpeaker(IQSDevice.getCPtr(pDevice), pDevice);
    return (cPtr == 0) ? null : new IQSSpeaker(cPtr, false);
  }

  protected static long getCPtr(IQSDeviceHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_IQSDeviceHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Owns a fresh native helper. The converters are static, so they do not need an instance.
   */
  public IQSDeviceHelper() {
    this(meetingsdkJNI.new_IQSDeviceHelper(), true);
  }

}
