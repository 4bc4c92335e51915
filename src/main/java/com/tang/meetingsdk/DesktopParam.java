/*
 * Holds the settings of a native desktop parameter record: an encoding flag, a nested
 * DesktopDeviceInfo, frame rate, pixel format, resolution and encoding scheme. Enum fields cross
 * to native code as ints via swigValue and come back through swigToEnum. The nested info is
 * exposed as a non-owning wrapper.
 */
package com.tang.meetingsdk;

public class DesktopParam {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DesktopParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DesktopParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_DesktopParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean getBEnCoding() {
    return meetingsdkJNI.DesktopParam_bEnCoding_get(swigCPtr, this);
  }

  /**
   * The wrapper returned is marked as not owning its memory, so its own delete frees nothing and
   * the memory stays under native control; null comes back only for a zero address.
   */
  public DesktopDeviceInfo getInfo() {
    long cPtr = meetingsdkJNI.DesktopParam_info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DesktopDeviceInfo(cPtr, false);
  }

  public long getUFrameRate() {
    return meetingsdkJNI.DesktopParam_uFrameRate_get(swigCPtr, this);
  }

  /**
   * Throws IllegalArgumentException if native code holds a code not among DesKtopCodecFormat's
   * constants.
   */
  public DesKtopCodecFormat getUPixelFormat() {
    return DesKtopCodecFormat.swigToEnum(meetingsdkJNI.DesktopParam_uPixelFormat_get(swigCPtr, this));
  }

  public long getUResolution() {
    return meetingsdkJNI.DesktopParam_uResolution_get(swigCPtr, this);
  }

  public EncodingScheme getUScheme() {
    return EncodingScheme.swigToEnum(meetingsdkJNI.DesktopParam_uScheme_get(swigCPtr, this));
  }

  public DesktopParam() {
    this(meetingsdkJNI.new_DesktopParam__SWIG_0(), true);
  }

  public DesktopParam(DesktopParam desktop) {
    this(meetingsdkJNI.new_DesktopParam__SWIG_1(DesktopParam.getCPtr(desktop), desktop), true);
  }

  public void setBEnCoding(boolean value) {
    meetingsdkJNI.DesktopParam_bEnCoding_set(swigCPtr, this, value);
  }

  /**
   * Hands native code the address of value together with value itself; a null value sends a zero
   * address.
   */
  public void setInfo(DesktopDeviceInfo value) {
    meetingsdkJNI.DesktopParam_info_set(swigCPtr, this, DesktopDeviceInfo.getCPtr(value), value);
  }

  public void setUFrameRate(long value) {
    meetingsdkJNI.DesktopParam_uFrameRate_set(swigCPtr, this, value);
  }

  public void setUPixelFormat(DesKtopCodecFormat value) {
    meetingsdkJNI.DesktopParam_uPixelFormat_set(swigCPtr, this, value.swigValue());
  }

  public void setUResolution(long value) {
    meetingsdkJNI.DesktopParam_uResolution_set(swigCPtr, this, value);
  }

  public void setUScheme(EncodingScheme value) {
    meetingsdkJNI.DesktopParam_uScheme_set(swigCPtr, this, value.swigValue());
  }

}
