/*
 * Owns or borrows a native width and height pair through a handle; every field read and write goes
 * straight to JNI, and delete frees the native object only when this wrapper owns it.
 */
package com.tang.meetingsdk;

public class Size {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Size(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Size obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized and idempotent: clearing the ownership flag before the native free and zeroing
   * the handle afterwards mean a second call, or finalize after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_Size(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public int getM_height() {
    return meetingsdkJNI.Size_m_height_get(swigCPtr, this);
  }

  public int getM_width() {
    return meetingsdkJNI.Size_m_width_get(swigCPtr, this);
  }

  public void setM_height(int value) {
    meetingsdkJNI.Size_m_height_set(swigCPtr, this, value);
  }

  public void setM_width(int value) {
    meetingsdkJNI.Size_m_width_set(swigCPtr, this, value);
  }

  public Size() {
    this(meetingsdkJNI.new_Size__SWIG_0(), true);
  }

  public Size(int width, int height) {
    this(meetingsdkJNI.new_Size__SWIG_1(width, height), true);
  }

}
