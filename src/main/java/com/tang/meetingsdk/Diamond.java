/*
 * Wraps a native object that has four Point corners, reached through the pointer swigCPtr. delete
 * frees that object only when swigCMemOwn says this wrapper owns it.
 */
package com.tang.meetingsdk;

public class Diamond {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Diamond(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives native calls the raw pointer, with 0 standing for a null Diamond.
   */
  protected static long getCPtr(Diamond obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and finalize cannot free the object twice. Clearing
   * swigCMemOwn first and zeroing swigCPtr make any repeated call do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_Diamond(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Point getM_leftBottom() {
    // The returned Point is created with cMemoryOwn false, so deleting it never frees the corner.
    // A 0 pointer yields null.
    long cPtr = meetingsdkJNI.Diamond_m_leftBottom_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point(cPtr, false);
  }

  public Point getM_leftTop() {
    long cPtr = meetingsdkJNI.Diamond_m_leftTop_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point(cPtr, false);
  }

  public Point getM_rightBottom() {
    long cPtr = meetingsdkJNI.Diamond_m_rightBottom_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point(cPtr, false);
  }

  public Point getM_rightTop() {
    long cPtr = meetingsdkJNI.Diamond_m_rightTop_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point(cPtr, false);
  }

  public void setM_leftBottom(Point value) {
    meetingsdkJNI.Diamond_m_leftBottom_set(swigCPtr, this, Point.getCPtr(value), value);
  }

  public void setM_leftTop(Point value) {
    meetingsdkJNI.Diamond_m_leftTop_set(swigCPtr, this, Point.getCPtr(value), value);
  }

  public void setM_rightBottom(Point value) {
    meetingsdkJNI.Diamond_m_rightBottom_set(swigCPtr, this, Point.getCPtr(value), value);
  }

  public void setM_rightTop(Point value) {
    meetingsdkJNI.Diamond_m_rightTop_set(swigCPtr, this, Point.getCPtr(value), value);
  }

  public Diamond() {
    this(meetingsdkJNI.new_Diamond(), true);
  }

}
