/*
 * Wraps a native watermark settings record (angle, font name, color, font size, and line and
 * column spacing), each read or written through meetingsdkJNI with the stored native address. The
 * public constructor allocates and owns the record. delete frees it at most once and zeroes the
 * address, after which getCPtr returns zero.
 */
package com.tang.meetingsdk;

public class WatermarkParam {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected WatermarkParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WatermarkParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer thread and an explicit caller cannot both free the native record;
   * a wrapper that does not own its record only clears its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_WatermarkParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setM_fAngle(float value) {
    meetingsdkJNI.WatermarkParam_m_fAngle_set(swigCPtr, this, value);
  }

  public float getM_fAngle() {
    return meetingsdkJNI.WatermarkParam_m_fAngle_get(swigCPtr, this);
  }

  public void setM_strFontName(String value) {
    meetingsdkJNI.WatermarkParam_m_strFontName_set(swigCPtr, this, value);
  }

  public String getM_strFontName() {
    return meetingsdkJNI.WatermarkParam_m_strFontName_get(swigCPtr, this);
  }

  /**
   * Color and the size fields cross as Java long values, so numbers above Integer.MAX_VALUE pass
   * through without turning negative.
   */
  public void setM_uColor(long value) {
    meetingsdkJNI.WatermarkParam_m_uColor_set(swigCPtr, this, value);
  }

  public long getM_uColor() {
    return meetingsdkJNI.WatermarkParam_m_uColor_get(swigCPtr, this);
  }

  public void setM_uFontSize(long value) {
    meetingsdkJNI.WatermarkParam_m_uFontSize_set(swigCPtr, this, value);
  }

  public long getM_uFontSize() {
    return meetingsdkJNI.WatermarkParam_m_uFontSize_get(swigCPtr, this);
  }

  public void setM_uLineSpace(long value) {
    meetingsdkJNI.WatermarkParam_m_uLineSpace_set(swigCPtr, this, value);
  }

  public long getM_uLineSpace() {
    return meetingsdkJNI.WatermarkParam_m_uLineSpace_get(swigCPtr, this);
  }

  public void setM_uColumnSpace(long value) {
    meetingsdkJNI.WatermarkParam_m_uColumnSpace_set(swigCPtr, this, value);
  }

  public long getM_uColumnSpace() {
    return meetingsdkJNI.WatermarkParam_m_uColumnSpace_get(swigCPtr, this);
  }

  public WatermarkParam() {
    this(meetingsdkJNI.new_WatermarkParam(), true);
  }

}
