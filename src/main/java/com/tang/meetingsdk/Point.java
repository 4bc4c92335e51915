/*
 * Wraps a native two-integer point whose x and y are read and set through meetingsdkJNI. Both
 * public constructors allocate a new native point owned by this wrapper, and delete() or
 * finalization frees it once.
 */
package com.tang.meetingsdk;

public class Point {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Point(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Point obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native point only when owned, then zeroes the pointer, so repeated or concurrent
   * calls free it at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_Point(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setM_x(int value) {
    meetingsdkJNI.Point_m_x_set(swigCPtr, this, value);
  }

  public int getM_x() {
    return meetingsdkJNI.Point_m_x_get(swigCPtr, this);
  }

  public void setM_y(int value) {
    meetingsdkJNI.Point_m_y_set(swigCPtr, this, value);
  }

  public int getM_y() {
    return meetingsdkJNI.Point_m_y_get(swigCPtr, this);
  }

  public Point() {
    this(meetingsdkJNI.new_Point__SWIG_0(), true);
  }

  /**
   * Builds the point natively from x and y, so no separate setter calls are needed.
   */
  public Point(int x, int y) {
    this(meetingsdkJNI.new_Point__SWIG_1(x, y), true);
  }

}
